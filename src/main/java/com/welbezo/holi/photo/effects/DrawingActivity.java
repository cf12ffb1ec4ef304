/*
 * Shows the photo named by a uri string under a DrawingView that collects finger strokes. onCreate
 * sets full screen, inflates the layout and looks up both views, then decodes the photo through
 * MediaStore into the ImageView. DrawingView keeps one Path for its whole life. A touch-down
 * starts a sub-path, later moves and the lift extend it, and each handled event redraws the whole
 * path with one magenta paint.
 */
package com.welbezo.holi.photo.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Drawing screen: shows the photo from the "uri" extra and lets a finger draw lines over it.
 * Back returns to the screen that opened it.
 */
public class DrawingActivity extends AppCompatActivity {

    ImageView imageView;
    DrawingView drawingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_drawing);
        // Must follow setContentView, since findViewById returns null before the layout is
        // inflated.
        findViewsById();

        // Loads the photo as the editor does: an unreadable one is only logged.
        Uri myUri = Uri.parse(getIntent().getStringExtra("uri"));
        try {
            Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), myUri);
            imageView.setImageBitmap(bmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void findViewsById(){
        imageView = (ImageView) findViewById(R.id.drawingImageView);
        drawingView = (DrawingView) findViewById(R.id.drawingView);
    }

    // The surface over the photo: each finger stroke adds a line to one path
    public static class DrawingView extends View {

        /**
         * Never reset, so earlier strokes stay on screen; each stroke is its own sub-path because
         * ACTION_DOWN calls moveTo.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public DrawingView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.MAGENTA);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // getAction is compared whole, so cancel and secondary-pointer actions reach default,
            // add nothing to the path and report the event unhandled.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // The lift point ends the stroke; e.g. down (20,100), move (120,100), up
                    // (220,100) gives two segments along y=100.
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    return false;
            }
            // Returning true for ACTION_DOWN keeps the rest of that gesture coming to this view.
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
