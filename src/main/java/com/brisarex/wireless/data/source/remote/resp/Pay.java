/*
 * Wraps one order_string value that its constructor sets.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class Pay {
    public String order_string;

    public Pay(String order_string) {
        this.order_string = order_string;
    }
}
