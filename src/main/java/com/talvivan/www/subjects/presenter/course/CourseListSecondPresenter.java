/*
 * Fetches two paged lists for a section id and hands each to the attached ICourseListSecondView.
 * Both methods add optional user identity, the page, the section id and a page size of 20 to
 * HttpParams. They then post to /api/Public/bxk/ with their own service name, File.GetFileList or
 * File.GetJobList, and unwrap the CustomApiResult through a CallBackProxy. Callbacks act only
 * while the view is attached. Code 0 goes to the view's success method; other codes and a null
 * body go to its failure method.
 */
package com.talvivan.www.subjects.presenter.course;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.course.GetCourseClassData;
import com.talvivan.www.subjects.apiresult.course.GetCourseHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.course.ICourseListSecondView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class CourseListSecondPresenter extends
		ABasePresenter<ICourseListSecondView> {
	// 获取必修课小分类
	public void onGetCourseHome(String secId,String page) {

		// user_id and token are sent only when the view reports a user; otherwise the list is
		// requested anonymously.
		HttpParams params = new HttpParams();
		if (getmMvpView().getUserInfo() != null) {
			params.put("user_id", getmMvpView().getUserId_2());
			params.put("token", getmMvpView().getUserToken());
		}
		params.put("page", page);
		params.put("sec_id", secId);
		params.put("limit", "20");
		LogUtil.error("获取必修课二级列表数据", "json===" + params.toString());
		// The service name is set by its own params call before the shared HttpParams. The empty
		// braces after the proxy keep its generic types available at runtime.
		EasyHttp.post("/api/Public/bxk/")
				.params("service", "File.GetFileList").params(params)
				.execute(
						new CallBackProxy<CustomApiResult<GetCourseHomeData>, GetCourseHomeData>(
								new SimpleCallBack<GetCourseHomeData>() {

									@Override
									public void onSuccess(GetCourseHomeData data) {

										if (isViewAttached()) {

											if (data != null) {

												LogUtil.error("获取必修课二级列表数据", "resule=="+new Gson().toJson(data));
												// Only code 0 passes data.getInfo() on; any other
												// code forwards the server's msg, and a null body
												// gets a fixed generic message.
												if (data.getCode()==0) {
													getmMvpView().onRequestSuccess(data.getInfo());

												} else {
													getmMvpView().onRequestFailure(
															data.getMsg());
												}
											} else {
												getmMvpView().onRequestFailure(
														"请求出错了~");
											}
										}
									}

									@Override
									public void onError(ApiException e) {
										if(isViewAttached()){
											LogUtil.error("获取必修课二级列表数据", "e==" + e.getMessage());
											// The unresolved-domain message becomes a
											// check-the-network prompt; other exception messages
											// pass through unchanged.
											if(e.getMessage().equals("无法解析该域名")){
												getmMvpView().onRequestFailure("请检查网络!");
											}else{
												getmMvpView().onRequestFailure(e.getMessage());
											}

										}
									}

								}) {
						});
	}

	// 获取必修课分类
		public void onGetClassHome(String secId,String page) {

			HttpParams params = new HttpParams();
			if (getmMvpView().getUserInfo() != null) {
				params.put("user_id", getmMvpView().getUserId_2());
				params.put("token", getmMvpView().getUserToken());
			}
			params.put("page", page);
			params.put("sec_id", secId);
			params.put("limit", "20");
			LogUtil.error("获取必修课三级列表数据", "json===" + params.toString());
			// This request has the same parameters as onGetCourseHome and differs only in its
			// service name and the view methods it reports to.
			EasyHttp.post("/api/Public/bxk/")
					.params("service", "File.GetJobList").params(params)
					.execute(
							new CallBackProxy<CustomApiResult<GetCourseClassData>, GetCourseClassData>(
									new SimpleCallBack<GetCourseClassData>() {

										@Override
										public void onSuccess(GetCourseClassData data) {

											if (isViewAttached()) {

												if (data != null) {
													LogUtil.error("获取必修课三级列表数据", "resule=="+new Gson().toJson(data));

													// Code 0 goes to getClassSuccess; other codes, a
													// null body and errors all end in getClassFailure
													// with a message.
													if (data.getCode()==0) {

														getmMvpView().getClassSuccess(
																data.getInfo());
													} else {
														getmMvpView().getClassFailure(
																data.getMsg());
													}
												} else {
													getmMvpView().getClassFailure(
															"请求出错了~");
												}
											}
										}

										@Override
										public void onError(ApiException e) {
											if(isViewAttached()){
												LogUtil.error("获取必修课三级列表数据", "e==" + e.getMessage());
												if(e.getMessage().equals("无法解析该域名")){
													getmMvpView().getClassFailure("请检查网络!");
												}else{
													getmMvpView().getClassFailure(e.getMessage());
												}

											}
										}

									}) {
							});
		}
}
