/*
 * Binds EditCodeAct's annotated fields to views by id and routes submit clicks to onViewClicked.
 * unbind reverses both and may be called only once.
 */
package com.dalmenex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.R;

public class EditCodeAct_ViewBinding implements Unbinder {
  private EditCodeAct target;

  private View view2131231306;

  @UiThread
  public EditCodeAct_ViewBinding(EditCodeAct target) {
    // Looks up views under the activity's window decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCodeAct_ViewBinding(final EditCodeAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rbBig, "field 'rbBig'", RadioButton.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rbSmall, "field 'rbSmall'", RadioButton.class);
    target.rbNone = Utils.findRequiredViewAsType(source, R.id.rbNone, "field 'rbNone'", RadioButton.class);
    target.maxQuotaEt = Utils.findRequiredViewAsType(source, R.id.maxQuotaEt, "field 'maxQuotaEt'", EditText.class);
    target.cardLy = Utils.findRequiredView(source, R.id.cardType, "field 'cardLy'");
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131231306 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCodeAct target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rbBig = null;
    target.rbSmall = null;
    target.rbNone = null;
    target.maxQuotaEt = null;
    target.cardLy = null;

    // The submit view is kept in a field so that its listener can be detached here.
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
