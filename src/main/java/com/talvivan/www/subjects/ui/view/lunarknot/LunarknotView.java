/*
 * Typed to LunarknotInfo; it receives a list of LunarknotList, a switch result given as a new int
 * status plus a boolean, and the info after a successful open.
 */
package com.talvivan.www.subjects.ui.view.lunarknot;

import com.talvivan.www.subjects.model.Lunar_knot.LunarknotInfo;
import com.talvivan.www.subjects.model.Lunar_knot.LunarknotList;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface LunarknotView extends IView<LunarknotInfo> {
    void getLunarknotList(List<LunarknotList> data);

    void getLunarknotSwitch(int newStatus, boolean b);

    void openLunarknotSuccess(LunarknotInfo info);
}
