/*
 * Turns request objects into JSON bodies with JsonUtil.toJsonBody and sends them, or bodyless
 * calls, to fixed API paths through one RetrofitClient built in the constructor. Each method pairs
 * one hard-coded path with one client method and returns that client's Observable directly. Only
 * rentOut and login check their arguments, returning null instead of an Observable when something
 * required is missing; the others pass arguments on unchecked.
 */
package com.brisarex.wireless.data.source.remote;

import io.reactivex.Observable;

import android.content.Context;

import com.brisarex.wireless.common.net.RetrofitClient;
import com.brisarex.wireless.common.prefs.JsonUtil;
import com.brisarex.wireless.data.source.remote.req.FeedbackItem;
import com.brisarex.wireless.data.source.remote.req.Regist;
import com.brisarex.wireless.data.source.remote.req.Rent;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;
import com.brisarex.wireless.data.source.remote.req.Withdraw;
import com.brisarex.wireless.data.source.remote.req.WithdrawMoney;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class RemoteDataSource {
    private Context context;
    private RetrofitClient httpClient;

    public RemoteDataSource(Context context) {
        this.context = context;
        HashMap<String, String> map = new HashMap<>();
        // Built once from the context with null and an empty map, then shared by every request
        // method below.
        httpClient = RetrofitClient.create(this.context, null, map).initService();
    }

    public Observable getRentOutRecords() {
        return httpClient.getRentRecords("/api/1.0/accounts/rentOutRecords.patchGet");
    }

    public Observable submitFeedback(FeedbackItem f) {
        // The FeedbackItem is serialized whole; none of its fields is checked first.
        RequestBody json = JsonUtil.toJsonBody(f);
        return httpClient.submitDeal("/api/1.0/deals.feedback", json);
    }


    public Observable withdrawAlipay(String s) {
        // The account string is wrapped in WithdrawMoney so it becomes the payee_account field of
        // the object sent.
        RequestBody json = JsonUtil.toJsonBody(new WithdrawMoney(s));
        return httpClient.submitPay("/api/1.0/alipay.withdraw", json);
    }

    public Observable withdrawAccount(String id, long timestamp) {
        RequestBody json = JsonUtil.toJsonBody(new Withdraw(id));
        return httpClient.submitBorrow("/api/1.0/accounts.withdraw", json);
    }

    public Observable register(String studId, String studPwd) {
        // studPwd fills both passwd and confirm_passwd, so the confirmation always equals the
        // password.
        RequestBody json = JsonUtil.toJsonBody(new Regist(studId, studPwd, studPwd));
        return httpClient.login("/api/1.0/users.create", json);
    }


    public Observable rentOut(String studId, String studPwd, List<TimeSlot> timeslot) {
        // Because || short-circuits, size() runs only when both credentials are non-null; then a
        // null timeslot throws NullPointerException, while an empty one returns null like a
        // missing credential.
        if (studId == null || studPwd == null || timeslot.size() == 0)
            return null;
        RequestBody json = JsonUtil.toJsonBody(new Rent(studId,studPwd,timeslot));
        return httpClient.submitRentIn("/api/1.0/accounts.rentOut",json);
    }

    public Observable getFreeAccount() {
        return httpClient.getFree("/api/1.0/accounts.getFree");
    }

    public Observable login(String studId, String studPwd) {
        if (studId == null || studPwd == null)
            return null;
        // Login reuses the registration body, repeating studPwd as confirm_passwd.
        RequestBody json = JsonUtil.toJsonBody(new Regist(studId, studPwd, studPwd));
        return httpClient.register("/api/1.0/users.login", json);
    }

    public Observable rentIn() {
        return httpClient.getRentIn("/api/1.0/accounts.rentIn");

    }

    public Observable getRentInRecords() {
        return httpClient.getBorrowRecords("/api/1.0/accounts/rentInRecords.patchGet");
    }

    public Observable getDeals() {
        return httpClient.getDeals("/api/1.0/deals.patchGet");

    }


    public Observable createAppPay() {
        return httpClient.getPay("/api/1.0/alipay.createAppPay");
    }

    public Observable hasBorrowed() {
        return httpClient.getBorrowed("/api/1.0/accounts.hasBorrowed");
    }

    public Observable getIncome() {
        return httpClient.getIncome("/api/1.0/deals.getIncome");
    }

    public Observable getNewIncome() {
        return httpClient.getNewIncome("/api/1.0/deals.getNewIncome");
    }

    public Observable getDetails() {
        return httpClient.getDetails("/api/1.0/deals.getDetails");

    }
}
