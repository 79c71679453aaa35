/*
 * A single withdrawal as a long withdraw_time and a long amount; Details lists these in
 * withdraw_record.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class WithdrawRecord {
    public long withdraw_time;
    public long amount;

    public WithdrawRecord(long withdraw_time, long amount) {
        this.withdraw_time = withdraw_time;
        this.amount = amount;
    }
}
