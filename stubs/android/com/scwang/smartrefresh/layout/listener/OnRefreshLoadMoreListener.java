package com.scwang.smartrefresh.layout.listener;

/**
 * Stand-in (SmartRefreshLayout 1.x).
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
