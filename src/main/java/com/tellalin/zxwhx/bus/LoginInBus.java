package com.tellalin.zxwhx.bus;

/**
 * The sign-in state changed: 1 signed in, 2 signed out, 3 the profile changed and is to be fetched again.
 */
public class LoginInBus {

    private final int login;

    public LoginInBus(int login) {
        this.login = login;
    }

    public int getLogin() {
        return login;
    }
}
