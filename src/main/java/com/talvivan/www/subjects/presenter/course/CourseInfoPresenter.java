/*
 * Builds form requests about one course item and posts them with EasyHttp, reporting each outcome
 * back through the attached ICourseInfoView. Each method fills an HttpParams, mostly from view
 * getters plus a service name, then posts it with a callback wrapped in a CallBackProxy that
 * unwraps a CustomApiResult into the data type. Apart from the share log's, every callback first
 * checks isViewAttached. It then treats code 0 as success, any other code as a failure carrying
 * the server's msg, and a null body as a generic error. Details, comments and likes go to
 * /api/Public/bxk/, while follow, collect and share logging go to /api/Public/api/. The like,
 * follow and collect calls use a ProgressDialogCallBack built on the inherited mProgressDialog.
 */
package com.talvivan.www.subjects.presenter.course;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.course.GetCourseCommentData;
import com.talvivan.www.subjects.apiresult.course.GetCourseDetailsData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.course.ICourseInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseInfoPresenter extends ABasePresenter<ICourseInfoView> {
	// 获取必修课详情
	public void onGetCourseHome(String type) {

		// user_id and token are added only when the view reports a user; without one the request
		// is still sent, just anonymously.
		HttpParams params = new HttpParams();
		if (getmMvpView().getUserInfo() != null) {
			params.put("user_id", getmMvpView().getUserId_2());
			params.put("token", getmMvpView().getUserToken());
		}
		params.put("sec_id", getmMvpView().getsec_id());
		params.put("job_id", getmMvpView().getjob_id());
		params.put("type", type);
		params.put("service", "Job.GetJobInfo");
		LogUtil.error("获取必修课详情", "json===" + params.toString());
		// Because params.toString() is the cache key, each mix of user, section, job and type gets
		// its own cache entry. The empty braces after the proxy make an anonymous subclass, so its
		// generic types stay readable at runtime.
		EasyHttp.post("/api/Public/bxk/").params(params)
				.cacheMode(CacheMode.CACHEANDREMOTE)
				.cacheKey(params.toString())
				.execute(
						new CallBackProxy<CustomApiResult<GetCourseDetailsData>, GetCourseDetailsData>(
								new SimpleCallBack<GetCourseDetailsData>() {

									@Override
									public void onSuccess(GetCourseDetailsData data) {

										// A reply can arrive after the screen is gone, so the view
										// is touched only while it is still attached.
										if (isViewAttached()) {

											if (data != null) {

												LogUtil.error("获取必修课详情", "resule=="+new Gson().toJson(data));
												// Only code 0 reaches onRequestSuccess; any other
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
											LogUtil.error("获取必修课详情", "e==" + e.getMessage());
											// The exact unresolved-domain message is swapped for a
											// check-the-network prompt; every other exception
											// message is shown to the view as is.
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

	// 获取必修课评论列表
	public void onGetCourseComment(String page) {

		HttpParams params = new HttpParams();
		if (getmMvpView().getUserInfo() != null) {
			params.put("user_id", getmMvpView().getUserId_2());
			params.put("token", getmMvpView().getUserToken());
		}
		// The job id is sent under the key id here, not job_id, with the view's comment type.
		// Pages hold 10 items, and page is passed through unchanged.
		params.put("id", getmMvpView().getjob_id());
		params.put("type", getmMvpView().getcomment_type());
		params.put("page", page);
		params.put("limit", "10");
		params.put("service", "JobComment.GetJobCommentList");
		LogUtil.error("获取必修课详情评论列表", "json===" + params.toString());
		EasyHttp.post("/api/Public/bxk/").params(params)
				.execute(
						new CallBackProxy<CustomApiResult<GetCourseCommentData>, GetCourseCommentData>(
								new SimpleCallBack<GetCourseCommentData>() {

									@Override
									public void onSuccess(GetCourseCommentData data) {

										if (isViewAttached()) {

											if (data != null) {

												LogUtil.error("获取必修课详情评论列表", "resule=="+new Gson().toJson(data));

												// Results go to onCommentSuccess or
												// onCommentFailure, following the same code 0, other
												// code and null body split as the details request.
												if (data.getCode()==0) {
													getmMvpView().onCommentSuccess(data.getInfo());
												} else {
													getmMvpView()
															.onCommentFailure(
																	data.getMsg());
												}
											} else {
												getmMvpView()
														.onCommentFailure(
																"请求出错了~");
											}
										}
									}

									@Override
									public void onError(ApiException e) {
										if(isViewAttached()){
											LogUtil.error("获取必修课详情评论列表", "e==" + e.getMessage());
											if(e.getMessage().equals("无法解析该域名")){
												getmMvpView().onCommentFailure("请检查网络!");
											}else{
												getmMvpView().onCommentFailure(e.getMessage());
											}


										}
									}

								}) {
						});
	}

	// 获取必修课点赞
		public void onGetCourseParise() {

			HttpParams params = new HttpParams();
			// Unlike the details and comment requests, user_id and token are sent without first
			// checking getUserInfo.
			params.put("user_id", getmMvpView().getUserId_2());
			params.put("token", getmMvpView().getUserToken());
			params.put("id", getmMvpView().getjob_id());
			params.put("sec_id", getmMvpView().getsec_id());
			params.put("service", "Job.JobLiked");
			LogUtil.error("获取必修课点赞", "json===" + params.toString());
			EasyHttp.post("/api/Public/bxk/").params(params)
					.execute(
							new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
									new ProgressDialogCallBack<CommonSimpleData>(
											mProgressDialog) {

										@Override
										public void onSuccess(CommonSimpleData data) {

											if (isViewAttached()) {

												if (data != null) {

													LogUtil.error("获取必修课点赞", "resule=="+new Gson().toJson(data));

													// On code 0 the msg is both toasted and passed to
													// onLikeResult; other codes and errors only reach
													// onLikeResult. The view therefore always gets a
													// message string and never a success flag.
													if (data.getCode()==0) {

														getmMvpView().toast(data.getMsg());

														getmMvpView().onLikeResult(data.getMsg());

													} else {

														getmMvpView().onLikeResult(data.getMsg());
													}
												} else {
													getmMvpView().onLikeResult(
															"请求出错了~");
												}
											}
										}

										@Override
										public void onError(ApiException e) {

											if(isViewAttached()){
												LogUtil.error("获取必修课点赞", "e==" + e.getMessage());
												if(e.getMessage().equals("无法解析该域名")){
													getmMvpView().onLikeResult("请检查网络!");
												}else{
													getmMvpView().onLikeResult(e.getMessage());
												}


											}
										}

									}) {
							});
		}
	// 获取必修课粉丝关注
	public void onGetFollow(String gzUserId) {

		HttpParams params = new HttpParams();
		params.put("user_id", getmMvpView().getUserId_2().toString());
		params.put("token", getmMvpView().getUserToken().toString());
		params.put("gz_user_id", gzUserId);
		LogUtil.error("粉丝关注", "json===" + params.toString());
		// The service name is added by its own params call, ahead of the shared HttpParams.
		EasyHttp.post("/api/Public/api/")
				.params("service", "Center.ConfirmCancelFans").params(params)
				.execute(
						new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
								new ProgressDialogCallBack<CommonSimpleData>(
										mProgressDialog) {

									@Override
									public void onError(ApiException e) {

										// The base callback's onError runs before the attached
										// check, so it runs even when the view is gone.
										super.onError(e);
										if (!isViewAttached()) {
											return;
										}
										LogUtil.error("粉丝关注", "e==" + e.getMessage());
										if(e.getMessage().equals("无法解析该域名")){
											getmMvpView().getFollowResult(false, "请检查网络!");
										}else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
											getmMvpView().onLoginFailure(e.getMessage());
										}else{
											getmMvpView().getFollowResult(false, e.getMessage());
										}

									}

									@Override
									public void onSuccess(CommonSimpleData data) {
										if (!isViewAttached()) {
											return;
										}
										LogUtil.error("粉丝关注", new Gson().toJson(data));

										if (data != null) {

											// Code 0 reports true; other codes and a null body
											// report false with a message.
											if (data.getCode()==0) {

												getmMvpView().getFollowResult(
														true,
														data.getMsg());
											} else {

												getmMvpView().getFollowResult(
														false,
														data.getMsg());
											}
										} else {
											getmMvpView().getFollowResult(
													false, "请求出错了~");
										}
									}

								}) {
						});
	}

	// 收藏或取消收藏课时
	public void OnNewCollectResume(String aid) {

		HttpParams params = new HttpParams();
		// The view is null-checked before reading the user, so with no view the request still goes
		// out without identity.
		if(getmMvpView()!=null){
			if (getmMvpView().getUserInfo() != null) {
				params.put("user_id", getmMvpView().getUserId_2());
				params.put("token", getmMvpView().getUserToken());
			}
		}

		params.put("aid", aid);
		// The fixed type 8 is sent alongside aid, the same value submitShareRecord uses.
		params.put("type", "8");
		params.put("service", "OperUtil.AddCancelCollect");
		LogUtil.error("新收藏课时", "json===" + params.toString());
		EasyHttp.post("/api/Public/api/").params(params)
				.execute(
						new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
								new ProgressDialogCallBack<CommonSimpleData>(
										mProgressDialog) {

									@Override
									public void onError(ApiException e) {
										// Unlike onGetFollow, super.onError runs only while the
										// view is attached.
										if(isViewAttached()){
											super.onError(e);
											LogUtil.error("新收藏课时", "e==" + e.getMessage());
											if(e.getMessage().equals("无法解析该域名")){
												getmMvpView().onCollectResult(false, "请检查网络!");
											}else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
												getmMvpView().onCollectResult(false, e.getMessage());
											}else{
												getmMvpView().onCollectResult(false, e.getMessage());
											}
										}

									}

									@Override
									public void onSuccess(CommonSimpleData data) {

										if (isViewAttached()) {

											if (data != null) {
												LogUtil.error("新收藏课时", "result=="+new Gson().toJson(data));

													// Code 0 reports true to onCollectResult; any other
													// code, or a null body, reports false.
													if (data.getCode()==0) {

														getmMvpView().onCollectResult(
																true,
																data.getMsg());
													} else {

														getmMvpView().onCollectResult(
																false,
																data.getMsg());
													}
											} else {
												getmMvpView().onCollectResult(
														false, "请求出错了~");
											}
										}
									}

								}) {
						});
	}

	public void submitShareRecord(String secId,String jobId,String type){

		HttpParams params = new HttpParams();
		// With no logged-in user the method returns before any request is built or sent.
		if (getmMvpView().getUserInfo() == null) {
			return;
		}
		if(getmMvpView()!=null){
			params.put("user_id", getmMvpView().getUserId_2());
			params.put("token", getmMvpView().getUserToken());
		}

		// The caller's secId, jobId and type travel together as a JSON string in c_json. The
		// form's own type is the fixed 8, and aid repeats jobId.
		JSONObject obj = new JSONObject();
		try {
			obj.put("sec_id", secId);
			obj.put("job_id",jobId);
			obj.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("aid", jobId);
		params.put("type", "8");
		params.put("c_json", obj.toString());
		params.put("service", "OperUtil.AddShareLog");

		LogUtil.error("提交分享记录时", "json===" + params.toString());
		EasyHttp.post("/api/Public/api/").params(params)
				.execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
					@Override
					public void onError(ApiException e) {
						// Both outcomes are ignored: the callbacks only query isViewAttached and
						// never update the view, so the share record is sent without any feedback.
						isViewAttached();
					}


					@Override
					public void onSuccess(CommonSimpleData data) {
						isViewAttached();
					}
				}) {
				});
	}
}
