/*
 * Login response holding a success flag, an AuthData with the token, and an AuthUser whose profile
 * is an AuthUserProfile. The inner classes are non-static, so each instance belongs to an
 * enclosing ApiResponseLogin.
 */
package com.calmetix.android.api.response;

public class ApiResponseLogin {

    public boolean success;
    public AuthData data;
    public AuthUser user;

    public class AuthUser {
        public int id;
        public String name;
        public String email;
        public String mobile;
        public AuthUserProfile profile;
    }

    public class AuthUserProfile {
        public String account_number;
        public String username;
        public String gate_avatar;
        public String gateTitle;
    }

    public class AuthData {
        public String token;
    }
}
