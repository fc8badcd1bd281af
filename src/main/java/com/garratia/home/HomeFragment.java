/*
 * Home screen with two swipeable tabs, wallet and game, each with an icon. onCreateView inflates
 * and binds the views, onActivityCreated then builds the pager, and onDestroyView unbinds. That
 * order matters: the pager code uses fields that exist only after binding.
 */
package com.garratia.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garratia.HomeActivity;
import com.garratia.R;
import com.garratia.game.GameFragment;
import com.garratia.wallet.WalletFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;


    RelativeLayout coordinatorLayout;

    /**
     * Indexed by tab position, so the order must match the addFragment calls: index 0 goes with
     * wallet and index 1 with game.
     */
    private int[] tabIcons = {
            R.drawable.ic_home,
            R.drawable.ic_about,
    };

    private void initViewPagerAndTabs() {
        // Child manager because the pages are fragments nested inside this one.
        PagerAdapters pagerAdapters = new PagerAdapters(getChildFragmentManager());
        pagerAdapters.addFragment(new WalletFragment(), getString(R.string.wallet));
        pagerAdapters.addFragment(new GameFragment(), getString(R.string.play_game));
        viewPager.setAdapter(pagerAdapters);
        // setupWithViewPager rebuilds the tabs from the page titles, dropping any icons, so
        // setupTabIcons must run after it.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
    }

    private void setupTabIcons() {
        // Tabs 0 and 1 exist only because exactly two pages were added; adding or removing a page
        // needs a matching change here and in tabIcons.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((HomeActivity) getActivity()).setActionBarTitle("Home");
        ((HomeActivity) getActivity()).setItemChecked("home");

        // Runs after onCreateView, so tabLayout and viewPager are already bound.
        initViewPagerAndTabs();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a recreated view binds them again in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Keeps two parallel lists, pages and titles, that addFragment grows together so the same
     * position indexes both.
     */
    static class PagerAdapters extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> fragmentTitleList = new ArrayList<>();

        public PagerAdapters(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }
    }
}
