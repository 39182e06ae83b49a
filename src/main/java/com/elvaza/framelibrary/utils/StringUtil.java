package com.elvaza.framelibrary.utils;

/**
 * Joins strings as they are, with no separator added or removed.
 */
public class StringUtil {

    public static String appand(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
