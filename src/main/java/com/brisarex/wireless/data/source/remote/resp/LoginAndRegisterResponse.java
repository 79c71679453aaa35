/*
 * Carries a single jwt string, with a getter but no setter or constructor.
 */
package com.brisarex.wireless.data.source.remote.resp;

/**
 * The token that users.login and users.create answer.
 */
public class LoginAndRegisterResponse {
    private String jwt;

    public String getJwt() {
        return jwt;
    }
}
