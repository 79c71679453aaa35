/*
 * One rent-out entry: string id, int rent_status and long end_time; Deals lists these in
 * rent_out_record.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class RentRecord {
    public String id;
    public int rent_status;
    public long end_time;

    public RentRecord(String id, int rent_status, long end_time) {
        this.id = id;
        this.rent_status = rent_status;
        this.end_time = end_time;
    }
}
