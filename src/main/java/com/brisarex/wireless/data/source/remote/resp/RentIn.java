/*
 * Groups the stud_id, passwd and code strings, with no explicit constructor.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class RentIn {
    public String stud_id;
    public String passwd;
    public String code;
}
