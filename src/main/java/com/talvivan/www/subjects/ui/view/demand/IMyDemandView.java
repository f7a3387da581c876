/*
 * Request view typed on String; the demand list itself arrives through getDemandList instead.
 */
package com.talvivan.www.subjects.ui.view.demand;

import com.talvivan.www.subjects.model.demand.MydemandList;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMyDemandView extends IView<String>{
//    获取需求界面列表成功
    void getDemandList(List<MydemandList> list);
}
