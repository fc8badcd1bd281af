/*
 * Holds one label that NavigationAdapter shows as a row's text.
 */
package com.garratia.server;

public class NavModel {
    String name;

    public NavModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
