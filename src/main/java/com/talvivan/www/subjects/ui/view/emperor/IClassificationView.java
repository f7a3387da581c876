/*
 * Supplies a hire id and the chosen category JSON as strings, and receives the work type list or a
 * failure message.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IClassificationView extends IView<String> {

    //获取传递过来的 HIRE_ID
    String gethire_id();

    //获取类别JSON数据 并选择好了的 pid类别
    String gettype_json_data();

    //选择岗位 所有类别成功/失败
    void getWorkTypeSuccess(List<Bean> b);
    void getWorkTypeFailure(String message);
}
