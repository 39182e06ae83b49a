package com.tellalin.zxwhx.bus;

/**
 * A supply, demand, equipment or accessory item was released or edited: the lists reload.
 */
public class SupplyRefreshBus {
}
