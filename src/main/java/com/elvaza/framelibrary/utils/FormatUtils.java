/*
 * Classifies a path or URL by its extension against fixed video and image lists; anything else
 * counts as a plain file.
 */
package com.elvaza.framelibrary.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells a file's kind from its name: "video", "image" or "file".
 */
public class FormatUtils {

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "flv", "wmv", "rmvb", "m4v", "webm");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    public static String getFileType(String urlOrPath) {
        if (urlOrPath == null) {
            return "file";
        }
        // Cuts off a query or fragment first: "a/b.MP4?x=1" becomes "a/b.MP4", giving "mp4" and so
        // "video".
        String name = urlOrPath.split("[?#]")[0];
        // With no dot, lastIndexOf gives -1 and the whole name is compared, so "readme" yields
        // "file".
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (VIDEO.contains(extension)) {
            return "video";
        }
        return IMAGE.contains(extension) ? "image" : "file";
    }
}
