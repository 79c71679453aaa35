/*
 * Pairs withdrawal records with deal records, each a list of long time and amount entries, storing
 * both references as given.
 */
package com.brisarex.wireless.data.source.remote.resp;

import java.util.List;

public class Details {

    public List<WithdrawRecord> withdraw_record;
    public List<DealRecord> deal_record;

    public Details(List<WithdrawRecord> withdraw_record, List<DealRecord> deal_record) {
        this.withdraw_record = withdraw_record;
        this.deal_record = deal_record;
    }
}
