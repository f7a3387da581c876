package com.talvivan.www.subjects.utils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Playback kernel that the course and video screens hand to their players (setUp(..., JZMediaExo.class)).
 * It plays through the player library's own MediaPlayer kernel; no other media engine is in the build.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
