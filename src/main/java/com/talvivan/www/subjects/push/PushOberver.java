/*
 * Receives the key/value extras of a push message for callers that implement it.
 */
package com.talvivan.www.subjects.push;

import java.util.Map;

public interface PushOberver {
    void notifypush(Map<String, String> map);
}
