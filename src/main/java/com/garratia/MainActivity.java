/*
 * Shows a drawer screen whose menu is a RecyclerView list instead of a NavigationView. onCreate
 * binds the views, reads the stored credentials, then setValues fills the header texts, attaches a
 * NavigationAdapter with six fixed labels and puts a WalletFragment into the container.
 */
package com.garratia;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garratia.app.BaseActivity;
import com.garratia.app.GarraTiaApp;
import com.garratia.server.Credentials;
import com.garratia.server.NavModel;
import com.garratia.wallet.WalletFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    TextView username;
    TextView email;
    NavigationAdapter adapter;
    RecyclerView recyclerview;
    DrawerLayout drawer;
    private Credentials entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setHeaderInfo();
        // Read before setValues, which needs it to fill the header.
        entity = GarraTiaApp.getInstance().getCredential();
        setValues();

    }

    private void setHeaderInfo() {

    }

    private void setValues() {
        // Without stored credentials the header keeps its default texts.
        if (entity != null) {
            username.setText(entity.getData().getUser_name());
            email.setText(entity.getData().getUser_email());
        }
        // The layout manager is set before the adapter and its items so the list can lay them out.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NavigationAdapter(this);
        recyclerview.setAdapter(adapter);
        adapter.addItems(getData());
        addFirstFragment();

    }

    private void addFirstFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added with no back-stack entry, so Back from this screen leaves the activity.
        fragmentTransaction.add(R.id.container, new WalletFragment());
        fragmentTransaction.commit();
    }

    private List<NavModel> getData() {

        // Six entries, listed in the order they appear.
        List<NavModel> datas = new ArrayList<NavModel>();

        datas.add(new NavModel("Play Game"));
        datas.add(new NavModel("Win Game"));
        datas.add(new NavModel("Share"));
        datas.add(new NavModel("Rate Me"));
        datas.add(new NavModel("About Us"));
        datas.add(new NavModel("Help"));
        return datas;
    }
}
