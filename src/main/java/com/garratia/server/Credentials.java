/*
 * Data holder for a login reply that Gson fills by matching JSON keys to field names, including a
 * nested data object. It has getters only. GarraTiaApp also round-trips it through shared
 * preferences as JSON.
 */
package com.garratia.server;

public class Credentials {
    private String status;

    private String message;

    private String loginmassage;

    private Data data;

    public String getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public String getLoginmassage() {
        return this.loginmassage;
    }

    public Data getData() {
        return this.data;
    }

    /**
     * Filled from the nested data object. Any field missing from the JSON stays null.
     */
    public static class Data {
        private String user_id;

        private String user_name;

        private String user_email;

        public String getUser_id() {
            return this.user_id;
        }

        public String getUser_name() {
            return this.user_name;
        }

        public String getUser_email() {
            return this.user_email;
        }
    }
}
