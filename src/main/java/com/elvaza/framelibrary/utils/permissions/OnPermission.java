package com.elvaza.framelibrary.utils.permissions;

import java.util.List;

/**
 * The answer to a permission request.
 */
public interface OnPermission {

    /**
     * @param granted the permissions granted
     * @param isAll   whether every permission asked for was granted
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * @param denied the permissions refused
     * @param quick  whether a refusal is permanent ("don't ask again"), so only the app settings can grant it
     */
    void noPermission(List<String> denied, boolean quick);
}
