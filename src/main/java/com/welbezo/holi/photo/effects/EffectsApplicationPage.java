/*
 * Composes an editable photo: the image whose URI arrives in the "uri" intent extra is shown, and
 * up to twenty picture stickers and twenty text stickers can be layered over it on a canvas.
 * onCreate looks up the views, attaches the listeners, loads the bitmap and requests a banner ad.
 * The sticker grid passes a 1-based position through selectSticker to setSticker, while the text
 * dialog stores a colour in the shared textColor field that setTextSticker reads. Save and share
 * both hide sticker controls and then snapshot the image layout into a JPEG, one on external
 * storage and one in a temp file sent through a chooser.
 */
package com.welbezo.holi.photo.effects;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * Screen state lives in fields set by findViewsById and by the sticker methods, so listener code
 * must only run after onCreate has finished the lookups.
 */
public class EffectsApplicationPage extends AppCompatActivity {

    ImageView imageView;
    ImageButton holi,save,share,draw,text;
    InterstitialAd mInterstitialAd;
    AdView bottomAdview;
    /**
     * Picture sticker slots, filled in order by setSticker. A slot that is null is free. Nothing
     * in this class sets a used slot back to null, so after twenty picks every further pick only
     * shows a toast.
     */
    StickerImageView iv_sticker1,iv_sticker2,iv_sticker3,iv_sticker4,iv_sticker5,iv_sticker6,iv_sticker7,iv_sticker8,iv_sticker9,iv_sticker10;
    StickerImageView iv_sticker11,iv_sticker12,iv_sticker13,iv_sticker14,iv_sticker15,iv_sticker16,iv_sticker17,iv_sticker18,iv_sticker19,iv_sticker20;
    /**
     * Text sticker slots, filled in order by setTextSticker with the same first-null-slot rule and
     * the same limit of twenty as the picture slots.
     */
    StickerTextView tv_sticker1,tv_sticker2,tv_sticker3,tv_sticker4,tv_sticker5,tv_sticker6,tv_sticker7,tv_sticker8,tv_sticker9,tv_sticker10;
    StickerTextView tv_sticker11,tv_sticker12,tv_sticker13,tv_sticker14,tv_sticker15,tv_sticker16,tv_sticker17,tv_sticker18,tv_sticker19,tv_sticker20;
    RelativeLayout frame;
    FrameLayout canvas;
    /**
     * Colour for the next text sticker. It starts as colorPrimary in onCreate and is overwritten
     * by any swatch tap. It is never reset, so a colour picked in one dialog carries over to later
     * dialogs, even if that dialog was cancelled.
     */
    int textColor;
    /**
     * Parsed once in onCreate, then reused by the draw button, which forwards it as a string to
     * DrawingActivity.
     */
    Uri myUri;
    /**
     * Grid thumbnails for the sticker dialog; getCount returns this length (24). Index i here must
     * match case i+1 in selectSticker, so adding a thumbnail also needs a new case there.
     */
    Integer[] imageIDs = {
            R.drawable.thumb_obj_1,R.drawable.thumb_obj_2,R.drawable.thumb_obj_3,R.drawable.thumb_obj_4,
            R.drawable.thumb_obj_5,R.drawable.thumb_obj_6,R.drawable.thumb_obj_7,R.drawable.thumb_obj_8,
            R.drawable.thumb_obj_9,R.drawable.thumb_obj_10,R.drawable.thumb_obj_11,R.drawable.thumb_obj_12,
            R.drawable.thumb_obj_13,R.drawable.thumb_obj_14,R.drawable.thumb_obj_15,R.drawable.thumb_obj_16,
            R.drawable.thumb_obj_17,R.drawable.thumb_obj_18,R.drawable.thumb_obj_19,R.drawable.thumb_obj_20,
            R.drawable.thumb_obj_21,R.drawable.thumb_obj_22,R.drawable.thumb_obj_23,R.drawable.thumb_obj_24
    };
    /**
     * Holds the most recent snapshot of the image layout; each save or share tap overwrites it.
     */
    Bitmap thumbnail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before setContentView, so the layout is inflated into a
        // window that already has no status bar.
        super.onCreate(savedInstanceState);
        // Setting this activity to full screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflates the layout whose ids findViewsById looks up; the two must stay in step.
        setContentView(R.layout.activity_effects_application_page);

        // Methods called to initialise the objects
        findViewsById();
        // Must run after findViewsById, because it calls setOnClickListener on canvas and the
        // buttons, which are null until that lookup.
        onClickListeners();
        onTouchListeners();
        // Default text sticker colour, used if the user confirms text without tapping any swatch.
        textColor = getResources().getColor(R.color.colorPrimary);

        // Access the uri passed along with the intent
        myUri = Uri.parse(getIntent().getStringExtra("uri"));

        // Loads the picked image into the main image view
        Bitmap bmp = null;
        try {
            // Decodes the full image through the content resolver. On IOException the stack trace
            // is printed and the image view keeps its layout default, but the activity still
            // opens.
            bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), myUri);
            imageView.setImageBitmap(bmp);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Admob interstitial and banner adds
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial only gets its unit id here. No interstitial is requested until a
        // sticker is picked or a save succeeds.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only the bottom banner is requested at start-up.
        bottomAdview.loadAd(adRequest);
    }

    // Method to display interstitial ad
    private void showInterstitial() {
        // The isLoaded check keeps show() from being called before an ad is ready; the callers
        // invoke this from onAdLoaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    // Method to initialise objects
    public void findViewsById(){
        // Each id must exist in activity_effects_application_page, or the field stays null and the
        // listener setup fails.
        holi = (ImageButton) findViewById(R.id.effectsApplicationHoliButton);
        save = (ImageButton) findViewById(R.id.effectsApplicationSaveButton);
        share = (ImageButton) findViewById(R.id.effectsApplicationShareButton);
        draw = (ImageButton) findViewById(R.id.effectsApplicationDrawButton);
        text = (ImageButton) findViewById(R.id.effectsApplicationTextButton);
        canvas = (FrameLayout) findViewById(R.id.canvasView);
        imageView = (ImageView) findViewById(R.id.effectsApplicationMainImageView);
        frame = (RelativeLayout) findViewById(R.id.effectsApplicationImageLayout);
        bottomAdview = (AdView) findViewById(R.id.effectsApplicationAdViewBottom);

    }

    // Shows pressed effect when each of the menu items are pressed
    public void onTouchListeners(){
        // Each touch listener swaps a menu button between its hover and normal drawable. DOWN
        // shows hover, and UP or MOVE restores the normal image, so any finger movement drops the
        // pressed look.
        holi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)    holi.setImageResource(R.drawable.btn_holi_hover);
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)  holi.setImageResource(R.drawable.btn_holi);
                // Returning false leaves the event unconsumed, so the button's click listener
                // still receives the tap.
                return false;
            }
        });

        draw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)    draw.setImageResource(R.drawable.btn_draw_hover);
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)  draw.setImageResource(R.drawable.btn_draw);
                return false;
            }
        });

        text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)    text.setImageResource(R.drawable.btn_text_hover);
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)  text.setImageResource(R.drawable.btn_text);
                return false;
            }
        });

        save.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)    save.setImageResource(R.drawable.btn_save_hover);
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)  save.setImageResource(R.drawable.btn_save);
                return false;
            }
        });

        share.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)    share.setImageResource(R.drawable.btn_share_hover);
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)  share.setImageResource(R.drawable.btn_share);
                return false;
            }
        });
    }

    public void onClickListeners(){
        // Hides the sticker controls when the canvas is clicked
        canvas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeControlFromStickers();
            }
        });

        // Shows the selectable list of effects
        holi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog and adapter are built on every tap; nothing is kept between
                // openings.
                final Dialog holiDialog = new Dialog(EffectsApplicationPage.this);
                holiDialog.setContentView(R.layout.holi_dialog);
                GridView gridView = (GridView) holiDialog.findViewById(R.id.holiDialogGridView);
                gridView.setAdapter(new ImageAdapter(EffectsApplicationPage.this));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Grid positions are 0-based and selectSticker expects 1-based values. For
                        // example, tapping the first thumbnail gives position 0, which becomes
                        // selectSticker(1) and the obj_1 drawable.
                        selectSticker(position+1);
                        holiDialog.dismiss();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // Each pick starts a new interstitial request, and the listener set next
                        // shows it once loaded. The listener is replaced on each pick, so only the
                        // latest one is attached.
                        mInterstitialAd.loadAd(adRequest);
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                showInterstitial();
                            }

                        });
                    }
                });

                // Shows the sticker grid; picking an item both adds the sticker and closes the
                // dialog.
                holiDialog.show();
            }
        });

        // Saves the thumbnail to external storage
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the capture so every sticker's control items are already set hidden
                // when the layout is drawn into the cache.
                removeControlFromStickers();
                Random rand = new Random();
                // Generate random integer in range 0 to 999999
                int n = rand.nextInt(1000000);
                // The bitmap copy is made while the cache is enabled, because disabling the
                // drawing cache releases the cached bitmap that getDrawingCache returned.
                frame.setDrawingCacheEnabled(true);
                thumbnail = Bitmap.createBitmap(frame.getDrawingCache());
                frame.setDrawingCacheEnabled(false);

                OutputStream fOut;
                String root = android.os.Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + "/Holi Photo Effects");
                // mkdirs makes the folder and any missing parents, and does nothing if it already
                // exists.
                myDir.mkdirs();
                String filename = "HoliPhotoEffects" + String.valueOf(n) + ".jpg";
                File file = new File(myDir, filename);
                // If a previous save drew the same random number, that earlier file is deleted and
                // replaced.
                if (file.exists()) file.delete();
                try {
                    fOut = new FileOutputStream(file);
                    // JPEG quality 90 for saved files; share uses 100.
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                    fOut.flush();
                    fOut.close();
                    // Asks the media scanner to index the new file as image/jpeg so gallery apps
                    // can list it. No completion callback is passed.
                    MediaScannerConnection.scanFile(EffectsApplicationPage.this, new String[]{file.getPath()},
                            new String[]{"image/jpeg"}, null);
                    // The success toast and the interstitial request are reached only if writing
                    // and closing the stream did not throw.
                    Toast.makeText(EffectsApplicationPage.this,  "File saved to " + root + "/Holi Photo Effects", Toast.LENGTH_LONG).show();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            showInterstitial();
                        }

                    });
                } catch (Exception e) {
                    // Any exception from opening, compressing or closing the stream lands here. It
                    // is printed only, and the user sees no toast.
                    e.printStackTrace();
                }
            }
        });

        // Shares the thumbnail through the app chooser
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeControlFromStickers();
                frame.setDrawingCacheEnabled(true);
                // Same snapshot sequence as save: hide controls, enable the cache, copy the
                // bitmap, then disable the cache.
                thumbnail = Bitmap.createBitmap(frame.getDrawingCache());
                frame.setDrawingCacheEnabled(false);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Compresses at full quality into memory first, then writes the byte array to a
                // file below.
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                String root = android.os.Environment.getExternalStorageDirectory().toString();
                File tmpDir = new File(root + "/holiphotoeffects_temp_files");
                // Shared images go into their own folder, kept apart from saved ones in "Holi
                // Photo Effects".
                tmpDir.mkdirs();
                File f = null;
                try {
                    // createTempFile makes a new uniquely named file with this prefix and suffix,
                    // so repeated shares don't overwrite each other.
                    f = File.createTempFile("temporary_file", ".jpg", tmpDir);
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (IOException e) {e.printStackTrace(); return;}
                // The receiving app gets a file URI pointing at the temp JPEG, plus a fixed text
                // line added on the next line.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Create your own holi effects at - "+"https://festive-effects.example/get");
                // A chooser lists every app able to handle ACTION_SEND with image/jpeg.
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        });

        // Opens the drawing tool
        draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends DrawingActivity the original picked image URI, not the composed layout, so
                // stickers added here are not carried over. "source" is set to "effect".
                Intent intent = new Intent(EffectsApplicationPage.this, DrawingActivity.class);
                intent.putExtra("uri", myUri.toString());
                intent.putExtra("source", "effect");
                // This activity is not finished, so it stays on the back stack under
                // DrawingActivity.
                startActivity(intent);
            }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog textDialog = new Dialog(EffectsApplicationPage.this);
                textDialog.setContentView(R.layout.text_dialog);
                // Not cancellable, so back or an outside tap won't close it; only the done and
                // cancel buttons do.
                textDialog.setCancelable(false);
                final EditText editText = (EditText) textDialog.findViewById(R.id.textInputEditText);
                Button done = (Button) textDialog.findViewById(R.id.textInputDone);
                Button cancel = (Button) textDialog.findViewById(R.id.textInputCancel);

                // Twelve swatch buttons, each bound to the view id and colour resource of the same
                // name. Every swatch tap recolours the preview text in the dialog and also writes
                // the same colour into the shared textColor field.
                ImageButton FF660000,FFFF0000,FFFF6600,FFFFCC00,FF009900,FF009999,FF0000FF,FF990099,FFFF6666,FFFFFFFF,FF787878,FF000000;
                FF660000 = (ImageButton) textDialog.findViewById(R.id.FF660000);
                FF660000.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview colour and the stored colour are read from the same
                        // resource, so what the dialog shows matches what the sticker will use.
                        editText.setTextColor(getResources().getColor(R.color.FF660000));
                        // Written to the field at once, not on done, so the choice remains even if
                        // the dialog is then cancelled.
                        textColor = getResources().getColor(R.color.FF660000);
                    }
                });

                FFFF0000 = (ImageButton) textDialog.findViewById(R.id.FFFF0000);
                FFFF0000.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FFFF0000));
                        textColor = getResources().getColor(R.color.FFFF0000);
                    }
                });

                FFFF6600 = (ImageButton) textDialog.findViewById(R.id.FFFF6600);
                FFFF6600.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FFFF6600));
                        textColor = getResources().getColor(R.color.FFFF6600);

                    }
                });

                FFFFCC00 = (ImageButton) textDialog.findViewById(R.id.FFFFCC00);
                FFFFCC00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FFFFCC00));
                        textColor = getResources().getColor(R.color.FFFFCC00);
                    }
                });

                FF009900 = (ImageButton) textDialog.findViewById(R.id.FF009900);
                FF009900.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FF009900));
                        textColor = getResources().getColor(R.color.FF009900);
                    }
                });

                FF009999 = (ImageButton) textDialog.findViewById(R.id.FF009999);
                FF009999.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FF009999));
                        textColor = getResources().getColor(R.color.FF009999);
                    }
                });

                FF0000FF = (ImageButton) textDialog.findViewById(R.id.FF0000FF);
                FF0000FF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FF0000FF));
                        textColor = getResources().getColor(R.color.FF0000FF);
                    }
                });

                FF990099 = (ImageButton) textDialog.findViewById(R.id.FF990099);
                FF990099.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FF990099));
                        textColor = getResources().getColor(R.color.FF990099);
                    }
                });

                FFFF6666 = (ImageButton) textDialog.findViewById(R.id.FFFF6666);
                FFFF6666.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FFFF6666));
                        textColor = getResources().getColor(R.color.FFFF6666);
                    }
                });

                FFFFFFFF = (ImageButton) textDialog.findViewById(R.id.FFFFFFFF);
                FFFFFFFF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FFFFFFFF));
                        textColor = getResources().getColor(R.color.FFFFFFFF);
                    }
                });

                FF787878 = (ImageButton) textDialog.findViewById(R.id.FF787878);
                FF787878.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FF787878));
                        textColor = getResources().getColor(R.color.FF787878);
                    }
                });

                FF000000 = (ImageButton) textDialog.findViewById(R.id.FF000000);
                FF000000.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setTextColor(getResources().getColor(R.color.FF000000));
                        textColor = getResources().getColor(R.color.FF000000);
                    }
                });

                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the exact strings "" and " " are rejected. Any other text,
                        // including longer runs of spaces, becomes a sticker in the current
                        // textColor.
                        String getText = editText.getText().toString();
                        if(getText.equals("") || getText.equals(" ")){}
                        else setTextSticker(getText);
                        // The dialog closes whether or not a sticker was added.
                        textDialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without adding text, but any swatch tapped in this dialog has
                        // already changed textColor.
                        textDialog.dismiss();
                    }
                });

                textDialog.show();
            }
        });
    }

    /* Sets the selected sticker in canvas
    * param @pos - 1-based position of the sticker in the imageIDs Integer array
    */
    public void selectSticker(int pos){
        // Values 1 to 24 map to obj_1 through obj_24. Any other value matches no case and adds
        // nothing.
        switch (pos){
            case 1: setSticker(getResources().getDrawable(R.drawable.obj_1));
                break;
            case 2: setSticker(getResources().getDrawable(R.drawable.obj_2));
                break;
            case 3: setSticker(getResources().getDrawable( R.drawable.obj_3));
                break;
            case 4: setSticker(getResources().getDrawable( R.drawable.obj_4));
                break;
            case 5: setSticker(getResources().getDrawable( R.drawable.obj_5));
                break;
            case 6: setSticker(getResources().getDrawable(R.drawable.obj_6));
                break;
            case 7: setSticker(getResources().getDrawable(R.drawable.obj_7));
                break;
            case 8: setSticker(getResources().getDrawable(R.drawable.obj_8));
                break;
            case 9: setSticker(getResources().getDrawable(R.drawable.obj_9));
                break;
            case 10: setSticker(getResources().getDrawable(R.drawable.obj_10));
                break;
            case 11: setSticker(getResources().getDrawable(R.drawable.obj_11));
                break;
            case 12: setSticker(getResources().getDrawable(R.drawable.obj_12));
                break;
            case 13: setSticker(getResources().getDrawable(R.drawable.obj_13));
                break;
            case 14: setSticker(getResources().getDrawable(R.drawable.obj_14));
                break;
            case 15: setSticker(getResources().getDrawable(R.drawable.obj_15));
                break;
            case 16: setSticker(getResources().getDrawable(R.drawable.obj_16));
                break;
            case 17: setSticker(getResources().getDrawable(R.drawable.obj_17));
                break;
            case 18: setSticker(getResources().getDrawable(R.drawable.obj_18));
                break;
            case 19: setSticker(getResources().getDrawable(R.drawable.obj_19));
                break;
            case 20: setSticker(getResources().getDrawable(R.drawable.obj_20));
                break;
            case 21: setSticker(getResources().getDrawable(R.drawable.obj_21));
                break;
            case 22: setSticker(getResources().getDrawable(R.drawable.obj_22));
                break;
            case 23: setSticker(getResources().getDrawable(R.drawable.obj_23));
                break;
            case 24: setSticker(getResources().getDrawable(R.drawable.obj_24));
                break;
        }
    }

    // Sets the sticker to canvas
    public void setSticker(Drawable drawable){
        // Uses the lowest-numbered free slot. For example, with slots 1 and 2 filled, the third
        // pick creates iv_sticker3. addView appends, so each new sticker is drawn above those
        // already on the canvas.
        if(iv_sticker1 == null){
            iv_sticker1 = new StickerImageView(this);
            iv_sticker1.setImageDrawable(drawable);
            canvas.addView(iv_sticker1);
        }else if(iv_sticker2 == null){
            iv_sticker2 = new StickerImageView(this);
            iv_sticker2.setImageDrawable(drawable);
            canvas.addView(iv_sticker2);
        }else if(iv_sticker3 == null){
            iv_sticker3 = new StickerImageView(this);
            iv_sticker3.setImageDrawable(drawable);
            canvas.addView(iv_sticker3);
        }else if(iv_sticker4 == null){
            iv_sticker4 = new StickerImageView(this);
            iv_sticker4.setImageDrawable(drawable);
            canvas.addView(iv_sticker4);
        }else if(iv_sticker5 == null){
            iv_sticker5 = new StickerImageView(this);
            iv_sticker5.setImageDrawable(drawable);
            canvas.addView(iv_sticker5);
        }else if(iv_sticker6 == null){
            iv_sticker6 = new StickerImageView(this);
            iv_sticker6.setImageDrawable(drawable);
            canvas.addView(iv_sticker6);
        }else if(iv_sticker7 == null){
            iv_sticker7 = new StickerImageView(this);
            iv_sticker7.setImageDrawable(drawable);
            canvas.addView(iv_sticker7);
        }else if(iv_sticker8 == null){
            iv_sticker8 = new StickerImageView(this);
            iv_sticker8.setImageDrawable(drawable);
            canvas.addView(iv_sticker8);
        }else if(iv_sticker9 == null){
            iv_sticker9 = new StickerImageView(this);
            iv_sticker9.setImageDrawable(drawable);
            canvas.addView(iv_sticker9);
        }else if(iv_sticker10 == null){
            iv_sticker10 = new StickerImageView(this);
            iv_sticker10.setImageDrawable(drawable);
            canvas.addView(iv_sticker10);
        }else if(iv_sticker11 == null){
            iv_sticker11 = new StickerImageView(this);
            iv_sticker11.setImageDrawable(drawable);
            canvas.addView(iv_sticker11);
        }else if(iv_sticker12 == null){
            iv_sticker12 = new StickerImageView(this);
            iv_sticker12.setImageDrawable(drawable);
            canvas.addView(iv_sticker12);
        }else if(iv_sticker13 == null){
            iv_sticker13 = new StickerImageView(this);
            iv_sticker13.setImageDrawable(drawable);
            canvas.addView(iv_sticker13);
        }else if(iv_sticker14 == null){
            iv_sticker14 = new StickerImageView(this);
            iv_sticker14.setImageDrawable(drawable);
            canvas.addView(iv_sticker14);
        }else if(iv_sticker15 == null){
            iv_sticker15 = new StickerImageView(this);
            iv_sticker15.setImageDrawable(drawable);
            canvas.addView(iv_sticker15);
        }else if(iv_sticker16 == null){
            iv_sticker16 = new StickerImageView(this);
            iv_sticker16.setImageDrawable(drawable);
            canvas.addView(iv_sticker16);
        }else if(iv_sticker17 == null){
            iv_sticker17 = new StickerImageView(this);
            iv_sticker17.setImageDrawable(drawable);
            canvas.addView(iv_sticker17);
        }else if(iv_sticker18 == null){
            iv_sticker18 = new StickerImageView(this);
            iv_sticker18.setImageDrawable(drawable);
            canvas.addView(iv_sticker18);
        }else if(iv_sticker19 == null){
            iv_sticker19 = new StickerImageView(this);
            iv_sticker19.setImageDrawable(drawable);
            canvas.addView(iv_sticker19);
        }else if(iv_sticker20 == null){
            iv_sticker20 = new StickerImageView(this);
            iv_sticker20.setImageDrawable(drawable);
            canvas.addView(iv_sticker20);
        }else {
            // Reached only when all twenty picture slots are filled; the drawable is discarded.
            Toast.makeText(EffectsApplicationPage.this, "Maximum number of stickers reached", Toast.LENGTH_LONG).show();
        }


    }

    // Sets text sticker to canvas
    public void setTextSticker(String stickerText){
        // Text slots use the same first-free-slot rule as picture stickers. textColor is read at
        // creation, so a later swatch change doesn't recolour stickers that already exist.
        if(tv_sticker1 == null){
            tv_sticker1 = new StickerTextView(this);
            tv_sticker1.setText(stickerText);
            tv_sticker1.setTextColor(textColor);
            canvas.addView(tv_sticker1);
        }else if(tv_sticker2 == null){
            tv_sticker2 = new StickerTextView(this);
            tv_sticker2.setText(stickerText);
            tv_sticker2.setTextColor(textColor);
            canvas.addView(tv_sticker2);
        }else if(tv_sticker3 == null){
            tv_sticker3 = new StickerTextView(this);
            tv_sticker3.setText(stickerText);
            tv_sticker3.setTextColor(textColor);
            canvas.addView(tv_sticker3);
        }else if(tv_sticker4 == null){
            tv_sticker4 = new StickerTextView(this);
            tv_sticker4.setText(stickerText);
            tv_sticker4.setTextColor(textColor);
            canvas.addView(tv_sticker4);
        }else if(tv_sticker5 == null){
            tv_sticker5 = new StickerTextView(this);
            tv_sticker5.setText(stickerText);
            tv_sticker5.setTextColor(textColor);
            canvas.addView(tv_sticker5);
        }else if(tv_sticker6 == null){
            tv_sticker6 = new StickerTextView(this);
            tv_sticker6.setText(stickerText);
            tv_sticker6.setTextColor(textColor);
            canvas.addView(tv_sticker6);
        }else if(tv_sticker7 == null){
            tv_sticker7 = new StickerTextView(this);
            tv_sticker7.setText(stickerText);
            tv_sticker7.setTextColor(textColor);
            canvas.addView(tv_sticker7);
        }else if(tv_sticker8 == null){
            tv_sticker8 = new StickerTextView(this);
            tv_sticker8.setText(stickerText);
            tv_sticker8.setTextColor(textColor);
            canvas.addView(tv_sticker8);
        }else if(tv_sticker9 == null){
            tv_sticker9 = new StickerTextView(this);
            tv_sticker9.setText(stickerText);
            tv_sticker9.setTextColor(textColor);
            canvas.addView(tv_sticker9);
        }else if(tv_sticker10 == null){
            tv_sticker10 = new StickerTextView(this);
            tv_sticker10.setText(stickerText);
            tv_sticker10.setTextColor(textColor);
            canvas.addView(tv_sticker10);
        }else if(tv_sticker11 == null){
            tv_sticker11 = new StickerTextView(this);
            tv_sticker11.setText(stickerText);
            tv_sticker11.setTextColor(textColor);
            canvas.addView(tv_sticker11);
        }else if(tv_sticker12 == null){
            tv_sticker12 = new StickerTextView(this);
            tv_sticker12.setText(stickerText);
            tv_sticker12.setTextColor(textColor);
            canvas.addView(tv_sticker12);
        }else if(tv_sticker13 == null){
            tv_sticker13 = new StickerTextView(this);
            tv_sticker13.setText(stickerText);
            tv_sticker13.setTextColor(textColor);
            canvas.addView(tv_sticker13);
        }else if(tv_sticker14 == null){
            tv_sticker14 = new StickerTextView(this);
            tv_sticker14.setText(stickerText);
            tv_sticker14.setTextColor(textColor);
            canvas.addView(tv_sticker14);
        }else if(tv_sticker15 == null){
            tv_sticker15 = new StickerTextView(this);
            tv_sticker15.setText(stickerText);
            tv_sticker15.setTextColor(textColor);
            canvas.addView(tv_sticker15);
        }else if(tv_sticker16 == null){
            tv_sticker16 = new StickerTextView(this);
            tv_sticker16.setText(stickerText);
            tv_sticker16.setTextColor(textColor);
            canvas.addView(tv_sticker16);
        }else if(tv_sticker17 == null){
            tv_sticker17 = new StickerTextView(this);
            tv_sticker17.setText(stickerText);
            tv_sticker17.setTextColor(textColor);
            canvas.addView(tv_sticker17);
        }else if(tv_sticker18 == null){
            tv_sticker18 = new StickerTextView(this);
            tv_sticker18.setText(stickerText);
            tv_sticker18.setTextColor(textColor);
            canvas.addView(tv_sticker18);
        }else if(tv_sticker19 == null){
            tv_sticker19 = new StickerTextView(this);
            tv_sticker19.setText(stickerText);
            tv_sticker19.setTextColor(textColor);
            canvas.addView(tv_sticker19);
        }else if(tv_sticker20 == null){
            tv_sticker20 = new StickerTextView(this);
            tv_sticker20.setText(stickerText);
            tv_sticker20.setTextColor(textColor);
            canvas.addView(tv_sticker20);
        }else {
            // Reached only when all twenty text slots are filled; the text is discarded.
            Toast.makeText(EffectsApplicationPage.this, "Maximum number of stickers reached", Toast.LENGTH_LONG).show();
        }

    }

    // Hides the control items of every sticker on the canvas
    public void removeControlFromStickers(){
        // Empty slots are skipped by the null checks. Each call only hides controls and never
        // removes a sticker, so the order of these checks has no effect.
        if(iv_sticker1 != null) iv_sticker1.setControlItemsHidden(true);
        if(iv_sticker2 != null) iv_sticker2.setControlItemsHidden(true);
        if(iv_sticker3 != null) iv_sticker3.setControlItemsHidden(true);
        if(iv_sticker4 != null) iv_sticker4.setControlItemsHidden(true);
        if(iv_sticker5 != null) iv_sticker5.setControlItemsHidden(true);
        if(iv_sticker6 != null) iv_sticker6.setControlItemsHidden(true);
        if(iv_sticker7 != null) iv_sticker7.setControlItemsHidden(true);
        if(iv_sticker8 != null) iv_sticker8.setControlItemsHidden(true);
        if(iv_sticker9 != null) iv_sticker9.setControlItemsHidden(true);
        if(iv_sticker10 != null) iv_sticker10.setControlItemsHidden(true);
        if(iv_sticker11 != null) iv_sticker11.setControlItemsHidden(true);
        if(iv_sticker12 != null) iv_sticker12.setControlItemsHidden(true);
        if(iv_sticker13 != null) iv_sticker13.setControlItemsHidden(true);
        if(iv_sticker14 != null) iv_sticker14.setControlItemsHidden(true);
        if(iv_sticker15 != null) iv_sticker15.setControlItemsHidden(true);
        if(iv_sticker16 != null) iv_sticker16.setControlItemsHidden(true);
        if(iv_sticker17 != null) iv_sticker17.setControlItemsHidden(true);
        if(iv_sticker18 != null) iv_sticker18.setControlItemsHidden(true);
        if(iv_sticker19 != null) iv_sticker19.setControlItemsHidden(true);
        if(iv_sticker20 != null) iv_sticker20.setControlItemsHidden(true);
        if(tv_sticker1 != null) tv_sticker1.setControlItemsHidden(true);
        if(tv_sticker2 != null) tv_sticker2.setControlItemsHidden(true);
        if(tv_sticker3 != null) tv_sticker3.setControlItemsHidden(true);
        if(tv_sticker5 != null) tv_sticker5.setControlItemsHidden(true);
        if(tv_sticker6 != null) tv_sticker6.setControlItemsHidden(true);
        if(tv_sticker4 != null) tv_sticker4.setControlItemsHidden(true);
        if(tv_sticker7 != null) tv_sticker7.setControlItemsHidden(true);
        if(tv_sticker8 != null) tv_sticker8.setControlItemsHidden(true);
        if(tv_sticker9 != null) tv_sticker9.setControlItemsHidden(true);
        if(tv_sticker10 != null) tv_sticker10.setControlItemsHidden(true);
        if(tv_sticker11 != null) tv_sticker11.setControlItemsHidden(true);
        if(tv_sticker12 != null) tv_sticker12.setControlItemsHidden(true);
        if(tv_sticker13 != null) tv_sticker13.setControlItemsHidden(true);
        if(tv_sticker14 != null) tv_sticker14.setControlItemsHidden(true);
        if(tv_sticker15 != null) tv_sticker15.setControlItemsHidden(true);
        if(tv_sticker16 != null) tv_sticker16.setControlItemsHidden(true);
        if(tv_sticker17 != null) tv_sticker17.setControlItemsHidden(true);
        if(tv_sticker18 != null) tv_sticker18.setControlItemsHidden(true);
        if(tv_sticker19 != null) tv_sticker19.setControlItemsHidden(true);
        if(tv_sticker20 != null) tv_sticker20.setControlItemsHidden(true);
    }

    // Gives an ImageView layout
    public class ImageAdapter extends BaseAdapter {
        /**
         * Inner, non-static class, so getCount and getView read the enclosing activity's imageIDs
         * directly. The context is used only to create new cells.
         */
        private Context context;

        public ImageAdapter(Context c) {
            context = c;
        }

        @Override
        public int getCount() {
            return imageIDs.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the drawable id; the grid click handler also works
            // from the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // A new cell is built only when the grid has no recycled view to offer. Scale type and
            // 5-pixel padding are set once, and recycled cells keep them.
            if (convertView == null) {
                // if it's not recycled, initialize some attributes
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(5, 5,5, 5);
            } else {
                imageView = (ImageView) convertView;
            }

            // The image is set on every call, so a recycled cell always shows the thumbnail for
            // its current position.
            imageView.setImageResource(imageIDs[position]);
            return imageView;
        }
    }

    /*
        Opens the effects selector when the back button is tapped.
    */
    @Override
    public void onBackPressed() {
        // super finishes this activity first; the selector is then started as a new instance
        // rather than returned to.
        super.onBackPressed();
        Intent intent = new Intent(EffectsApplicationPage.this, EffectsSelectorPage.class);
        startActivity(intent);
    }
}
