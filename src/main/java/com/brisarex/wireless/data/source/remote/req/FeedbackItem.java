/*
 * Request object that submitFeedback serializes whole: two string lists, accounts and deals, plus
 * free text.
 */
package com.brisarex.wireless.data.source.remote.req;

import java.util.List;

public class FeedbackItem {
    public List<String> accounts;
    public List<String> deals;
    public String text;

    public FeedbackItem(List<String> accounts, List<String> deals, String text) {
        this.accounts = accounts;
        this.deals = deals;
        this.text = text;
    }
}
