// Stand-in for Banner 1.4 (com.youth.banner): only the members this app calls.
package com.youth.banner;

public final class BannerConfig {

    /** Indicator gravity: centred at the bottom (5 is left, 7 is right). */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
