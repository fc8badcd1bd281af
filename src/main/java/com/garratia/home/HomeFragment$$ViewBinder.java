package com.garratia.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import b.a_2;

import com.garratia.R;

public class HomeFragment$$ViewBinder<T extends com.garratia.home.HomeFragment>
  implements a_2.b_2<T>
{
  @Override
  public void bind(final a_2.a_3 finder, T fragment, Object source)
  {
    fragment.tabLayout = ((TabLayout)finder.a((View)finder.a(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'"));
    fragment.viewPager = ((ViewPager)finder.a((View)finder.a(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'"));
    fragment.coordinatorLayout = ((RelativeLayout)finder.a((View)finder.a(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'"));
  }

  @Override
  public void unbind(T fragment)
  {
    fragment.tabLayout = null;
    fragment.viewPager = null;
    fragment.coordinatorLayout = null;
  }
}
