/*
 * Binds the home list fragment's indexable layout field to the view with id home_list, failing if
 * that view is missing or has another type. Unbind clears the field.
 */
package cn.valleria.classicLetter.fragment.classical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.classicLetter.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ClassicHomeListFragment_ViewBinding implements Unbinder {
  private ClassicHomeListFragment target;

  @UiThread
  public ClassicHomeListFragment_ViewBinding(ClassicHomeListFragment target, View source) {
    this.target = target;

    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicHomeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field is cleared, so a second unbind call throws instead of
    // running again.
    this.target = null;

    target.indexableLayout = null;
  }
}
