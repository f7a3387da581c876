/*
 * A contract over List<GetCompanyInfoData> in which banners, GetHireConditionInfoData, two kinds
 * of condition data and cases each arrive through a separate callback.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCompanyInfoData;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * 首页界面需要实现的方法
 */
public interface IHomeView extends IView<List<GetCompanyInfoData>> {

    void onSendSuccessBanner(List<HomeGetAdInfoData> listData);

    void onSendSuccessAllusion(GetHireConditionInfoData listData);

    void onSendSuccessCondition(GetRetrievalInfoBean listData);

    /**
     * Overloads the method above by parameter type only, so a call with a bare null argument is
     * ambiguous and will not compile unless the argument is cast.
     */
    void onSendSuccessCondition(GetAllRetrievalInfoBean listData);

    void onSendSuccessCase(List<GetAllWorkListBean> listData);

    void onSendFailureCase(String msg);

    void onSendFailureCondition(String msg);
}
