/*
 * Puts an ImageView inside StickerView as the main view. setImageDrawable reaches it through
 * getMainView, and the cast holds because the constructor supplies that ImageView.
 */
package com.welbezo.holi.photo.effects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An image sticker: its picture fits inside the sticker's controls.
 */
public class StickerImageView extends StickerView {

    public StickerImageView(Context context) {
        super(context, new ImageView(context));
        ((ImageView) getMainView()).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setImageDrawable(Drawable drawable) {
        ((ImageView) getMainView()).setImageDrawable(drawable);
    }
}
