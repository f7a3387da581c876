/*
 * Course home contract: supplies a department id, and receives today's courses, banner ads and
 * parameter beans, each through its own callback.
 */
package com.talvivan.www.subjects.ui.view.course;

import com.talvivan.www.subjects.apiresult.course.GetCourseHomeInfoData;
import com.talvivan.www.subjects.apiresult.course.GetCourseParameterData;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ICourseHomeView extends IView<List<GetCourseHomeInfoData>>{
    //获取传参的 部门id
    String getdept_id();
    //获取今日课程数据成功/失败
    void getTodayCourseSuccess(List<GetCourseHomeInfoData> list);
    void getTodayCourseFailure(String message);
    //获取传参的 广告图片成功
    void onSendSuccessBanner(List<HomeGetAdInfoData> data);
    //获取传参的 所有参数成功/失败
    void getParametersSuccess(List<GetCourseParameterData.InfoBean.DecpBean> beans);
    /**
     * Parameter failures arrive here as a message; the banner load has only a success callback in
     * this contract.
     */
    void getParametersFailure(String message);
}
