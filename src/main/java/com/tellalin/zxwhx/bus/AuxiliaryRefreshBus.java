package com.tellalin.zxwhx.bus;

/**
 * An accessory item was removed or changed by an administrator: the accessory lists reload.
 */
public class AuxiliaryRefreshBus {
}
