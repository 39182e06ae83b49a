package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in (SmartRefreshLayout 1.x): the layout handed to the refresh and load-more listeners.
 */
public interface RefreshLayout {
}
