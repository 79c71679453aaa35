/*
 * Carries the single id that withdrawAccount sends.
 */
package com.brisarex.wireless.data.source.remote.req;

public class Withdraw {

    public String id;

    public Withdraw(String id) {
        this.id = id;
    }
}
