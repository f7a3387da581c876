// Stand-in for RxEasyHttp (com.zhouyou.http): a GET that sends its params as the query.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(HttpUrl url) {
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            query.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(query.build()).get().build();
    }
}
