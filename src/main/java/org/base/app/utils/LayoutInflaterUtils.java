/*
 * Inflates a layout with no parent, so the root's layout_ attributes are ignored and nothing is
 * attached.
 */
package org.base.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates a layout without a parent.
 */
public class LayoutInflaterUtils {

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
