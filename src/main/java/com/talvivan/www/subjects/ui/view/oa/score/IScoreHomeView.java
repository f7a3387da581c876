/*
 * Declares the score-home view, typed on a list of GetScoreHomeInfoData, which supplies one value
 * string.
 */
package com.talvivan.www.subjects.ui.view.oa.score;

import com.talvivan.www.subjects.apiresult.oa.score.GetScoreHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IScoreHomeView extends IView<List<GetScoreHomeInfoData>>{
    String getValue();
}
