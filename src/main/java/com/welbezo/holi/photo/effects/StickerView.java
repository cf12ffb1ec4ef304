/*
 * Builds a FrameLayout whose size comes from the screen density: 150 dp square at first, with 28
 * dp controls. The main view and border fill the area inside half-control margins, and the two
 * controls are pinned to opposite corners. The body's onTouchEvent and the resize control's
 * listener share lastX/lastY. Each move turns those into a delta, for the x/y translation on the
 * body or for the layout size on the resize control.
 */
package com.welbezo.holi.photo.effects;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker on the editor's canvas: its picture or text, and the control items that show while it
 * is selected, a border, a delete control and a resize control. Dragging the sticker moves it,
 * dragging the resize control scales it, tapping the delete control takes it off the canvas.
 */
public abstract class StickerView extends FrameLayout {

    /** The side of a control, in pixels. The main view and the border sit half a control inside. */
    protected final int controlSize;
    private final View mainView;
    private final View border;
    private final ImageView delete;
    private final ImageView resize;
    /**
     * Raw screen coordinates of the previous event; view-local ones would shift as the sticker
     * moves or grows under the finger.
     */
    private float lastX, lastY;

    protected StickerView(Context context, View mainView) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // E.g. at density 2, controls are 56 px and the starting sticker 300 px square.
        controlSize = (int) (28 * density);
        int size = (int) (150 * density);
        setLayoutParams(new LayoutParams(size, size));

        this.mainView = mainView;
        // Added before the border and controls; FrameLayout draws children in add order, so it
        // lies beneath them.
        addView(mainView, insideControls());
        border = new View(context);
        GradientDrawable line = new GradientDrawable();
        line.setStroke((int) (2 * density), 0xFF00BCD4);
        border.setBackground(line);
        addView(border, insideControls());

        delete = control(R.drawable.sticker_delete, "Delete", Gravity.TOP | Gravity.START);
        // The sticker detaches itself from whatever ViewGroup holds it, at once and without
        // confirmation.
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });

        resize = control(R.drawable.sticker_resize, "Resize", Gravity.BOTTOM | Gravity.END);
        resize.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // E.g. with controlSize 28, a 150 px sticker dragged by (+40, +30) becomes 190 x
                // 180; neither side goes below 84 px, three controls.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.width = Math.max(3 * controlSize, params.width + (int) (event.getRawX() - lastX));
                    params.height = Math.max(3 * controlSize, params.height + (int) (event.getRawY() - lastY));
                    setLayoutParams(params);
                }
                // Recorded on every action, DOWN included, so the first MOVE measures from where
                // the finger landed.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Consuming the touch keeps the sticker body beneath from also moving during a
                // resize.
                return true;
            }
        });
    }

    protected View getMainView() {
        return mainView;
    }

    private LayoutParams insideControls() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(controlSize / 2, controlSize / 2, controlSize / 2, controlSize / 2);
        return params;
    }

    private ImageView control(int drawable, String description, int gravity) {
        ImageView control = new ImageView(getContext());
        control.setImageResource(drawable);
        control.setContentDescription(description);
        addView(control, new LayoutParams(controlSize, controlSize, gravity));
        return control;
    }

    /** Hides the border, delete and resize controls, or shows them again. */
    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE keeps the controls' space, so hiding them does not resize the main view;
        // invisible children also get no touches, so hidden controls cannot be tapped.
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        border.setVisibility(visibility);
        delete.setVisibility(visibility);
        resize.setVisibility(visibility);
    }

    // A touch selects the sticker and a drag moves it. The sticker keeps the touch, so the canvas
    // under it gets no click.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setControlItemsHidden(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Shifts the translation by the raw delta; e.g. a drag from (75,75) to (125,95) moves
            // x by 50 and y by 20.
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
