/*
 * Puts a centred TextView inside StickerView as the main view; the setters and onMeasure cast
 * getMainView back to it.
 */
package com.welbezo.holi.photo.effects;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text sticker: its text, in its colour, is sized by the sticker's height, so resizing the
 * sticker scales the text.
 */
public class StickerTextView extends StickerView {

    public StickerTextView(Context context) {
        super(context, new TextView(context));
        ((TextView) getMainView()).setGravity(Gravity.CENTER);
    }

    public void setText(String text) {
        ((TextView) getMainView()).setText(text);
    }

    public void setTextColor(int color) {
        ((TextView) getMainView()).setTextColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Subtracts the two half-control margins around the main view. E.g. at density 1, a 150 px
        // sticker leaves 122 px and a text size of about 40.7 px, set before the parent measures
        // the children.
        float height = MeasureSpec.getSize(heightMeasureSpec) - controlSize;
        ((TextView) getMainView()).setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 3);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
