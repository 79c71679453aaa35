/*
 * Holds the payee_account string that withdrawAlipay sends as its only field.
 */
package com.brisarex.wireless.data.source.remote.req;

public class WithdrawMoney {
    public String payee_account;

    public WithdrawMoney(String payee_account) {
        this.payee_account = payee_account;
    }
}
