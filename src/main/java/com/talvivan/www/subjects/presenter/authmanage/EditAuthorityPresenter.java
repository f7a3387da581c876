/*
 * Loads the permission details for one target user (touid) and account (account_id) from
 * Permissions.GetPermissionsInfo. On a refresh that has not yet fetched the employer and order
 * choices, it first calls Permissions.GetPermissionsSelect and shows the permission info only
 * after that call succeeds. getedCompany records that success, so later refreshes show the info at
 * once. save posts the edited permissions as a JSON string. touid and account_id must be set
 * before load or save, since both send them as they stand.
 */
package com.talvivan.www.subjects.presenter.authmanage;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.authmanage.EmpowerData;
import com.talvivan.www.subjects.apiresult.authmanage.EmpowerResp;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.EmployerOrdersResp;
import com.talvivan.www.subjects.ui.view.authmanage.IEditAuthorityView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class EditAuthorityPresenter extends ABasePresenter<IEditAuthorityView<EmpowerData>> {
    /**
     * Set to 1 on a successful refresh and to the confirmed page on a successful load-more; it
     * changes only on code 0.
     */
    int curpage = 0;

    String word = "";

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Empty until set; sent by both load and save.
     */
    String touid = "";
    String account_id = "";

    /**
     * Only the credentials, touid and account_id are posted. The refresh flag decides which
     * handler gets the result.
     */
    public void load(final boolean refresh) {

        int page = refresh ? 1 : curpage + 1;

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("touid", touid);
        httpParams.put("account_id", account_id);

        LogUtil.error("获取权限信息", "httpParams" + httpParams.toString());

        // Kept so that loadMoreSuccess can record this page in curpage once it is confirmed.
        final int finalPage = page;
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Permissions.GetPermissionsInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<EmpowerResp>, EmpowerResp>(new SimpleCallBack<EmpowerResp>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if (refresh)
                                refreshError(e);
                            else
                                loadMoreError(e);
                        }
                    }

                    @Override
                    public void onSuccess(EmpowerResp empowerResp) {
                        // On refresh, loadFinish is left to refreshSuccess or, when the order
                        // lists are still needed, to loadOrders' callbacks, so the indicator stays
                        // up across both requests.
                        if (isViewAttached()) {
                            if (refresh)
                                refreshSuccess(empowerResp);
                            else {
                                getmMvpView().loadFinish();
                                loadMoreSuccess(empowerResp, finalPage);
                            }
                        }
                    }
                }) {
                });

    }

    /**
     * Also used by loadOrders' error path, so a failure of the second request is reported as a
     * refresh failure.
     */
    void refreshError(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期")
                || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().showEmpty();
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }

    /**
     * Maps errors as refreshError does, but reports through loadMoreFailure with the exception
     * code; the fallback branch also shows the empty state.
     */
    void loadMoreError(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().loadMoreFailure(e.getCode(), "请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期")
                || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().showEmpty();
            getmMvpView().loadMoreFailure(e.getCode(), e.getMessage());
        }
    }

    //获取雇主列表用
    boolean getedCompany = false;

    /**
     * Code 0 with getedCompany false hands the response to loadOrders and shows nothing yet. With
     * getedCompany true, the info is shown at once. A nonzero code or a null body ends loading and
     * reports failure, and only the nonzero case shows the empty state.
     */
    void refreshSuccess(EmpowerResp listResult) {

        if (listResult != null) {
            if (listResult.getCode() == 0) {
                //获取雇主列表
                if (!getedCompany) {
                    // The response is passed along so its info reaches the view only after the
                    // order lists arrive.
                    loadOrders(listResult);
                } else//雇主列表已经获取
                    {
                    getmMvpView().loadFinish();
                    curpage = 1;
                    ((IEditAuthorityView)getmMvpView()).onRequestSuccess(listResult.getInfo());
                    getmMvpView().hideEmpty();
                }
            } else {
                getmMvpView().loadFinish();
                getmMvpView().showEmpty();
                getmMvpView().onRequestFailure(listResult.getMsg());
            }
        } else {
            getmMvpView().loadFinish();
            getmMvpView().onRequestFailure("请求出错了~");
        }

    }

    /**
     * On code 0, curpage advances to the confirmed page; otherwise the server code, or -1 for a
     * null body, goes to loadMoreFailure.
     */
    void loadMoreSuccess(EmpowerResp listResult, int page) {

        if (listResult != null) {
            if (listResult.getCode() == 0) {

                curpage = page;

                ((IEditAuthorityView)getmMvpView()).loadMoreComplete(listResult.getInfo());

            } else {
                getmMvpView().loadMoreFailure(listResult.getCode(), listResult.getMsg());
            }
        } else {

            // no response body, so there is no server code to report
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
        }

    }

    //获取雇主列表和雇主订单编号列表
    public void loadOrders(final EmpowerResp listResult) {

        // Sends only the credentials. listResult is the permission response already received, held
        // until this request settles.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        LogUtil.error("获取雇主列表和雇主订单编号列表", "httpParams" + httpParams.toString());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Permissions.GetPermissionsSelect")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<EmployerOrdersResp>, EmployerOrdersResp>(new SimpleCallBack<EmployerOrdersResp>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            refreshError(e);
                        }
                    }

                    @Override
                    public void onSuccess(EmployerOrdersResp employerOrdersResp) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if (employerOrdersResp != null) {
                                if (employerOrdersResp.getCode() == 0) {
                                    // Set only here and only on code 0, so a failed second request
                                    // leaves it false and the next refresh asks for the order
                                    // lists again.
                                    getedCompany = true;

                                    ((IEditAuthorityView)getmMvpView()).setOrders(employerOrdersResp.getInfo());

                                    // setOrders runs before onRequestSuccess, so the view already
                                    // has its employer and order choices when it binds the
                                    // permission info.
                                    curpage = 1;
                                    ((IEditAuthorityView)getmMvpView()).onRequestSuccess(listResult.getInfo());
                                    getmMvpView().hideEmpty();
                                } else {
                                    // On a nonzero code, the permission info in listResult is not
                                    // shown; only the server's msg reaches the view, and the empty
                                    // state is left as it is.
                                    getmMvpView().onRequestFailure(employerOrdersResp.getMsg());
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
     * json is sent unchanged as per_json_data, so the caller must build it. saveResult gets true
     * with the server's msg only on code 0; every other outcome gets false.
     */
    public void save(String json) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("touid", touid);
        httpParams.put("account_id", account_id);
        httpParams.put("per_json_data", json);

        LogUtil.error("保存授权信息", "httpParams" + httpParams.toString());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Permissions.EditPermissionsInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The base progress callback handles the error before the mapped
                            // result is sent to saveResult.
                            super.onError(e);
                            {
                                if(e.getMessage().equals("无法解析该域名")){
                                    getmMvpView().saveResult(false,"请检查网络!");
                                }
                                else if(e.getMessage().equals("非法请求：登录信息过期")
                                        || e.getMessage().equals("非法请求：未登录"))
                                {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                }
                                else
                                    getmMvpView().saveResult(false,"请求出错了~");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData empowerData) {
                        if (isViewAttached()) {
                            if(empowerData != null)
                            {
                                if(empowerData.getCode() == 0)
                                {
                                    getmMvpView().saveResult(true,empowerData.getMsg());
                                }
                                else
                                    getmMvpView().saveResult(false,empowerData.getMsg());
                            }
                            else
                                getmMvpView().saveResult(false,"请求出错了~");
                        }
                    }
                }) {
                });
    }


}
