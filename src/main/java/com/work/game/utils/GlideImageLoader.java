/*
 * Banner image loader that hands each item to Glide as is, center-crops it and rounds its corners
 * before showing it in the given view.
 */
package com.work.game.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        // The corner radius of 200 is in pixels.
        Glide.with(context)
                .load(o)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(200)))
                .into(imageView);

    }

}
