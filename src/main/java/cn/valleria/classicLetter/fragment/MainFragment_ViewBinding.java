/*
 * Butter Knife binding for MainFragment: the constructor finds the pager and bottom tab layout in
 * the inflated view and reads a toolbar colour, and unbind drops the view references once.
 */
package cn.valleria.classicLetter.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.classicLetter.R;

import com.flyco.tablayout.CommonTabLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'tabLayout'", CommonTabLayout.class);

    // Resource bindings are read once from the view's context and are not cleared on unbind.
    Context context = source.getContext();
    target.toolbarTextColor = ContextCompat.getColor(context, R.color.toolbar_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
