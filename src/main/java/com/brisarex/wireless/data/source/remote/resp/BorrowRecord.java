/*
 * One rent-in entry with expiry time, boolean status and id; Deals lists these in rent_in_record.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class BorrowRecord {
    public long expire_time;
    public boolean status;
    public String id;

    public BorrowRecord(long time, boolean status, String id) {
        this.expire_time = time;
        this.status = status;
        this.id = id;
    }
}
