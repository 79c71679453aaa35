/*
 * Two public long values, amount and available, with no explicit constructor.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class GetIncome {
    public long amount;
    public long available;

}
