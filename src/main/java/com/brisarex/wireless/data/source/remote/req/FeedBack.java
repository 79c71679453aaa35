/*
 * Pairs a list of FeedbackItem entries with one text string, stored from the feedback argument.
 */
package com.brisarex.wireless.data.source.remote.req;

import java.util.List;

public class FeedBack {
    public List<FeedbackItem> list;
    public String text;

    public FeedBack(List<FeedbackItem> list, String feedback) {
        this.list = list;
        this.text = feedback;
    }
}
