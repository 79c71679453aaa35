/*
 * A single deal as a long deal_time and a long amount; Details lists these in deal_record.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class DealRecord {
    public long deal_time;
    public long amount;

    public DealRecord(long deal_time, long amount) {
        this.deal_time = deal_time;
        this.amount = amount;
    }
}
