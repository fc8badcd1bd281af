package com.garratia.dashboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.a_2;

import com.garratia.R;

public class DashBoardAdapter$DataViewHolder$$ViewBinder<T extends DashBoardAdapter.DataViewHolder> implements a_2.b_2<T> {
  @Override
  public void bind(a_2.a_3 finder, T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.imageview, "field 'imageview'");
    target.imageview = (ImageView) finder.a(view, R.id.imageview, "field 'imageview'");
    view = (View) finder.a(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.a(view, R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.imageview = null;
    target.text = null;
  }
}
