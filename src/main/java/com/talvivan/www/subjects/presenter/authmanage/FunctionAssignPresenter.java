/*
 * Loads the current user's function-permission list and prepares it for display in one pass. load
 * posts the user id and token with service Permissions.GetFuncList. On a response with code 0 it
 * calls spanAssignment, which sets a column span on every ChilauthBean in every ChilauthGroup, and
 * then hands that same result object to the view. Both callbacks end the view's loading state
 * first and do nothing if the view is no longer attached.
 */
package com.talvivan.www.subjects.presenter.authmanage;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.authmanage.ChilauthBean;
import com.talvivan.www.subjects.apiresult.authmanage.ChilauthGroup;
import com.talvivan.www.subjects.apiresult.authmanage.FunctionAssignData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.authmanage.IFunctionAssignView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.Arrays;
import java.util.List;

public class FunctionAssignPresenter extends ABasePresenter<IFunctionAssignView<FunctionAssignData>> {

    /**
     * Codes are matched exactly and case-sensitively against ChilauthBean.getCode(). These items
     * get span 3 and all others get span 2.
     */
    private final List<String> special = Arrays.asList("daywork","daystatus","taskwork","addworkreport");

    public void load(){
        //获取 基本数据了
        final HttpParams httpParams = new HttpParams();
        //用户ID
        httpParams.put("user_id", getmMvpView().getUserId_2());
        //token
        httpParams.put("token", getmMvpView().getUserToken());
        LogUtil.error("获取功能列表","httpParams"+httpParams.toString());
        // The empty braces after the CallBackProxy make an anonymous subclass, so its generic type
        // arguments stay in the class's superclass signature at runtime.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Permissions.GetFuncList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<FunctionAssignData>, FunctionAssignData>(new SimpleCallBack<FunctionAssignData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(FunctionAssignData result) {

                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if (result != null) {
                                // A non-null body with a nonzero code is a server refusal, so its
                                // own message is shown instead of the data.
                                if (result.getCode() == 0) {

                                    // Spans are written into the beans in place, so this must run
                                    // before onRequestSuccess for the view to see them.
                                    spanAssignment(result);

                                    getmMvpView().onRequestSuccess(result);
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 按功能编码设置每一项所占的列数
     * @param result
     */
    void spanAssignment(FunctionAssignData result){
        List<ChilauthGroup> chilauthGroups = result.getInfo();
        // A null info list, or a null chilauth list in a group, is skipped rather than treated as
        // an error, and those beans keep whatever span they had.
        if(chilauthGroups!=null){
            for(int i=0;i<chilauthGroups.size();i++){
                List<ChilauthBean> upauths = chilauthGroups.get(i).getChilauth();
                if(upauths!=null){
                    for(int k=0;k<upauths.size();k++){
                        ChilauthBean chilauthBean = upauths.get(k);
                        // A null code is not found, because Arrays.asList's contains handles null,
                        // so it gets span 2. For example, code "taskwork" gives 3 and "report"
                        // gives 2.
                        if(special.contains(chilauthBean.getCode())){
                            chilauthBean.setSpan(3);
                        }else{
                            chilauthBean.setSpan(2);
                        }
                    }
                }
            }
        }
    }

}
