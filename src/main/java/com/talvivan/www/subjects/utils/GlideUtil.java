/*
 * Each load starts from a fresh RequestOptions that caches on disk, then adds the caller's
 * placeholder and error images or options. Glide then fills the ImageView asynchronously.
 */
package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into image views with Glide, showing the given placeholder until (and unless)
 * the picture arrives.
 */
public class GlideUtil {

    public static RequestOptions getIconNormalOptions() {
        // A new instance is made on each call, so the placeholder and error set by one caller
        // don't carry over to other loads. DiskCacheStrategy.ALL keeps both the downloaded and the
        // transformed picture on disk.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static void loadImage(String url, int placeholder, ImageView imageView) {
        // The placeholder doubles as the error image, so a failed load keeps showing it.
        loadImageSize(url, placeholder, placeholder, imageView);
    }

    public static void loadImageSize(String url, int placeholder, int error, ImageView imageView) {
        // Glide.with(imageView) ties the request to the lifecycle of the screen holding the view.
        Glide.with(imageView).load(url)
                .apply(getIconNormalOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * Like loadImageSize, keeping the picture's own proportions.
     */
    public static void loadImageAuto(String url, int placeholder, int error, ImageView imageView) {
        Glide.with(imageView).load(url)
                .apply(getIconNormalOptions().placeholder(placeholder).error(error).fitCenter())
                .into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadLocalImage(Context context, Object model, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
