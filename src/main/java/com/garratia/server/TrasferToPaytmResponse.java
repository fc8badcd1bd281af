/*
 * Read-only holder for a reply's status and message strings; it has no setters.
 */
package com.garratia.server;

public class TrasferToPaytmResponse {
    private String status;

    private String message;

    public String getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }
}
