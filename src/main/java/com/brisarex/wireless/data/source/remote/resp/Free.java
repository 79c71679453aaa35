/*
 * Two boolean flags, is_available and can_borrow, with no explicit constructor.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class Free {
    public boolean is_available;
    public boolean can_borrow;
}
