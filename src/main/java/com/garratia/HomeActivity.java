/*
 * Hosts the home screen: a toolbar, a navigation drawer, a banner ad and a fragment container.
 * onCreate binds the views through ButterKnife, loads the ad, wires the drawer toggle and this
 * class as the menu listener, shows HomeFragment only on a fresh start, and fills the drawer
 * header from the app's stored credentials. A menu pick either swaps the container's fragment with
 * a back-stack entry, skipping it when that fragment type is already shown, or starts another app
 * to share, rate or show help. Fragments can call setActionBarTitle and setItemChecked to keep the
 * toolbar title and the checked item in step.
 */
package com.garratia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garratia.about.AboutUsFragment;
import com.garratia.app.BaseActivity;
import com.garratia.app.GarraTiaApp;
import com.garratia.home.HomeFragment;
import com.garratia.paytm.PayTMFragment;
import com.garratia.server.Credentials;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {



    /**
     * Set by ButterKnife.bind in onCreate, like the three fields below; null before that.
     */
    Toolbar toolbar;
    NavigationView navigationView;
    DrawerLayout drawer;
    AdView adView;
    /**
     * Holds the fragment chosen by the latest menu pick; reset to null at the start of each pick.
     */
    Fragment fragment;
    Credentials entity;

    /**
     * Needs toolbar bound, so onCreate calls this after ButterKnife.bind.
     */
    private void setHeaderInfo() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home");
    }

    private void setValues() {

        entity = GarraTiaApp.getInstance().getCredential();
        // With no stored credentials the header keeps its layout's default texts.
        if (entity != null) {
            // The header is not found through the activity's own views, so its text views are
            // looked up inside header 0.
            View view = navigationView.getHeaderView(0);
            TextView username = view.findViewById(R.id.username);
            TextView email = view.findViewById(R.id.email);
            username.setText(entity.getData().getUser_name());
            email.setText(entity.getData().getUser_email());
        }
    }

    /**
     * Unlike addFirstFragment this adds a back-stack entry, so Back returns to the fragment it
     * replaced.
     */
    public void LoadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does the default handling
        // run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setHeaderInfo();


        AdRequest adRequest = new AdRequest.Builder()
                .build();


        adView.loadAd(adRequest);


        // The toggle puts the drawer icon on the toolbar; syncState matches that icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);// null keeps the icons' own colours
        navigationView.setCheckedItem(R.id.nav_home);
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null)
            addFirstFragment();
        setValues();

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        fragment = null;
        int id = item.getItemId();
        // Compared with the shown fragment so picking the current screen again builds nothing and
        // stacks no duplicate entry; for example, nav_home while HomeFragment is shown matches no
        // branch and only closes the drawer.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (id == R.id.nav_home && !(currentFragment instanceof HomeFragment)) {
            fragment = new HomeFragment();
        } else if (id == R.id.nav_paytm && !(currentFragment instanceof PayTMFragment)) {
            fragment = new PayTMFragment();
        } else if (id == R.id.nav_share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The refer code is the signed-in user's id; without stored credentials only the link is shared.
            Credentials credential = GarraTiaApp.getInstance().getCredential();
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out this app at: " + "https://play.google.com/store/apps/details?id=" + getPackageName() + (credential == null ? "" : "\n Sign up using this Refer Code " + credential.getData().getUser_id() + " and get sign up bonus"));
            intent.setType("text/plain");
            startActivity(intent);
        } else if (id == R.id.nav_rate) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the history once the user leaves it.
            gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(gotoMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        } else if (id == R.id.nav_about && !(currentFragment instanceof AboutUsFragment)) {
            fragment = new AboutUsFragment();
        } else if (id == R.id.nav_help) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.app-site.example/ghapp/ghapp03/terms-and-conditions.html"));
                startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(this, "No application found to perform this action", Toast.LENGTH_LONG).show();
            }

        }

        // Only the home, paytm and about branches set fragment; the share, rate and help branches
        // leave it null, so the container stays as it is.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Every pick closes the drawer, and returning true marks the item as selected.
        return true;
    }

    private void addFirstFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added with no back-stack entry, so Back on this first screen leaves the activity instead
        // of showing an empty container.
        fragmentTransaction.add(R.id.container, new HomeFragment());
        fragmentTransaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setItemChecked(String tag) {
        // Returns early on a null tag or an unbound navigationView; tags other than "home" and
        // "paytm" leave the checked item unchanged.
        if (navigationView == null || tag == null)
            return;

        switch (tag) {
            case "home":
                navigationView.setCheckedItem(R.id.nav_home);
                break;
            case "paytm":
                navigationView.setCheckedItem(R.id.nav_paytm);
                break;


        }

    }



}
