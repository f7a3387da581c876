/*
 * An OkHttp interceptor that stamps each outgoing request with a "from: Android" header and any
 * configured extra headers, forwards it, and logs the call. On success it logs the URL, the form
 * parameters and the response body text; if the call throws, it logs the URL and error message and
 * rethrows. The response body is buffered in full and read from a copy of the buffer, so the
 * response returned to the caller still has its body unread.
 */
package com.talvivan.www.subjects.http.interceptor;

import com.talvivan.www.subjects.utils.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class PrintInterceptor implements Interceptor {

	/**
	 * Extra headers applied to every request; null means none are added.
	 */
	HashMap<String, String>		header;

	public PrintInterceptor (HashMap<String, String> head) {
		header = head;
	}

	private final String		TAG		= getClass().getName();
	private final static Charset	UTF8	= Charset.forName("UTF-8");

	@Override
	public Response intercept (Chain chain) throws IOException {
		// Slot 0 holds the final URL, slot 1 the response body text, slot 2 the error message.
		String[] strings = new String[3];

		//获取request
		Request request = chain.request();
		HttpUrl.Builder builder1 = request.url().newBuilder();
		builder1.scheme(request.url().scheme()).host(request.url().host());
		// header() replaces any existing value, and the configured headers are applied after
		// "from", so a "from" key in the map overrides "Android".
		Request.Builder builder = request
				.newBuilder()
				.header("from", "Android")
				.method(request.method(), request.body()).url(builder1.build());
		if (header != null) {
			for (Map.Entry<String, String> entry : header.entrySet()) {
				builder.header(
						entry.getKey().toString(), entry.getValue().toString());
			}
		}
		Request re = builder.build();
		Response response;
		try {
			// Recorded before proceeding so the error log below can still show which URL failed.
			strings[0] = re.url().toString();
			//请求
			response = chain.proceed(re);

		} catch (Exception e) {
			strings[2] = e.getMessage();
			LogUtil.info("=TestTest=", "\n==============================================");
			LogUtil.info("=TestTest=", "url: " + strings[0]);
			LogUtil.info("=TestTest=", "err: " + strings[2]);
			LogUtil.info("=TestTest=", "************************************************\n");
			throw e;
		}

		//获取返回的数据
		ResponseBody responseBody = response.body();
		int code = response.code();
		String msg = response.message();
		//获得返回的结果
		BufferedSource source = responseBody.source();
		// Requesting Long.MAX_VALUE bytes forces the whole body into the source's buffer.
		source.request(Long.MAX_VALUE); // Buffer the entire body.
		Buffer buffer = source.buffer();
		Charset charset = UTF8;
		RequestBody requestBody;
		// The original request's body is the same object passed to the rebuilt request, so logging
		// it matches what was sent.
		requestBody = request.body();
		StringBuilder stringBuilder = new StringBuilder();
		String params = "";
		// Only form bodies are expanded, e.g. fields a=1 and b=2 give "a=1&b=2&"; any other body
		// logs as an empty string, and no body logs "requ null".
		if (requestBody == null) {
			params = "requ null";
		} else {
			if (requestBody instanceof FormBody) {
				FormBody requBody = (FormBody) requestBody;
				int size = requBody.size();
				for (int i = 0; i < size; i++) {
					stringBuilder.append(requBody.name(i) + "=" + requBody.value(i) + "&");
				}
				params = stringBuilder.toString();
			} else {
				params = stringBuilder.toString();
			}
		}
		// Reading a clone leaves the real buffer intact for downstream readers; the text is always
		// decoded as UTF-8 whatever the Content-Type says.
		strings[1] = buffer.clone().readString(charset);
		LogUtil.info("=TestTest=", "\n==============================================");
		LogUtil.info("=TestTest=", "url: " + strings[0]);
		LogUtil.info("=TestTest=", "params: " + params);
		LogUtil.info("=TestTest=", "json: " + strings[1]);
		LogUtil.info("=TestTest=", "==============================================\n");
		LogUtil.info("=TestTest=", "***************************************************\n");
				// Uses the original request URL, with the params string appended after "?".
				LogUtil.info("=TestTest=","请求链接 = "+request.url().toString()+"?"+params+"responescode = "+code+"; message = " + msg);
				LogUtil.info("=TestTest=","返回结果 : "+strings[1]);
				LogUtil.info("=TestTest=","\n***************************************************\n");
			return response;
		}

	}
