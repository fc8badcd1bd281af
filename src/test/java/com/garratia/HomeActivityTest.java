/*
 * Robolectric tests for HomeActivity. After signing in, they check the title, the drawer header, a
 * single banner log and the two tabs. They check that drawer picks swap fragments without stacking
 * repeats and that back presses close the drawer before popping. They check the share, rate and
 * help intents, including the fallbacks when only browsers can open links. They check that a
 * signed-out user's share text has no refer line and that a recreated activity holds one fragment.
 * They check dashboard rows that bind and load their fragments.
 */
package com.garratia;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garratia.about.AboutUsFragment;
import com.garratia.dashboard.adapter.DashBoardAdapter;
import com.garratia.home.HomeFragment;
import com.garratia.paytm.PayTMFragment;
import com.garratia.server.DashBoradModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {

    /**
     * Logs in first, so saved credentials exist when HomeActivity is built.
     */
    private static HomeActivity signedInHome() throws Exception {
        login("Asha", "asha@example.com");
        return home();
    }

    /** Opens the drawer, picks the item as a person would, and lets the drawer settle. */
    private static void pick(HomeActivity activity, int itemId) {
        // False opens the drawer without animation, so it is open immediately.
        activity.drawer.openDrawer(GravityCompat.START, false);
        // Runs the item's selection handler as a tap would.
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settle(activity.drawer);
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * 60 frames of 16 ms advance about 960 ms of looper time. computeScroll steps the drawer's
     * close animation on each frame.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * With checkActivities on, starting an intent that no activity resolves fails. Only the store
     * listing with the given scheme is registered, so market and help links do not resolve.
     */
    private static void onlyBrowsersOpen(String scheme) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://play.google.com/store/apps/details?id=com.garratia")), browser);
    }

    @Test
    public void homeShowsTitleUserBannerAndTabs() throws Exception {
        HomeActivity activity = signedInHome();
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        NavigationView navigationView = activity.navigationView;
        assertEquals("Asha", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.username)).getText().toString());
        assertEquals("asha@example.com", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.email)).getText().toString());
        assertEquals("Banner loading", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // Exactly one Ads entry, so the home screen logs the banner load once.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals("Wallet", tabs.getTabAt(0).getText());
        assertEquals("Play Game", tabs.getTabAt(1).getText());
        assertEquals(R.drawable.ic_home, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.ic_about, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void drawerSwapsFragmentsWithoutDuplicatesAndBackReturns() throws Exception {
        HomeActivity activity = signedInHome();
        pick(activity, R.id.nav_paytm);
        assertTrue(shown(activity) instanceof PayTMFragment);
        assertEquals("Paytm", activity.getSupportActionBar().getTitle());
        // Picking the fragment already shown adds no entry, so the back stack stays at 1. About
        // and Home then bring it to 3.
        pick(activity, R.id.nav_paytm);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        pick(activity, R.id.nav_about);
        assertTrue(shown(activity) instanceof AboutUsFragment);
        assertEquals("About Us", activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.about_us_text), ((TextView) shown(activity).getView()).getText().toString());
        pick(activity, R.id.nav_home);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(3, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes the drawer. The next back press pops to the
        // previous fragment.
        activity.onBackPressed();
        settle(activity.drawer);
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(shown(activity) instanceof HomeFragment);
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof AboutUsFragment);
    }

    @Test
    public void drawerSharesRatesAndOpensHelp() throws Exception {
        HomeActivity activity = signedInHome();
        pick(activity, R.id.nav_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The signed-in share text adds a refer line after the link. Compare it with the
        // signed-out text, which has only the link.
        assertEquals("Hey check out this app at: https://play.google.com/store/apps/details?id=com.garratia\n"
                + " Sign up using this Refer Code 1 and get sign up bonus", share.getStringExtra(Intent.EXTRA_TEXT));

        pick(activity, R.id.nav_rate);
        // With every intent resolvable, rating opens the market scheme first.
        assertEquals("market://details?id=com.garratia", shadowOf(activity).getNextStartedActivity().getDataString());
        pick(activity, R.id.nav_help);
        assertEquals("https://www.app-site.example/ghapp/ghapp03/terms-and-conditions.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedOutShareSendsTheLinkAndRecreatedHomeKeepsOneFragment() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        pick(controller.get(), R.id.nav_share);
        assertEquals("Hey check out this app at: https://play.google.com/store/apps/details?id=com.garratia",
                shadowOf(controller.get()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        controller.recreate();
        // One fragment after recreate means the restored fragment is not joined by a second one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void withoutMarketAppRateOpensWebListingAndHelpSaysSo() throws Exception {
        HomeActivity activity = signedInHome();
        onlyBrowsersOpen("http");
        // The market link no longer resolves, so rating falls back to the http store listing
        // registered above.
        pick(activity, R.id.nav_rate);
        assertEquals("http://play.google.com/store/apps/details?id=com.garratia",
                shadowOf(activity).getNextStartedActivity().getDataString());
        pick(activity, R.id.nav_help);
        // The help link has no registered handler, so nothing starts and a toast is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No application found to perform this action", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dashboardRowsShowNameAndImageAndLoadTheirFragment() throws Exception {
        HomeActivity activity = signedInHome();
        DashBoardAdapter adapter = new DashBoardAdapter(activity);
        // The second row has a null fragment, and clicking it below leaves HomeFragment in place.
        adapter.addItems(Arrays.asList(new DashBoradModel("Paytm", R.drawable.ic_home, new PayTMFragment()),
                new DashBoradModel("About", R.drawable.ic_about, null)));
        FrameLayout parent = new FrameLayout(activity);
        // createViewHolder and bindViewHolder are the adapter's public wrappers around
        // onCreateViewHolder and onBindViewHolder.
        RecyclerView.ViewHolder paytm = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(paytm, 0);
        RecyclerView.ViewHolder about = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(about, 1);
        assertEquals("About", ((TextView) about.itemView.findViewById(R.id.text)).getText().toString());
        ImageView image = (ImageView) about.itemView.findViewById(R.id.imageview);
        assertEquals(R.drawable.ic_about, shadowOf(image.getDrawable()).getCreatedFromResId());

        about.itemView.performClick();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        paytm.itemView.performClick();
        idle();
        assertTrue(shown(activity) instanceof PayTMFragment);
        // A non-null view shows the clicked row's fragment was actually created, not just
        // attached.
        assertNotNull(shown(activity).getView());
    }
}
