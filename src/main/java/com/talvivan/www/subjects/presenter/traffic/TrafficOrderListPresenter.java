/*
 * Drives a paged list of orders for one of two categories and cancels single orders, reporting
 * back through the attached list view. Each request posts the user id and token from the view to
 * the same endpoint, with a "service" parameter that picks the operation. In `load`, the page
 * being requested decides the result path: page 1 goes through the refresh handlers and any other
 * page through the load-more handlers. `curPage` is the only state shared between calls, and it
 * moves forward only when a response reports success. Every callback checks that the view is still
 * attached before touching it.
 */
package com.talvivan.www.subjects.presenter.traffic;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.traffic.TrafficOrder;
import com.talvivan.www.subjects.ui.view.traffic.ITrafficOrderListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class TrafficOrderListPresenter extends ABasePresenter<ITrafficOrderListView>{

    /**
     * Last page loaded successfully: 0 before any load, 1 after a successful refresh, otherwise
     * the last page of a successful load-more.
     */
    int curPage = 0;
    /**
     * Index into `types`: 0 sends "community", and any other value sends "live".
     */
    int type = 0;
    int PAGE_SIZE = 10;

    String[] types = {"community", "live"};

    public void setType(int type) {
        this.type = type;
    }

    /**
     * With `isRefresh` false and `curPage` still 0, the request is for page 1, so it is handled as
     * a refresh rather than a load-more.
     */
    public void load(final boolean isRefresh) {
        int load_page = curPage + 1;
        if (isRefresh) {
            load_page = 1;
        }
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("type", type == 0 ? types[0] : types[1]);
        params.put("page", load_page+"");
        params.put("pagesize", PAGE_SIZE+"");
        // A final copy lets the anonymous callback know which page it answers, since `curPage`
        // only changes after a success.
        final int page = load_page;
        EasyHttp.post("/open/Public/")
                .params("service", "Taoke.list")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<TrafficOrder.TrafficOrderListResp>, TrafficOrder.TrafficOrderListResp>(new SimpleCallBack<TrafficOrder.TrafficOrderListResp>() {
                    @Override
                    public void onError(ApiException e) {
                        // The response can arrive after the view has detached, and `getmMvpView()`
                        // must not be used then.
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if (page == 1) {
                                refreshError(e);
                            } else {
                                loadMoreError(e);
                            }
                        }
                    }
                    @Override
                    public void onSuccess(TrafficOrder.TrafficOrderListResp resp) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if (page == 1) {
                                refreshSuccess(resp);
                            } else {
                                loadMoreSuccess(resp, page);
                            }
                        }
                    }
                }) {
                });
    }

    //是否已无更多数据
    boolean isNotMore(String total, String page) {
        // Example with PAGE_SIZE 10 and total "25": page "2" gives 20 < 25 (more to load), and
        // page "3" gives 30 >= 25 (no more). Text that does not parse returns false, so loading
        // stays enabled.
        try {
            int totalCount = Integer.valueOf(total).intValue();
            int currentTotal = Integer.valueOf(page).intValue() * PAGE_SIZE;
            if (currentTotal >= totalCount) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    void refreshError(ApiException e) {
        // Messages are matched by exact text. The domain-resolution failure becomes a generic
        // network prompt, and the two login messages go to `onLoginFailure` instead of the normal
        // failure path.
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }

    void loadMoreError(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            // Same mapping as `refreshError`, but failures go to the load-more channel with code
            // -1.
            getmMvpView().loadMoreFailure(-1, "请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().loadMoreFailure(-1, e.getMessage());
        }
    }

    void refreshSuccess(TrafficOrder.TrafficOrderListResp tBean) {
        if (tBean != null) {
            // Only code 0 counts as success; any other code shows the server message and the empty
            // state.
            if (tBean.getCode() == 0) {
                curPage = 1;

                // The view gets the data first, then the empty or not-more state is decided from
                // the list size and the paging numbers.
                getmMvpView().onRequestSuccess(tBean);

                if (tBean.getList() == null || tBean.getList().size() == 0) {
                    getmMvpView().showEmpty();
                } else {
                    getmMvpView().hideEmpty();
                    if (isNotMore(tBean.getTotal(), tBean.getPage())) {
                        getmMvpView().setNotMore();
                    }
                }
            } else {
                getmMvpView().onRequestFailure(tBean.getMsg());
                getmMvpView().showEmpty();
            }
        } else {
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }

    void loadMoreSuccess(TrafficOrder.TrafficOrderListResp tBean, int page) {
        if (tBean != null) {
            if (tBean.getCode() == 0) {
                // Because `curPage` advances only here, a failed load-more repeats the same page
                // on the next call.
                curPage = page;

                getmMvpView().loadMoreComplete(tBean);
                getmMvpView().hideEmpty();

                try {
                    if (isNotMore(tBean.getTotal(), tBean.getPage())) {
                        getmMvpView().setNotMore();
                    }
                } catch (Exception e) {
                }
            } else {
                // A non-zero code also marks the list as having no more data, so the view stops
                // requesting pages after a server-side refusal.
                getmMvpView().setNotMore();
                getmMvpView().loadMoreFailure(tBean.getCode(), tBean.getMsg());
            }
        } else {
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
        }
    }

    /**
     * Cancels the order identified by both its id and its number ("pno"), with a progress dialog
     * tied to `mBackCancelProgressDialog` while the request runs.
     */
    public void cancelOrder(final int id, final String orderNo) {
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id +"");
        params.put("pno", orderNo);
        EasyHttp.post("/open/Public/")
                .params("service", "Taoke.cancelOrder")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The parent callback handles the dialog on error before the message is
                        // mapped the same way as in `refreshError`.
                        super.onError(e);
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onSuccess(CommonSimpleData customApiResult) {
                        if (isViewAttached()) {
                            if (customApiResult != null) {
                                if (customApiResult.getCode() == 0) {
                                    // The event carries the order number so other subscribers can
                                    // update, and `onCancelOrder` lets this list remove the row by
                                    // id.
                                    EventBus.getDefault().post(new EventType("event_cancel_traffic_order", orderNo));
                                    getmMvpView().toast("取消成功");
                                    getmMvpView().onCancelOrder(id, orderNo);
                                } else {
                                    getmMvpView().toast(customApiResult.getMsg());
                                }
                            } else {
                                getmMvpView().toast("请求出错了~");
                            }
                            // Marks the request complete so the progress dialog ends on the
                            // success path as well.
                            onCompleted();
                        }
                    }
                }) {
                });
    }
}
