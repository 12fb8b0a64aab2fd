/*
 * Assigns the fragment's recyclerView field from the root view; the lookup throws before any list
 * setup if the layout lacks a RecyclerView with that id.
 */
package cn.valleria.license.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.ResIds;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ResIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
