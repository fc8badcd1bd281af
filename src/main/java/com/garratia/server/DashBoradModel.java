package com.garratia.server;

import android.support.v4.b.q;

public class DashBoradModel {
    String name;
    q fragment;
    int image;
    public DashBoradModel(String name,int image,q fragment) {
        this.name = name;
        this.image=image;
        this.fragment=fragment;
    }

    public q getFragment() {
        return fragment;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setFragment(q fragment) {
        this.fragment = fragment;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
