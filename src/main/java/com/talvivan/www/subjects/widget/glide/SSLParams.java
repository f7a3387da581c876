/*
 * Holder that pairs an SSL socket factory with its X509 trust manager.
 */
package com.talvivan.www.subjects.widget.glide;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLParams {
    public SSLSocketFactory sSLSocketFactory;
    public X509TrustManager trustManager;
}
