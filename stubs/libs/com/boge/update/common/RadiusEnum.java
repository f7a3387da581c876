// Stand-in for the update dialog library (com.boge.update): the corner radius of the dialog.
package com.boge.update.common;

public enum RadiusEnum {
    UPDATE_RADIUS_10(10);

    private final int radiusDp;

    RadiusEnum(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    public int getRadiusDp() {
        return radiusDp;
    }
}
