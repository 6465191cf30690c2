package com.dorverel.app.lib_base.eventbus;

/** An EventBus message: a code telling what happened and its data. */
public class EventMessage<T> {

    private final int code;
    private final T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
