package com.alsania.base.image;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads an image from a URL into a view at the given size, off the main thread (Picasso).
 */
public class ImageLoader {

    public static void load(Context context, ImageView view, String url, int width, int height) {
        Picasso.with(context).load(url).resize(width, height).centerCrop().into(view);
    }
}
