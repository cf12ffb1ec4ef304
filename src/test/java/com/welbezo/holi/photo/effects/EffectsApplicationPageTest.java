/*
 * Drives the photo editor, EffectsApplicationPage, through its buttons, dialogs and public methods
 * under Robolectric. photo writes a green PNG to the cache, and open starts the editor with its
 * uri as the "uri" extra. idle advances the main looper by 100 ms so posted work and layout run,
 * and touch and tap send events, idling after each one. control finds a sticker child by content
 * description. DrawingActivityTest reuses photo and open.
 */
package com.welbezo.holi.photo.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EffectsApplicationPageTest {

    /** A 200x100 PNG photo in the app's cache, as the picker would hand it on. */
    static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file uri of the written PNG; the stream is closed by then, so the file is complete.
        return Uri.fromFile(file);
    }

    static EffectsApplicationPage open(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectsApplicationPage.class);
        intent.putExtra("uri", uri.toString());
        // setup takes the activity through create, start, resume and visible, so views have sizes
        // before tests read them.
        return Robolectric.buildActivity(EffectsApplicationPage.class, intent).setup().get();
    }

    static void idle() {
        // Runs main-looper tasks due within the next 100 ms of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void touch(View view, int action, float x, float y) {
        // x and y are in the receiving view's own coordinates; down time, event time and meta
        // state are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static Bitmap bitmapOf(Drawable drawable) {
        // Throws ClassCastException for any drawable that is not a BitmapDrawable.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    static View control(StickerView sticker, String description) {
        for (int i = 0; i < sticker.getChildCount(); i++) {
            // Matches the content descriptions that StickerView's control method sets, "Delete"
            // and "Resize".
            if (description.equals(sticker.getChildAt(i).getContentDescription())) return sticker.getChildAt(i);
        }
        throw new AssertionError("no " + description + " control");
    }

    @Test
    public void opensThePickedPhoto() throws Exception {
        // Robolectric's MediaStore hands back a blank bitmap for any uri, so only its showing is checked.
        EffectsApplicationPage page = open(photo());
        assertNotNull(bitmapOf(((ImageView) page.findViewById(R.id.effectsApplicationMainImageView)).getDrawable()));
    }

    @Test
    public void holiThumbnailPutsItsStickerOnTheCanvas() throws Exception {
        EffectsApplicationPage page = open(photo());
        page.findViewById(R.id.effectsApplicationHoliButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.holiDialogGridView);
        // The Holi dialog's grid offers 24 stickers.
        assertEquals(24, grid.getAdapter().getCount());

        // Position 6 is the seventh item, which the sameAs check below ties to obj_7.
        grid.performItemClick(null, 6, 6);
        FrameLayout canvas = (FrameLayout) page.findViewById(R.id.canvasView);
        Drawable sticker = ((ImageView) ((StickerImageView) canvas.getChildAt(0)).getMainView()).getDrawable();
        assertTrue(bitmapOf(sticker).sameAs(bitmapOf(page.getResources().getDrawable(R.drawable.obj_7))));
        // Picking an item also dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void twentyFirstStickerOfEachKindOnlyShowsTheToast() throws Exception {
        EffectsApplicationPage page = open(photo());
        FrameLayout canvas = (FrameLayout) page.findViewById(R.id.canvasView);
        // Twenty rounds of one image and one text sticker bring the canvas to 40 children.
        for (int i = 0; i < 20; i++) {
            page.selectSticker(1);
            page.setTextSticker("Holi");
        }
        assertEquals(40, canvas.getChildCount());
        // Clears earlier toasts so the count covers only the two refused calls.
        ShadowToast.reset();
        page.selectSticker(2);
        page.setTextSticker("Holi");
        assertEquals(40, canvas.getChildCount());
        // Both kinds are at their limit, so each call adds nothing and shows one toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Maximum number of stickers reached", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textDialogAddsTextInTheChosenColourAndRefusesEmptyText() throws Exception {
        EffectsApplicationPage page = open(photo());
        FrameLayout canvas = (FrameLayout) page.findViewById(R.id.canvasView);
        int primary = page.getResources().getColor(R.color.colorPrimary);

        // Empty and blank text add nothing but still close the dialog, so only "Happy Holi" and
        // "Rang" become stickers. A 0 swatch means none is clicked, leaving the first text in
        // colorPrimary.
        String[] texts = {"", " ", "Happy Holi", "Rang"};
        int[] swatches = {0, 0, 0, R.id.FF009900};
        for (int i = 0; i < texts.length; i++) {
            page.findViewById(R.id.effectsApplicationTextButton).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (swatches[i] != 0) dialog.findViewById(swatches[i]).performClick();
            ((EditText) dialog.findViewById(R.id.textInputEditText)).setText(texts[i]);
            dialog.findViewById(R.id.textInputDone).performClick();
            assertTrue(!dialog.isShowing());
        }
        assertEquals(2, canvas.getChildCount());
        TextView first = (TextView) ((StickerTextView) canvas.getChildAt(0)).getMainView();
        assertEquals("Happy Holi", first.getText().toString());
        assertEquals(primary, first.getCurrentTextColor());
        TextView second = (TextView) ((StickerTextView) canvas.getChildAt(1)).getMainView();
        // "Rang" took the colour of the swatch clicked in its own round.
        assertEquals(0xFF009900, second.getCurrentTextColor());

        // Cancel adds nothing, back does not close the dialog, and the last swatch carries over.
        page.findViewById(R.id.effectsApplicationTextButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("Gulal");
        dialog.findViewById(R.id.textInputCancel).performClick();
        assertEquals(2, canvas.getChildCount());
        // Called directly, bypassing the dialog, to read the colour the page keeps between
        // dialogs.
        page.setTextSticker("Gulal");
        assertEquals(0xFF009900, ((TextView) ((StickerTextView) canvas.getChildAt(2)).getMainView()).getCurrentTextColor());
    }

    @Test
    public void stickerControlsMoveResizeDeleteAndHide() throws Exception {
        EffectsApplicationPage page = open(photo());
        FrameLayout canvas = (FrameLayout) page.findViewById(R.id.canvasView);
        // The image sticker, added second, is child 1 and drawn on top; both start at the canvas's
        // top-left.
        page.setTextSticker("Holi");
        page.selectSticker(3);
        // Lets layout run so both stickers have sizes before the taps.
        idle();
        StickerTextView text = (StickerTextView) canvas.getChildAt(0);
        StickerImageView image = (StickerImageView) canvas.getChildAt(1);
        // A newly added sticker shows its controls at once.
        assertEquals(View.VISIBLE, control(image, "Delete").getVisibility());

        // A tap on the bare canvas hides every sticker's controls; a touch on a sticker shows them.
        tap(canvas, canvas.getWidth() - 5, canvas.getHeight() - 5);
        assertEquals(View.INVISIBLE, control(text, "Resize").getVisibility());
        assertEquals(View.INVISIBLE, control(image, "Delete").getVisibility());
        // (75,75) lies inside both stickers, and the image, on top, takes the touch; the text
        // sticker's controls stay hidden from the previous tap.
        tap(canvas, 75, 75);
        assertEquals(View.VISIBLE, control(image, "Delete").getVisibility());
        assertEquals(View.INVISIBLE, control(text, "Delete").getVisibility());

        // A drag moves the sticker on top.
        touch(canvas, MotionEvent.ACTION_DOWN, 75, 75);
        touch(canvas, MotionEvent.ACTION_MOVE, 125, 95);
        touch(canvas, MotionEvent.ACTION_UP, 125, 95);
        assertEquals(50f, image.getX(), 0.5f);
        assertEquals(20f, image.getY(), 0.5f);

        // The delete control takes the sticker off the canvas.
        tap(canvas, image.getX() + 5, image.getY() + 5);
        // Only the text sticker remains.
        assertEquals(1, canvas.getChildCount());

        // Once a touch shows its controls, the resize control scales the text sticker and its text.
        tap(canvas, 75, 75);
        float textSize = ((TextView) text.getMainView()).getTextSize();
        int width = text.getWidth(), height = text.getHeight();
        // The text sticker sits at (0,0), so (width-5, height-5) hits its resize control. The
        // (+40, +30) move grows the layout params by exactly that, far above the 3*controlSize
        // floor.
        touch(canvas, MotionEvent.ACTION_DOWN, width - 5, height - 5);
        touch(canvas, MotionEvent.ACTION_MOVE, width + 35, height + 25);
        touch(canvas, MotionEvent.ACTION_UP, width + 35, height + 25);
        assertEquals(width + 40, text.getWidth());
        assertEquals(height + 30, text.getHeight());
        // A taller sticker gives StickerTextView.onMeasure a larger height, hence larger text.
        assertTrue(((TextView) text.getMainView()).getTextSize() > textSize);
    }

    @Test
    public void saveWritesAJpegOfThePhotoWithItsStickers() throws Exception {
        EffectsApplicationPage page = open(photo());
        page.selectSticker(1);
        idle();
        page.findViewById(R.id.effectsApplicationSaveButton).performClick();

        String root = Environment.getExternalStorageDirectory().toString();
        // listFiles returns null if the folder was never made, so a failed save shows up as a
        // NullPointerException on the length check.
        File[] saved = new File(root + "/Holi Photo Effects").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("HoliPhotoEffects\\d+\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        View frame = page.findViewById(R.id.effectsApplicationImageLayout);
        // The JPEG has the size of the on-screen image frame, not of the 200x100 photo.
        assertEquals(frame.getWidth(), jpeg.getWidth());
        assertEquals(frame.getHeight(), jpeg.getHeight());
        // The saved path is also handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals("File saved to " + root + "/Holi Photo Effects", ShadowToast.getTextOfLatestToast());
        // The controls were hidden before the capture.
        StickerView sticker = (StickerView) ((FrameLayout) page.findViewById(R.id.canvasView)).getChildAt(0);
        assertEquals(View.INVISIBLE, control(sticker, "Delete").getVisibility());
    }

    @Test
    public void shareSendsTheJpegThroughTheChooser() throws Exception {
        EffectsApplicationPage page = open(photo());
        page.findViewById(R.id.effectsApplicationShareButton).performClick();

        // The chooser carries the send intent under EXTRA_INTENT and the title under EXTRA_TITLE.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is a file uri inside a temp folder on external storage.
        File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(Environment.getExternalStorageDirectory() + "/holiphotoeffects_temp_files", file.getParent());
        try (FileInputStream in = new FileInputStream(file)) {
            // 0xFF 0xD8 open every JPEG file.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void shareWithoutATempFileStartsNoChooser() throws Exception {
        EffectsApplicationPage page = open(photo());
        // A plain file where the temp folder goes makes the temp file fail.
        new File(Environment.getExternalStorageDirectory(), "holiphotoeffects_temp_files").createNewFile();
        page.findViewById(R.id.effectsApplicationShareButton).performClick();

        // Without the temp file, neither the chooser nor anything else is started.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void drawOpensTheDrawingScreenWithTheOriginalPhoto() throws Exception {
        Uri uri = photo();
        EffectsApplicationPage page = open(uri);
        page.findViewById(R.id.effectsApplicationDrawButton).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The drawing screen gets the uri string as first passed to the editor, plus a "source"
        // extra of "effect".
        assertEquals(DrawingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uri.toString(), intent.getStringExtra("uri"));
        assertEquals("effect", intent.getStringExtra("source"));
    }

    @Test
    public void backClosesTheEditorAndOpensTheSelector() throws Exception {
        EffectsApplicationPage page = open(photo());
        // Back both finishes the editor and explicitly starts EffectsSelectorPage.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(EffectsSelectorPage.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void menuButtonsShowTheirHoverImageWhilePressed() throws Exception {
        EffectsApplicationPage page = open(photo());
        int[] buttons = {R.id.effectsApplicationHoliButton, R.id.effectsApplicationDrawButton,
                R.id.effectsApplicationTextButton, R.id.effectsApplicationSaveButton, R.id.effectsApplicationShareButton};
        int[] plain = {R.drawable.btn_holi, R.drawable.btn_draw, R.drawable.btn_text, R.drawable.btn_save, R.drawable.btn_share};
        int[] hover = {R.drawable.btn_holi_hover, R.drawable.btn_draw_hover, R.drawable.btn_text_hover,
                R.drawable.btn_save_hover, R.drawable.btn_share_hover};
        // sameAs compares pixels, so the three arrays must list the buttons in the same order;
        // each shows its hover drawable after ACTION_DOWN and its plain one after ACTION_UP.
        for (int i = 0; i < buttons.length; i++) {
            ImageButton button = (ImageButton) page.findViewById(buttons[i]);
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            assertTrue(bitmapOf(button.getDrawable()).sameAs(bitmapOf(page.getResources().getDrawable(hover[i]))));
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            assertTrue(bitmapOf(button.getDrawable()).sameAs(bitmapOf(page.getResources().getDrawable(plain[i]))));
        }
    }
}
