/*
 * Binds the wallet screen's views to WalletFragment's fields and attaches its click handlers, and
 * clears those fields again on unbind. Each lookup is required, so a layout missing any of these
 * ids fails at bind time instead of leaving a null field.
 */
package com.garratia.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.garratia.R;

public class WalletFragment$$ViewBinder<T extends com.garratia.wallet.WalletFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is absent. The same view
    // instance is stored in the field and given the click listener.
    view = finder.findRequiredView(source, R.id.btn_play_game, "field 'btnPlayGame' and method 'onClick'");
    target.btnPlayGame = finder.castView(view, R.id.btn_play_game, "field 'btnPlayGame'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cardPaytm, "field 'cardPaytm' and method 'onClick'");
    target.cardPaytm = finder.castView(view, R.id.cardPaytm, "field 'cardPaytm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.viewAnimator, "field 'viewAnimator'");
    target.viewAnimator = finder.castView(view, R.id.viewAnimator, "field 'viewAnimator'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_retry, "field 'txtRetry' and method 'onClick'");
    target.txtRetry = finder.castView(view, R.id.txt_retry, "field 'txtRetry'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The retry view calls the no-argument onClick overload, which reloads the balance, while
        // the other two views call onClick(View), which navigates.
        target.onClick();
      }
    });
  }

  /**
   * Called through ButterKnife.unbind from onDestroyView, so the fragment keeps no references to a
   * destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.btnPlayGame = null;
    target.cardPaytm = null;
    target.viewAnimator = null;
    target.txtAmount = null;
    target.txtRetry = null;
  }
}
