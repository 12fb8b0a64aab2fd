/*
 * Wires an AboutFragment to its inflated layout. The constructor looks up five required cells by
 * resource id. It stores three of them in the fragment's fields and gives all five a debounced
 * click listener that calls the matching fragment method. Unbind must run once, after the
 * constructor; it detaches every listener and nulls both the kept views and the fragment's fields.
 */
package cn.valleria.classicLetter.fragment.more;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.kkcore.view.KKListViewCell;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Views are held here, apart from the fragment's fields, because the privacy and user agreement
   * cells have no field but still need their listener removed in unbind.
   */
  private View userAgreementCellView;

  private View accountCellView;

  private View purchaseMemberCellView;

  private View versionCellView;

  private View privacyCellView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if source lacks the id, so a
    // layout missing any of the five cells cannot be bound.
    view = Utils.findRequiredView(source, 2131296294, "field 'purchaseMemberCell' and method 'didMemberCellClicked'");
    target.purchaseMemberCell = Utils.castView(view, 2131296294, "field 'purchaseMemberCell'", KKListViewCell.class);
    purchaseMemberCellView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls didMemberCellClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didMemberCellClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296291, "field 'accountCell' and method 'didAccountCellClicked'");
    target.accountCell = Utils.castView(view, 2131296291, "field 'accountCell'", KKListViewCell.class);
    accountCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didAccountCellClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296298, "field 'versionCell' and method 'didVersionCellClicked'");
    target.versionCell = Utils.castView(view, 2131296298, "field 'versionCell'", KKListViewCell.class);
    versionCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didVersionCellClicked();
      }
    });
    // Only a listener is bound for this cell; the fragment has no field for it.
    view = Utils.findRequiredView(source, 2131296295, "method 'didPrivacyCellClicked'");
    privacyCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didPrivacyCellClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296297, "method 'didUserAgreementCellClicked'");
    userAgreementCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didUserAgreementCellClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of calling setOnClickListener
    // on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseMemberCell = null;
    target.accountCell = null;
    target.versionCell = null;

    purchaseMemberCellView.setOnClickListener(null);
    purchaseMemberCellView = null;
    accountCellView.setOnClickListener(null);
    accountCellView = null;
    versionCellView.setOnClickListener(null);
    versionCellView = null;
    privacyCellView.setOnClickListener(null);
    privacyCellView = null;
    userAgreementCellView.setOnClickListener(null);
    userAgreementCellView = null;
  }
}
