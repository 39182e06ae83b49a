package com.tellalin.zxwhx.config;

/**
 * Stand-in for the push host: the push service's SDK is not rebuilt here, so no device is ever
 * bound to an account and unbinding on logout has nothing to undo. It keeps the binding calls the
 * app makes.
 */
public class PushFactory {

    public static void unbindAccount() {
    }
}
