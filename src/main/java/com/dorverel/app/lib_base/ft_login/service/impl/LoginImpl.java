package com.dorverel.app.lib_base.ft_login.service.impl;

import com.dorverel.app.lib_base.greendao.UserInfo;
import com.dorverel.app.lib_base.util.MmkvUtils;

/** The signed-in user, as sign-in (elsewhere) saved it under "USER_INFO". */
public class LoginImpl {

    private static final LoginImpl instance = new LoginImpl();

    private LoginImpl() {
    }

    public static LoginImpl getInstance() {
        return instance;
    }

    /** null when nobody is signed in */
    public UserInfo getUserInfo() {
        return MmkvUtils.getInstance().decodeObject("USER_INFO", UserInfo.class);
    }
}
