/*
 * Single shared gateway that passes each request straight to one RemoteDataSource and returns that
 * source's Observable unchanged. getInstance creates the repository on first use, and that
 * construction also builds the RemoteDataSource with BaseApplication.getInstance() as its context.
 * No method here adds checks, caching or mapping, so argument rules and null results come from
 * RemoteDataSource.
 */
package com.brisarex.wireless.data;

import io.reactivex.Observable;

import com.brisarex.wireless.BaseApplication;
import com.brisarex.wireless.data.source.remote.RemoteDataSource;
import com.brisarex.wireless.data.source.remote.req.FeedbackItem;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;

import java.util.List;

public class DataRepository {
    private static DataRepository instance = null;
    private RemoteDataSource remoteSource
            = new RemoteDataSource(BaseApplication.getInstance());
    public static int count = 0;
    private DataRepository() {}

    /**
     * Creates the repository on the first call and returns that same object on every later call.
     */
    public static DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    public Observable submitFeedback(FeedbackItem f) {
        return remoteSource.submitFeedback(f);
    }

    public Observable withdrawAlipay(String s) {
        return remoteSource.withdrawAlipay(s);
    }

    public Observable withdrawAccount(String id, long timestamp) {
        return remoteSource.withdrawAccount(id,timestamp);
    }

    public Observable register(String studId, String studPwd) {
        return remoteSource.register(studId, studPwd);
    }

    /**
     * Returns null instead of an Observable when studId or studPwd is null or l is empty; with
     * both credentials set, a null l throws NullPointerException.
     */
    public Observable rentOut(String studId, String studPwd, List<TimeSlot> l) {
        return remoteSource.rentOut(studId, studPwd, l);
    }

    public Observable getRentOutRecords() {
        return remoteSource.getRentOutRecords();
    }

    /**
     * Returns null when studId or studPwd is null, so callers must check the result before
     * subscribing.
     */
    public Observable login(String studId, String studPwd) {
        return remoteSource.login(studId, studPwd);
    }

    public Observable getFreeAccount() {
        return remoteSource.getFreeAccount();
    }

    public Observable rentIn() {
        return remoteSource.rentIn();
    }

    public Observable getRentInRecords() {
        return remoteSource.getRentInRecords();
    }

    public Observable getDeals() {
        return remoteSource.getDeals();
    }

    public Observable hasBorrowed() {
        return remoteSource.hasBorrowed();
    }

    public Observable createAppPay() {
        return remoteSource.createAppPay();
    }

    public Observable getIncome() {
        return remoteSource.getIncome();
    }

    public Observable getNewIncome() {
        return remoteSource.getNewIncome();
    }

    public Observable getDetails() {
        return remoteSource.getDetails();
    }
}
