/*
 * Bundles rent-out records as RentRecord and rent-in records as BorrowRecord; the constructor
 * stores both list references as given.
 */
package com.brisarex.wireless.data.source.remote.resp;

import java.util.List;

public class Deals {
    public List<RentRecord> rent_out_record;
    public List<BorrowRecord> rent_in_record;

    public Deals(List<RentRecord> rent_out_record, List<BorrowRecord> rent_in_record) {
        this.rent_out_record = rent_out_record;
        this.rent_in_record = rent_in_record;
    }
}
