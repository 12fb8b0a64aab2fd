/*
 * Butter Knife binding that gives FavoriteListFragment its list view and clears that reference on
 * unbind.
 */
package cn.valleria.classicLetter.fragment.classical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.classicLetter.R;

public class FavoriteListFragment_ViewBinding implements Unbinder {
  private FavoriteListFragment target;

  @UiThread
  public FavoriteListFragment_ViewBinding(FavoriteListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.favorite_list view or if that view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.favorite_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared; nothing else on the fragment is touched.
    target.listView = null;
  }
}
