package com.garratia.dashboard.adapter;

import android.view.View;
import android.widget.Button;

import b.a_2;

import com.garratia.R;

public class DashBoardAdapter$HeaderViewHolder$$ViewBinder<T extends DashBoardAdapter.HeaderViewHolder> implements a_2.b_2<T> {
  @Override
  public void bind(a_2.a_3 finder, T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.btn_order_now, "field 'btnOrderNow'");
    target.btnOrderNow = (Button) finder.a(view, R.id.btn_order_now, "field 'btnOrderNow'");
  }

  @Override
  public void unbind(T target) {
    target.btnOrderNow = null;
  }
}
