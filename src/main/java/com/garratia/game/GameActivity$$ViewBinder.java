package com.garratia.game;

import android.view.View;

import b.a_2;

import com.garratia.R;
import com.google.android.gms.ads.AdView;

public class GameActivity$$ViewBinder<T extends GameActivity> implements a_2.b_2<T> {
  @Override
  public void bind(a_2.a_3 finder, T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.adView, "field 'adView'");
    target.adView = (AdView) finder.a(view, R.id.adView, "field 'adView'");
  }

  @Override
  public void unbind(T target) {
    target.adView = null;
  }
}
