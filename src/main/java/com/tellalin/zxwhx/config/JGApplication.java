package com.tellalin.zxwhx.config;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.elvaza.framelibrary.base.BaseApplication;
import com.tellalin.zxwhx.entity.ConfigSystemBean;
import com.tellalin.zxwhx.entity.user.UserDetailsBean;

/**
 * The app: holds what every screen shares, the sign-in tokens, the signed-in user, the system
 * configuration, the SMS countdown and the video cache proxy.
 */
public class JGApplication extends BaseApplication {

    public static Context context;
    /**
     * Remaining time of the SMS code countdown; 60000 when no countdown runs.
     */
    public static long millisUntilFinished = 60000;
    /**
     * Returned by the last SMS code request and sent back with the next one.
     */
    public static String timeId = "";

    private static String access_token = "";
    private static String refresh_token = "";
    private static UserDetailsBean userTypeBean;
    /**
     * Defaults (every module off) until MainActivity has loaded the server's configuration.
     */
    private static ConfigSystemBean configSystem = new ConfigSystemBean();
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static String getAccess_token() {
        return access_token;
    }

    public static void setAccess_token(String access_token) {
        JGApplication.access_token = access_token;
    }

    public static void setRefresh_token(String refresh_token) {
        JGApplication.refresh_token = refresh_token;
    }

    public static UserDetailsBean getUserTypeBean() {
        return userTypeBean;
    }

    public static void setUserTypeBean(UserDetailsBean userTypeBean) {
        JGApplication.userTypeBean = userTypeBean;
    }

    public static ConfigSystemBean getConfigSystem() {
        return configSystem;
    }

    public static void setConfigSystem(ConfigSystemBean configSystem) {
        JGApplication.configSystem = configSystem;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
