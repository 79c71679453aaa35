/*
 * One interval as a long start and end pair; nothing checks that start precedes end.
 */
package com.brisarex.wireless.data.source.remote.req;

public class TimeSlot {
    public long start_time;
    public long end_time;


    public TimeSlot(long startTime, long endTime) {
        this.start_time = startTime;
        this.end_time = endTime;
    }
}
