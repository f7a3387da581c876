/*
 * Holds an int status and a String token with plain accessors.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.io.Serializable;

/**
 * The real-name verification: its token and status (-1 refused, 1 passed, 2 not passed).
 */
public class GetAuthenticaInfoData implements Serializable {

    /**
     * A status that was never set reads as 0, which is none of the three values the class comment
     * lists, so 0 can mark a missing status.
     */
    private int verifyStatus;
    private String verifyToken;

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
