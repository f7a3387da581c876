/*
 * A view over List<GetHeadHuntingHomeInfoData> that also supplies start and end bounds as raw
 * strings; this contract enforces no format on them.
 */
package com.talvivan.www.subjects.ui.view.headhunting;

import com.talvivan.www.subjects.apiresult.headhunting.GetHeadHuntingHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IHeadHuntingHomeView extends IView<List<GetHeadHuntingHomeInfoData>> {

    String getstart_time();

    String getend_time();
}
