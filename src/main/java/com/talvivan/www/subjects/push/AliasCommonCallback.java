/*
 * Stores an alias string alongside a push `CommonCallback` so the result handler can read it
 * later.
 */
package com.talvivan.www.subjects.push;

import com.alibaba.sdk.android.push.CommonCallback;

public abstract class AliasCommonCallback implements CommonCallback {
    String alias;

    public AliasCommonCallback(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
