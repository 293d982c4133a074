package com.dalmenex.bean;

import java.io.Serializable;

/** The logged-in user, as a login stores it (PreferenceUtils). */
public class UserInfoBean implements Serializable {
    public String user;

    public String getUser() {
        return user;
    }
}
