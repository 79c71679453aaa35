/*
 * Holds a stud_id and passwd string pair, with no explicit constructor.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class GetByCode {
    public String stud_id;
    public String passwd;
}
