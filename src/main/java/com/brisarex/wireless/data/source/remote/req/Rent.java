/*
 * Body for rentOut holding id, password and time slots; RemoteDataSource builds it only with
 * non-null credentials and a non-empty list.
 */
package com.brisarex.wireless.data.source.remote.req;

import java.util.List;

public class Rent {
    public String stud_id;
    public String passwd;
    public List<TimeSlot> time_slots;

    public Rent(String studId, String studPwd, List<TimeSlot> timeSlots) {
        this.stud_id = studId;
        this.passwd = studPwd;
        this.time_slots = timeSlots;
    }
}
