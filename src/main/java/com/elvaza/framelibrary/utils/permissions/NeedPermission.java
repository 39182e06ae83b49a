/*
 * Works out which runtime permissions the app still lacks, returning only those not yet granted so
 * a caller can request them. Both static methods build a fresh list on every call and share the
 * same storage check: on API 33 and up the three media-read permissions, below that
 * write-external-storage. The second method also checks audio recording. Below API 23 both return
 * an empty list, since permissions there are granted at install time.
 */
package com.elvaza.framelibrary.utils.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 *  动态权限
 */
public class NeedPermission {
    /**
     * 升级所使用的权限列表
     * @param context 上下文
     * @return 权限名称列表
     */
    public static ArrayList<String> getUpdatePermissions(Context context) {
        ArrayList<String> needPermissions = new ArrayList<>();
        // Before Marshmallow (API 23) nothing can be requested at runtime, so the list stays
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 33 broad storage access is split into separate image, video and audio read
            // permissions, each checked and added on its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add("android.permission.READ_MEDIA_IMAGES");
                }
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add("android.permission.READ_MEDIA_VIDEO");
                }
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add("android.permission.READ_MEDIA_AUDIO");
                }
            }else{
                //写入存储
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        // Example: on API 33 with only images granted, the result is [READ_MEDIA_VIDEO,
        // READ_MEDIA_AUDIO]; an empty list means nothing to request.
        return needPermissions;
    }

    /**
     * 所需的权限列表
     * @param context 上下文
     * @return 权限名称列表
     */
    public static ArrayList<String> getNeedPermissions(Context context) {
        ArrayList<String> needPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add("android.permission.READ_MEDIA_IMAGES");
                }
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add("android.permission.READ_MEDIA_VIDEO");
                }
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add("android.permission.READ_MEDIA_AUDIO");
                }
            }else{
                //写入存储
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            //录音
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED && !needPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                needPermissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        // Example: on API 30 with nothing granted, the result is [WRITE_EXTERNAL_STORAGE,
        // RECORD_AUDIO].
        return needPermissions;
    }
}
