/*
 * Turns the map an Alipay authorisation returns into three fields: resultStatus is copied from the
 * map, while result_code and auth_code are picked out of the map's result text by splitting it on
 * '&' and then at '='.
 */
package com.talvivan.www.subjects.payutil.alipay;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: resultStatus, and result_code and auth_code read from the
 * result text ("key=value&key=value"; removeBrackets drops the quotes around the values).
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * A null map, or a map with no result entry, returns early and leaves the fields it did not
     * reach null instead of throwing.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Pairs without '=' are skipped; the value is everything after the first '=', so a
            // value that itself holds '=' stays whole.
            int equals = pair.indexOf('=');
            if (equals < 0) {
                continue;
            }
            String value = pair.substring(equals + 1);
            // Quotes are stripped only when both ends are quote marks and the value has at least
            // two characters: the text 200 wrapped in quotes becomes 200, while a lone quote mark
            // is kept.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys are matched together with their '=', so a longer key that merely starts with
            // result_code is not taken; when a key repeats, the last pair wins.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
