/*
 * Builds Glide RequestOptions and loads URLs or resource ids into image views. The two-argument
 * loaders use the plain options, and the other option builders extend those plain options.
 */
package org.base.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.base.app.R;

/**
 * Loads pictures (URLs or the app's own images) into image views with Glide.
 */
public class GlideImageLoadUtils {

    public static RequestOptions getIconNormalOptions() {
        // Each call returns a new RequestOptions object, so callers can add to the result without
        // changing what other loads use. DiskCacheStrategy.ALL keeps both the original and the
        // transformed image on disk.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Shows the loading picture until the picture arrives.
     */
    public static RequestOptions getLoadingOptions() {
        return getIconNormalOptions().placeholder(R.mipmap.img_loading).error(R.mipmap.img_loading);
    }

    /**
     * A round portrait.
     */
    public static RequestOptions getCircleUserOptions() {
        // circleCrop crops to a circle, and the same portrait image is used both while loading and
        // on failure.
        return getIconNormalOptions().circleCrop().placeholder(R.mipmap.img_mine_head).error(R.mipmap.img_mine_head);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView, getIconNormalOptions());
    }

    public static void displayImage(Context context, String url, ImageView imageView, RequestOptions options) {
        // Glide.with(context) ties the request to that context's lifecycle. The options are
        // applied before into, so they govern this load.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadLocalImage(Context context, int resId, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(resId).apply(options).into(imageView);
    }
}
