package com.garratia.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewAnimator;

import b.a_2;

import com.garratia.R;

public class ReferActivity$$ViewBinder<T extends com.garratia.login.ReferActivity>
  implements a_2.b_2<T>
{
  @Override
  public void bind(a_2.a_3 finder, final T target, Object source)
  {
    target.etCode = ((EditText)finder.a((View)finder.a(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'"));
    View view = (View)finder.a(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = ((Button)finder.a(view, R.id.btn_continue, "field 'btnContinue'"));
    view.setOnClickListener(new b.a.a_2()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick();
      }
    });
    target.viewAnimator = ((ViewAnimator)finder.a((View)finder.a(source, R.id.viewAnimator, "field 'viewAnimator'"), R.id.viewAnimator, "field 'viewAnimator'"));
  }

  @Override
  public void unbind(T activity)
  {
    activity.etCode = null;
    activity.btnContinue = null;
    activity.viewAnimator = null;
  }
}
