/*
 * Keeps app-wide values in public static fields: a log retention limit, two folder paths under
 * external storage, and device and location strings that start empty and that any caller may
 * overwrite.
 */
package com.tellalin.zxwhx.config;

import android.app.Application;
import android.os.Environment;

/**
 * 用法：application中获取，直接使用
 *
 */
public class AccessRecord extends Application {

    /**
     * 日志最大保存天数
     */
    public static final int LOG_MAX_KEEP_TIME = 5;
    /**
     * 上传图片的本地存放路径
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/uploadImage/zxwFiber/Images/";

    /**
     * Like SDPATH, this path is fixed when the class initializes and ends in a slash, so file
     * names can be appended directly.
     */
    public static String SDAPKPATH = Environment.getExternalStorageDirectory() + "/zxwAPK/zxwFiber/";

    /**
     * 经度
     */
    public static String longitude = "";

    /**
     * 纬度
     */
    public static String latitude = "";

    /**
     * 手机信息
     */
    public static String phonemodel = "";

    /**
     * 手机系统版本
     */
    public static String systemVersion = "";


    /**
     * 手机当前连接网络类型
     */
    public static String networkType = "";
}
