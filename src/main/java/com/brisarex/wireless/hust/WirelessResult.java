/*
 * Plain holder that Gson fills from the portal's JSON login reply, matching fields by name;
 * WirelessTask reads only result, treating "fail" as a rejected login.
 */
package com.brisarex.wireless.hust;

public class WirelessResult {

    private String result;
    private String message;
    private String userIndex;
    /**
     * Stays 0 when the reply lacks this field, since Gson leaves missing primitives at their
     * default.
     */
    private int keepaliveInterval;
    private String validCodeUrl;

    public int getKeepaliveInterval() {
        return keepaliveInterval;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getUserIndex() {
        return userIndex;
    }

    public String getValidCodeUrl() {
        return validCodeUrl;
    }

    public void setKeepaliveInterval(int keepaliveInterval) {
        this.keepaliveInterval = keepaliveInterval;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserIndex(String userIndex) {
        this.userIndex = userIndex;
    }

    public void setValidCodeUrl(String validCodeUrl) {
        this.validCodeUrl = validCodeUrl;
    }

}
