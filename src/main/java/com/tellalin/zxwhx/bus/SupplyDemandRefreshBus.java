package com.tellalin.zxwhx.bus;

/**
 * An item was collected, uncollected or removed from its details screen: the screens showing it reload.
 */
public class SupplyDemandRefreshBus {
}
