/*
 * Carries the token response as code, message and a nested DataBean that holds the access token
 * and the refresh token as plain strings. The accessor names keep the underscores of those keys,
 * so a mapper that binds by property name depends on them as written.
 */
package com.tellalin.zxwhx.entity.user;

/**
 * The tokens from /oauth/token.
 */
public class TokenBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both tokens stay null until set. Nothing here checks their format or tracks when they
     * expire.
     */
    public static class DataBean {
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }
}
