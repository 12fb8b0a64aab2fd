/*
 * Fills an OrderItemViewHolder's three TextView fields from its item view by resource id; the
 * holder's constructor reaches this through ButterKnife.bind.
 */
package cn.valleria.license.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.ResIds;

public class OrderListFragment$OrderItemViewHolder_ViewBinding implements Unbinder {
  private OrderListFragment.OrderItemViewHolder target;

  @UiThread
  public OrderListFragment$OrderItemViewHolder_ViewBinding(OrderListFragment.OrderItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the item layout
    // must contain all three views.
    target.titleTextView = Utils.findRequiredViewAsType(source, ResIds.titleTextView, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, ResIds.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, ResIds.rightTextView, "field 'rightTextView'", TextView.class);
  }
}
