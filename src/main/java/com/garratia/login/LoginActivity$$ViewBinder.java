/*
 * Binds the Google sign-in button and the view animator into LoginActivity's fields and forwards
 * button clicks to its onClick. unbind nulls both fields.
 */
package com.garratia.login;

import android.view.View;

import butterknife.ButterKnife;

import com.garratia.R;

public class LoginActivity$$ViewBinder<T extends com.garratia.login.LoginActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.btn_google, "field 'btnGoogle' and method 'onClick'");
    target.btnGoogle = finder.castView(view, R.id.btn_google, "field 'btnGoogle'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap starts one sign-in.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick();
      }
    });
    target.viewAnimator = finder.castView(finder.findRequiredView(source, R.id.viewAnimator, "field 'viewAnimator'"), R.id.viewAnimator, "field 'viewAnimator'");
  }

  @Override
  public void unbind(T activity)
  {
    activity.btnGoogle = null;
    activity.viewAnimator = null;
  }
}
