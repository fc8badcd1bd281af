/*
 * Assigns the order-now button from the given view to a HeaderViewHolder and sets it back to null
 * on unbind. findRequiredView makes the bind fail when the layout has no view with that id.
 */
package com.garratia.dashboard.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garratia.R;

public class DashBoardAdapter$HeaderViewHolder$$ViewBinder<T extends DashBoardAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_order_now, "field 'btnOrderNow'");
    target.btnOrderNow = finder.castView(view, R.id.btn_order_now, "field 'btnOrderNow'");
  }

  @Override
  public void unbind(T target) {
    target.btnOrderNow = null;
  }
}
