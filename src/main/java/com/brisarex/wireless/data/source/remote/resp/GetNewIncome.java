/*
 * One public long, new_income, with no explicit constructor.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class GetNewIncome {

    public long new_income;

}
