/*
 * Assigns the banner AdView from the activity's layout to GameActivity during
 * ButterKnife.bind(this), and nulls it on unbind. onCreate must bind before it loads an ad into
 * that field.
 */
package com.garratia.game;

import android.view.View;

import butterknife.ButterKnife;

import com.garratia.R;

public class GameActivity$$ViewBinder<T extends GameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
  }

  @Override
  public void unbind(T target) {
    target.adView = null;
  }
}
