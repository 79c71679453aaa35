/*
 * Holds one boolean status field and has only the implicit no-argument constructor.
 */
package com.brisarex.wireless.data.source.remote.resp;

public class Borrowed {
    public boolean status;

}
