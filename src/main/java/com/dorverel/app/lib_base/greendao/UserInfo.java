package com.dorverel.app.lib_base.greendao;

/** The signed-in user (saved as JSON by sign-in). */
public class UserInfo {

    private String wechat;

    public String getWechat() {
        return wechat;
    }
}
