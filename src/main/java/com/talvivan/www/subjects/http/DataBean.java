package com.talvivan.www.subjects.http;

/**
 * The inner reply of a service (code, msg, info) as the app's own HttpClientInst names it; the
 * same bean as org.base.app.network.DataBean.
 */
public class DataBean extends org.base.app.network.DataBean {
}
