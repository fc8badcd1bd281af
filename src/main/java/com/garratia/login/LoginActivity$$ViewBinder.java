package com.garratia.login;

import android.view.View;
import android.widget.Button;
import android.widget.ViewAnimator;

import b.a_2;

import com.garratia.R;

public class LoginActivity$$ViewBinder<T extends com.garratia.login.LoginActivity>
  implements a_2.b_2<T>
{
  @Override
  public void bind(a_2.a_3 finder, final T target, Object source)
  {
    View view = (View)finder.a(source, R.id.btn_google, "field 'btnGoogle' and method 'onClick'");
    target.btnGoogle = ((Button)finder.a(view, R.id.btn_google, "field 'btnGoogle'"));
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
    activity.btnGoogle = null;
    activity.viewAnimator = null;
  }
}
