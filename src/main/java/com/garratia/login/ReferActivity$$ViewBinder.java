/*
 * Binds the referral code field, continue button and view animator into ReferActivity's fields,
 * and forwards debounced button clicks to its onClick. unbind nulls all three fields.
 */
package com.garratia.login;

import android.view.View;

import butterknife.ButterKnife;

import com.garratia.R;

public class ReferActivity$$ViewBinder<T extends com.garratia.login.ReferActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    // One lookup serves both the field and the click listener.
    View view = finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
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
    activity.etCode = null;
    activity.btnContinue = null;
    activity.viewAnimator = null;
  }
}
