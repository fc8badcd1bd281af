/*
 * Fills the four view fields of a MainActivity, the two header text views, the menu list and the
 * drawer, from its layout. bind fails with the quoted field description when an id is missing and
 * casts each view to the field's type; unbind sets the same fields back to null.
 */
package com.garratia;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.garratia.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    target.username = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    target.email = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'");
    target.drawer = (DrawerLayout) view;
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.email = null;
    target.recyclerview = null;
    target.drawer = null;
  }
}
