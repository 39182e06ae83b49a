package com.tellalin.zxwhx.bus;

/**
 * A demand changed: the offers tab reloads.
 */
public class DemandRefreshBus {
}
