/*
 * Looks up the tab bar, pager and root layout by id and stores them in the fragment's fields;
 * findRequiredView throws if an id is missing from the layout, with the quoted field name in the
 * message. unbind clears the same three fields.
 */
package com.garratia.home;

import butterknife.ButterKnife;

import com.garratia.R;

public class HomeFragment$$ViewBinder<T extends com.garratia.home.HomeFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, T fragment, Object source)
  {
    fragment.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    fragment.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    fragment.coordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  @Override
  public void unbind(T fragment)
  {
    // Dropping these lets the destroyed view hierarchy be released while the fragment instance
    // lives on.
    fragment.tabLayout = null;
    fragment.viewPager = null;
    fragment.coordinatorLayout = null;
  }
}
