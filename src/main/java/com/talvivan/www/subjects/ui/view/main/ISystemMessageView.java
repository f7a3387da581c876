/*
 * Screen contract whose result is a list of GetSystemMessageInfoData; it supplies start and end
 * times as strings.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetSystemMessageInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * 系统消息
 */
public interface ISystemMessageView extends IView<List<GetSystemMessageInfoData>> {
    String getstart_time();
    String getend_time();
}
