/*
 * Reaches DrawingActivity as the editor does, by clicking the editor's draw button and starting
 * the captured intent. It then sends a horizontal stroke and renders the surface into a bitmap to
 * check single pixels.
 */
package com.welbezo.holi.photo.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawingActivityTest {

    @Test
    public void fingerDragDrawsALineOverThePhoto() throws Exception {
        EffectsApplicationPage page = EffectsApplicationPageTest.open(EffectsApplicationPageTest.photo());
        page.findViewById(R.id.effectsApplicationDrawButton).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        DrawingActivity drawing = Robolectric.buildActivity(DrawingActivity.class, intent).setup().get();
        assertNotNull(((ImageView) drawing.findViewById(R.id.drawingImageView)).getDrawable());

        View surface = drawing.findViewById(R.id.drawingView);
        // Down, move and up at y=100 make two segments running from x=20 to x=220.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 100, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 100, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 220, 100, 0));

        Bitmap drawn = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(drawn));
        // x=70 lies on the first segment and x=200 on the second; the check at y=150, 50 px from
        // the 8 px stroke, expects transparent.
        assertEquals(Color.MAGENTA, drawn.getPixel(70, 100));
        assertEquals(Color.MAGENTA, drawn.getPixel(200, 100));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(70, 150));
    }
}
