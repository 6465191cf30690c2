package stub.server;

/** One answer of the stand-in server: {"code":..,"msg":..,"data":..}; code 1 is success. */
public final class Reply {
    final int code;
    final String msg;
    final Object data;

    private Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    public static Reply error(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
