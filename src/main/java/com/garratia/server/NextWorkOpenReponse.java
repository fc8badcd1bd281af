/*
 * Carries the status and user_text strings returned by AppApi's getDaynamicText call, through
 * plain getters and setters.
 */
package com.garratia.server;

public class NextWorkOpenReponse {
    private String status;

    private String user_text;

    public String getStatus() {
        return this.status;
    }

    public String getUser_text() {
        return this.user_text;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_text(String user_text) {
        this.user_text = user_text;
    }
}
