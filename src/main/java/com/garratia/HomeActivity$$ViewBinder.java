/*
 * Fills the four view fields of a HomeActivity from its layout and clears them again. bind finds
 * each id with findRequiredView, which fails with the quoted field description when the id is
 * missing, then casts the view to the field's type. unbind sets the same four fields to null, so
 * the activity no longer holds its views.
 */
package com.garratia;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

public class HomeActivity$$ViewBinder<T extends com.garratia.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'");
    target.navigationView = (NavigationView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'");
    target.drawer = (DrawerLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'");
    target.adView = (AdView) view;
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.navigationView = null;
    target.drawer = null;
    target.adView = null;
  }
}
