package com.elvaza.framelibrary.utils;

/**
 * String checks and joining. Empty means null or "", with no trimming.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Joins the parts with no separator: appand("总共", 30, "条") gives "总共30条".
     */
    public static String appand(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
