/*
 * Holds a name and a flag that defaults to false. The constructor sets the flag from its second
 * argument, and setExploaded can change it later.
 */
package com.garratia.server;

public class GameModel {
    String name;
    boolean isExploaded=false;

    public GameModel(String name,boolean exploaded) {
        this.name = name;
        isExploaded=exploaded;
    }
    public String getName() {
        return name;
    }

    public boolean isExploaded() {
        return isExploaded;
    }

    public void setExploaded(boolean exploaded) {
        isExploaded = exploaded;
    }

    public void setName(String name) {
        this.name = name;
    }


}
