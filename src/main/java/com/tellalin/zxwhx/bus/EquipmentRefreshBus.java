package com.tellalin.zxwhx.bus;

/**
 * An equipment item was removed or changed by an administrator: the equipment lists reload.
 */
public class EquipmentRefreshBus {
}
