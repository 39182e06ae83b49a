package com.tellalin.zxwhx.bus;

/**
 * Asks MainActivity to show another tab: 3 offers (报价), 4 business cards (名片), 5 circle (同城), 6 mine (我的).
 */
public class MinaSwitchFragmentBus {

    private final int fragment;

    public MinaSwitchFragmentBus(int fragment) {
        this.fragment = fragment;
    }

    public int getFragment() {
        return fragment;
    }
}
