/*
 * Holds one deal row for the feedback list: its id, an end or expiry time in seconds, its kind,
 * and a status code or an availability flag, depending on the constructor.
 */
package com.brisarex.wireless.page.personal.feedback;

public class FeedbackRecord {
   public String recordId;
   public long endTime;
   public int status;
   // 1 marks a rent-out record, 2 a borrow record
   public int kind;
   public boolean available;

   /**
    * Leaves available false.
    */
   public FeedbackRecord(String id, long endTime, int status, int kind){
       recordId = id;
       this.endTime = endTime;
       this.status = status;
       this.kind = kind;
   }

    /**
     * Leaves status at 0.
     */
    public FeedbackRecord(String id, long endTime, boolean available, int kind){
        recordId = id;
        this.endTime = endTime;
        this.available = available;
        this.kind = kind;
    }
}
