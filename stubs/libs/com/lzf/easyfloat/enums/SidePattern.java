// Stand-in for the EasyFloat library (com.lzf.easyfloat): the side a float sits against.
package com.lzf.easyfloat.enums;

import android.view.Gravity;

public enum SidePattern {
    LEFT(Gravity.START | Gravity.CENTER_VERTICAL),
    TOP(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

    private final int gravity;

    SidePattern(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
