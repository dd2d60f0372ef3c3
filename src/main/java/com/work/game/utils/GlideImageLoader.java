package com.work.game.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import h3.d_2;

import y2.a0_2;

/**
 * Banner image loader: each item o is passed straight to Glide as the load model, so any type
 * Glide accepts works.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        Glide.with(context)
                .load(o)
                .f()
                .apply(d_2.h0(new a0_2(200)))
                .into(imageView);

    }

}
