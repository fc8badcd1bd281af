/*
 * Inflates the about-us layout and, once its host activity exists, sets that activity's action bar
 * title to the about_us string.
 */
package com.garratia.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garratia.HomeActivity;
import com.garratia.R;

public class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    /**
     * The title is set here and not in onCreateView because the activity must be fully created.
     * The host must be a HomeActivity or the cast throws a ClassCastException.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).setActionBarTitle(getString(R.string.about_us));
    }
}
