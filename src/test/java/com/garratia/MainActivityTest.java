/*
 * After a login saves credentials, MainActivity shows the saved name and email. Its drawer list
 * has six labels in order, and WalletFragment is in the container.
 */
package com.garratia;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garratia.wallet.WalletFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void showsSavedUserSixLabelsAndWallet() throws Exception {
        login("Asha", "asha@example.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Asha", activity.username.getText().toString());
        assertEquals("asha@example.com", activity.email.getText().toString());
        RecyclerView list = activity.recyclerview;
        String[] labels = {"Play Game", "Win Game", "Share", "Rate Me", "About Us", "Help"};
        // Counts laid-out rows, so all six labels must have been bound after setup.
        assertEquals(labels.length, list.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            // Each row is a TextView because NavigationAdapter inflates a single-text list item.
            assertEquals(labels[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WalletFragment);
    }
}
