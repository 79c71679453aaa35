/*
 * Credentials object used by both register and login, which put the same password into passwd and
 * confirm_passwd.
 */
package com.brisarex.wireless.data.source.remote.req;

public class Regist {
    public String username;
    public String passwd;
    public String confirm_passwd;

    public Regist(String studId, String studPwd, String confirmPasswd) {
        this.username = studId;
        this.passwd = studPwd;
        this.confirm_passwd = confirmPasswd;
    }
}
