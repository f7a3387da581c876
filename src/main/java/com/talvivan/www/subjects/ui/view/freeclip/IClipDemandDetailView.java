/*
 * Defines what a view receives while showing one demand: the demand itself, form options, a list
 * of review steps, and calls with no arguments once a cancel or delete completes.
 */
package com.talvivan.www.subjects.ui.view.freeclip;

import com.talvivan.www.subjects.apiresult.freeclip.FormOptionsResp;
import com.talvivan.www.subjects.apiresult.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.apiresult.freeclip.ReviewProcess;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * 免费剪片需求详情以及取消,删除
 */
public interface IClipDemandDetailView extends IView<String> {
    void onGetDetail(FreeClipDemand demand);

    void setOptions(FormOptionsResp options);

    void setProcess(List<ReviewProcess> processes);

    void onCancelSuccess();

    void deleteSuccess();

}
