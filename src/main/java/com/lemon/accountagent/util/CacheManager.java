/*
 * Loads a network image into an ImageView through Glide, tied to the given context and caching on
 * disk with DiskCacheStrategy.ALL.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 网络图片加载（Glide，内存与磁盘缓存）
 */
public class CacheManager {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
