package com.tellalin.zxwhx.bus;

/**
 * The user's administrator role changed: the Mine tab redraws its administrator entry.
 */
public class AdministratorsBus {
}
