/*
 * An OkHttp interceptor that inspects successful JSON replies for a "ret" of 401 paired with one
 * of two exact login-failure messages. When it finds one, it posts a logout event on the main
 * thread carrying the current user id.
 */
package com.talvivan.www.subjects.http.interceptor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*用户信息处理拦截，当接口请求返回401且为未登录或登录信息过期时，在主线程发送退出登录事件
*/
public class UserLoginInterceptor implements Interceptor {

	/**
	 * Bound to the main looper so the EventBus post happens on the UI thread, even though
	 * intercept runs on a network thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 1) {
				// A null obj is replaced with "" so toString() below cannot fail.
				if (msg.obj == null) {
					msg.obj = "";
				}
				EventBus.getDefault().post(new EventType("event_on_logout",
						msg.obj.toString()));
			}
		}
	};

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Response response = chain.proceed(request);
		Response.Builder builder = response.newBuilder();
		int code = response.code();
		if (response.body() != null && response.body().contentType() != null
				&& code == 200) {
			try {
				MediaType mediaType = response.body().contentType();
				// string() consumes the body, so the next line puts a fresh copy into the rebuilt
				// response for later readers.
				String string = response.body().string();
				builder.body(ResponseBody.create(mediaType, string));
				JSONObject jsonObject = new JSONObject(string);
				String msg = "";
				int ret = 0;
				// ret stays 0 when absent, and msg is only read when ret is present.
				if (!jsonObject.isNull("ret")) {
					ret = jsonObject.getInt("ret");
					if (!jsonObject.isNull("msg")) {
						msg = jsonObject.getString("msg");
					}
				}
				if (ret == 401 &&
						(TextUtils.equals("非法请求：登录信息过期", msg)
								|| TextUtils.equals("非法请求：未登录", msg))) {
					AccountInfoData info = LoginUtil.getinit().getUserInfo();
					String user_id = "";
					if (info != null) {
						user_id = info.getUser_id();
					}
					handler.sendMessage(
							handler.obtainMessage(1, user_id)
					);
				}
			} catch (Exception e) {
				if (e instanceof IOException) {
					throw (IOException) e;
				}
			}
		}
		builder.code(code);
		return builder.build();
	}



}
