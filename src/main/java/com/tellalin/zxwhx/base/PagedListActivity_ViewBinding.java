/*
 * Connects the two list views of a PagedListActivity to its fields and releases them again. A
 * constructor looks each view up by id and assigns it, and unbind clears the fields so the screen
 * stops holding them after it is destroyed.
 */
package com.tellalin.zxwhx.base;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;

public class PagedListActivity_ViewBinding implements Unbinder {
  private PagedListActivity target;

  /**
   * Searches the window's decor view, so a view anywhere in the screen's content can be found.
   */
  public PagedListActivity_ViewBinding(PagedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PagedListActivity_ViewBinding(PagedListActivity target, View source) {
    this.target = target;

    // The required lookup fails at once if the id is missing or of another type, rather than
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PagedListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
