/*
 * Glide module that replaces Glide's default loader from GlideUrl to InputStream with one backed
 * by a custom OkHttp client. Image requests then go through OkHttp with retry on connection
 * failure, fixed timeouts, and the socket factory and hostname verifier from SSHUtil.
 * registerComponents builds the client and registers the factory, and applyOptions leaves Glide's
 * builder untouched.
 */
package com.talvivan.www.subjects.widget.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule implements GlideModule
{
    /**
     * Glide calls this during setup, and every GlideUrl load goes through the client built here.
     * The read timeout of 60L * 1000L ms is 60 seconds, four times the 15-second connect timeout.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry)
    {
        //Registry（注册表）, Glide中的注册表十分重要，ModelLoader用它来查找ModelLoaderFactory；
        // 用来查找ResourceDecoder用于将原始数据转换为最终资源
        //用OkHttp替换注册表中默认的 ModelLoader<GlideUrl, InputStream>
        //retryOnConnectionFailure(true) 错误重连

        OkHttpClient  okHttpClient=new OkHttpClient.Builder().
                retryOnConnectionFailure(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(60L * 1000L, TimeUnit.MILLISECONDS)
                .sslSocketFactory(SSHUtil.getSslSocketFactory().sSLSocketFactory)
                .hostnameVerifier(SSHUtil.getHostnameVerifier()).build();

        ModelLoaderFactory factory =  new OkHttpUrlLoader.Factory(okHttpClient);

        // Unlike append, replace removes the loaders already registered for the
        // GlideUrl/InputStream pair, so only the OkHttp factory serves them.
        registry.replace(GlideUrl.class, InputStream.class, factory);


    }

    /**
     * This is left empty, so Glide's default caches and decode options are kept.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder)
    {
    }
}
