/*
 * Connects the views of an inflated layout to the fields of a PayTMFragment, and sends clicks on
 * the proceed button and the retry text to the fragment's onClick method. bind looks up each view
 * by id in the source, fails through findRequiredView if the view is absent, and casts it to the
 * field's type. unbind clears the same four fields, so the fragment keeps no view references once
 * its view is destroyed.
 */
package com.garratia.paytm;

import android.view.View;

import butterknife.ButterKnife;

import com.garratia.R;

public class PayTMFragment$$ViewBinder<T extends com.garratia.paytm.PayTMFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile_no, "field 'etMobileNo'");
    target.etMobileNo = finder.castView(view, R.id.et_mobile_no, "field 'etMobileNo'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.btn_procced, "field 'btnProcced' and method 'onClick'");
    target.btnProcced = finder.castView(view, R.id.btn_procced, "field 'btnProcced'");
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // handled, so rapid repeated taps on proceed reach onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(
          clicked
        );
      }
    });
    view = finder.findRequiredView(source, R.id.viewAnimator, "field 'viewAnimator'");
    target.viewAnimator = finder.castView(view, R.id.viewAnimator, "field 'viewAnimator'");
    // The retry text is bound only for clicks and is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_retry, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(
          clicked
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMobileNo = null;
    target.etAmount = null;
    target.btnProcced = null;
    target.viewAnimator = null;
  }
}
