package com.garratia.paytm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewAnimator;

import b.a_2;

import com.garratia.R;

public class PayTMFragment$$ViewBinder<T extends com.garratia.paytm.PayTMFragment> implements a_2.b_2<T> {
  @Override public void bind(a_2.a_3 finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.et_mobile_no, "field 'etMobileNo'");
    target.etMobileNo = (EditText) finder.a(view, R.id.et_mobile_no, "field 'etMobileNo'");
    view = (View) finder.a(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = (EditText) finder.a(view, R.id.et_amount, "field 'etAmount'");
    view = (View) finder.a(source, R.id.btn_procced, "field 'btnProcced' and method 'onClick'");
    target.btnProcced = (Button) finder.a(view, R.id.btn_procced, "field 'btnProcced'");
    view.setOnClickListener(new b.a.a_2() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(
          clicked
        );
      }
    });
    view = (View) finder.a(source, R.id.viewAnimator, "field 'viewAnimator'");
    target.viewAnimator = (ViewAnimator) finder.a(view, R.id.viewAnimator, "field 'viewAnimator'");
    view = (View) finder.a(source, R.id.txt_retry, "method 'onClick'");
    view.setOnClickListener(new b.a.a_2() {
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
