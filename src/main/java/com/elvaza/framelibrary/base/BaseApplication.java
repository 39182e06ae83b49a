package com.elvaza.framelibrary.base;

import android.app.Application;

/**
 * Application base: keeps the running instance so code without a Context at hand can reach one.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
