/*
 * Pairs a name and an int image value with a Fragment instance. The constructor takes them in
 * name, image, fragment order, and setters can replace any of them later.
 */
package com.garratia.server;

import android.support.v4.app.Fragment;

public class DashBoradModel {
    String name;
    Fragment fragment;
    int image;
    /**
     * The fragment is stored as given, so getFragment returns that same instance every time.
     */
    public DashBoradModel(String name,int image,Fragment fragment) {
        this.name = name;
        this.image=image;
        this.fragment=fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
