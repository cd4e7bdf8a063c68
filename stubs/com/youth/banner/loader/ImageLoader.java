package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for Banner 1.4's image loader base class (com.youth.banner, not served in a form for
 * the android.support library). The app's GlideImageLoaderBanner extends it; Banner makes one
 * view per page with createImageView and hands it, with the page's element of the list given to
 * Banner.setImages, to displayImage.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
