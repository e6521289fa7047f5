/*
 * Process-wide singleton that loads a URL into a SuperDraweeView with Glide, either unchanged or
 * as a bitmap wrapped in a RoundedBitmapDrawable when radius is positive.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片载入（Glide）：radius 为 0 时原样显示，否则裁成圆角
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        // Only the application context is kept, so the singleton never holds the Activity that the
        // first caller passed.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized lazy creation; after the first call the context argument is ignored.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public void loadImage(String url, SuperDraweeView view, float radius) {
        if (radius <= 0) {
            Glide.with(context).load(url).into(view);
            return;
        }
        // asBitmap hands a Bitmap to setResource, where the rounded drawable is set in place of
        // Glide's default display.
        Glide.with(context).load(url).asBitmap().into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCornerRadius(radius);
                view.setImageDrawable(drawable);
            }
        });
    }
}
