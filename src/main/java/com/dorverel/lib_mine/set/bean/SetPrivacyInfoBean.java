/*
 * Carries only the server's message text from a privacy switch update.
 */
package com.dorverel.lib_mine.set.bean;

/** Reply of MineService.setPrivacyInfo. */
public class SetPrivacyInfoBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
