/*
 * One time and amount entry tagged by type, where TYPE_WITHDRAW is 0 and TYPE_DEAL is 1; the
 * constructor accepts any int.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class Detail {
    public static final int TYPE_WITHDRAW = 0;
    public static final int TYPE_DEAL = 1;

    public long time;
    public long amount;
    public int type;

    public Detail(long time, long amount, int type) {
        this.time = time;
        this.amount = amount;
        this.type = type;
    }
}
