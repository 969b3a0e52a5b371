package com.dorvotro.iotms.login;

/**
 * Body of the login request, sent as JSON by field name: username and password for an account
 * login, mobile and the SMS code as password for a mobile login; null fields are left out.
 */
public class LoginParams {

    private String username;
    private String password;
    private String mobile;
    /**
     * The field name is the JSON key, so renaming this field changes the request body.
     */
    private String push_token;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Read back by whoever fills the request, so the push token can be checked before sending.
     */
    public String getPush_token() {
        return push_token;
    }

    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }
}
