/*
 * Connects DiscoveryFragment's two click methods to their views. The constructor finds each
 * required view under source and installs a debouncing listener that calls the matching method.
 * unbind removes both listeners and drops all references, and it may run only once per binding.
 */
package cn.valleria.classicLetter.fragment.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.classicLetter.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  private View view2131296391;

  private View view2131296385;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.discovery_proverb, "method 'didProverbCellClicked'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didProverbCellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.discovery_brain, "method 'didBrainCellClicked'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didBrainCellClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null by the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
