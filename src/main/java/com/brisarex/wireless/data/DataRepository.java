package com.brisarex.wireless.data;

import a.a.f_2;

import com.brisarex.wireless.BaseApplication;
import com.brisarex.wireless.data.source.remote.RemoteDataSource;
import com.brisarex.wireless.data.source.remote.req.FeedbackItem;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;

import java.util.List;

/**
 * Single shared entry point for data calls. Each method forwards to one RemoteDataSource and
 * returns its result unchanged.
 */
public class DataRepository {
    private static DataRepository instance = null;
    /**
     * Created with the application instance, once per repository.
     */
    private RemoteDataSource remoteSource
            = new RemoteDataSource(BaseApplication.getInstance());
    public static int count = 0;
    private DataRepository() {}

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    public f_2 submitFeedback(FeedbackItem f) {
        return remoteSource.submitFeedback(f);
    }

    public f_2 withdrawAlipay(String s) {
        return remoteSource.withdrawAlipay(s);
    }

    public f_2 withdrawAccount(String id, long timestamp) {
        return remoteSource.withdrawAccount(id,timestamp);
    }

    public f_2 register(String studId, String studPwd) {
        return remoteSource.register(studId, studPwd);
    }

    /**
     * May return null: the remote source sends nothing when the id or password is null, or when
     * the slot list is empty.
     */
    public f_2 rentOut(String studId, String studPwd, List<TimeSlot> l) {
        return remoteSource.rentOut(studId, studPwd, l);
    }

    public f_2 getRentOutRecords() {
        return remoteSource.getRentOutRecords();
    }

    /**
     * May return null without a request when either credential is null.
     */
    public f_2 login(String studId, String studPwd) {
        return remoteSource.login(studId, studPwd);
    }

    public f_2 getFreeAccount() {
        return remoteSource.getFreeAccount();
    }

    public f_2 rentIn() {
        return remoteSource.rentIn();
    }

    public f_2 getRentInRecords() {
        return remoteSource.getRentInRecords();
    }

    public f_2 getDeals() {
        return remoteSource.getDeals();
    }

    public f_2 hasBorrowed() {
        return remoteSource.hasBorrowed();
    }

    public f_2 createAppPay() {
        return remoteSource.createAppPay();
    }

    public f_2 getIncome() {
        return remoteSource.getIncome();
    }

    public f_2 getNewIncome() {
        return remoteSource.getNewIncome();
    }

    public f_2 getDetails() {
        return remoteSource.getDetails();
    }
}
