/*
 * Groups six payment-order fields, app id, sign, nonce string, timestamp, partner id and prepay
 * id, which the one constructor sets together; the timestamp is a long and the rest are strings.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class CreatePay {
    public String appid;
    public String sign;
    public String noncestr;
    public long timestamp;
    public String partnerid;
    public String prepayid;

    public CreatePay(String appid, String sign, String noncestr, long timestamp, String partnerid, String prepayid) {
        this.appid = appid;
        this.sign = sign;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
    }
}
