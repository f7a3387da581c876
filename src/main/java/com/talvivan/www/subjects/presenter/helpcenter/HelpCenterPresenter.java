/*
 * Fetches the help-center banner list and hands it to an attached view. loadBanner sends only the
 * port and service parameters, with no user id or token, and does nothing if no view is attached
 * when it is called. The callback checks attachment again, gives image URLs that start with two
 * slashes an explicit http scheme, and passes the list to setBannerData. Errors are sorted by
 * exact message text into network, login and generic banner failures.
 */
package com.talvivan.www.subjects.presenter.helpcenter;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.helpcenter.BannerBean;
import com.talvivan.www.subjects.apiresult.helpcenter.BannerCollection;
import com.talvivan.www.subjects.apiresult.helpcenter.HelpCenterData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.helpcenter.IHelpCenterView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class HelpCenterPresenter extends ABasePresenter<IHelpCenterView<HelpCenterData>> {

    public void loadBanner() {
        // Checked here and again in each callback, since the view can detach while the request is
        // running.
        if (isViewAttached()) {
            HttpParams bannerParams = new HttpParams();
            bannerParams.put("port", "2");
            EasyHttp.post("http://api.example/")
                    .params("service", "Help.Correct_Home.Get_Banner")
                    .params(bannerParams)
                    .execute(new CallBackProxy<CustomApiResult<BannerCollection>, BannerCollection>(
                            new SimpleCallBack<BannerCollection>() {
                                @Override
                                public void onError(ApiException e) {
                                    if (isViewAttached()) {
                                        // Exact-text match: the domain-resolution error becomes a
                                        // check-the-network prompt, the two login errors go to
                                        // onLoginFailure, and anything else is passed through as a
                                        // banner failure.
                                        if (e.getMessage().equals("无法解析该域名")) {
                                            getmMvpView().getBannerFailure("请检查网络!");
                                        } else if (e.getMessage().equals("非法请求：登录信息过期") ||
                                                e.getMessage().equals("非法请求：未登录")) {
                                            getmMvpView().onLoginFailure(e.getMessage());
                                        } else {
                                            getmMvpView().getBannerFailure(e.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(BannerCollection data) {
                                    if (isViewAttached()) {
                                        if (data != null) {
                                            // Only code 0 counts as success; any other code shows
                                            // the server's own message as a banner failure.
                                            if (data.getCode() == 0) {

                                                // Give protocol-relative image URLs an explicit scheme
                                                List<BannerBean> lst_banner = data.getInfo();
                                                BannerBean bannerItem = null;
                                                // The items are edited in place, so the same list
                                                // later passed to setBannerData already carries the
                                                // prefixed URLs; values that already have a scheme
                                                // are left unchanged.
                                                for (int i = 0; i < lst_banner.size(); i++) {
                                                    bannerItem = lst_banner.get(i);
                                                    if(bannerItem.getCarousel_img().startsWith("//")){
                                                        bannerItem.setCarousel_img("http:" + bannerItem.getCarousel_img());
                                                    }
                                                }

                                                ((IHelpCenterView) getmMvpView()).setBannerData(data.getInfo());
                                            } else {
                                                getmMvpView().getBannerFailure(data.getMsg());
                                            }
                                        } else {
                                            // A null body gets a generic request-error message
                                            // instead of a server message.
                                            getmMvpView().getBannerFailure("请求出错了~");
                                        }
                                    }
                                }
                            }) {
                    });
        }
    }
}
