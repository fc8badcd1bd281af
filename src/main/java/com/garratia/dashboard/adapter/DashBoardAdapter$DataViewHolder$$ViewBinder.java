/*
 * Looks up the image view and the text view by id in a row view and assigns them to a
 * DataViewHolder, then sets both back to null on unbind. findRequiredView makes the bind fail,
 * naming the quoted field, when the layout lacks either id.
 */
package com.garratia.dashboard.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garratia.R;

public class DashBoardAdapter$DataViewHolder$$ViewBinder<T extends DashBoardAdapter.DataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    // castView casts to the field's declared type, so a layout view of another class fails the
    // bind here.
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.imageview = null;
    target.text = null;
  }
}
