/*
 * Connects the three dictionary buttons in the search layout to the fragment's click handlers, and
 * removes those connections on unbind. Each view is fetched as required, so a missing id fails at
 * bind time with a message naming the handler. DebouncingOnClickListener ignores further clicks
 * that arrive before the current one has been handled.
 */
package cn.valleria.classicLetter.fragment.classical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.classicLetter.R;

public class ClassicalSearchFragment_ViewBinding implements Unbinder {
  private ClassicalSearchFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View view2131296363;
  private View view2131296360;
  private View view2131296362;

  @UiThread
  public ClassicalSearchFragment_ViewBinding(final ClassicalSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.classical_search_zidian_button, "method 'didSearchZidianButtonClicked'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didSearchZidianButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.classical_search_ciyu_button, "method 'didSearchCiyuButtonClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didSearchCiyuButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.classical_search_idiom_button, "method 'didSearchIdiomButtonClicked'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didSearchIdiomButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed once. Nulling target first marks the bindings as cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
