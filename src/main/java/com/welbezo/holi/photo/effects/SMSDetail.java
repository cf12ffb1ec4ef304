/*
 * Shows one of 45 numbered text messages, read from the string resources sms_1 to sms_45, and lets
 * the user step through them in a loop and share the one on screen. onCreate sets up a full-screen
 * window, binds the views, reads the starting index from the launching intent and renders it
 * through getSMS. The click handlers then change the shared position field and call getSMS again.
 * Each previous or next click also requests an interstitial ad and shows it once loading
 * completes, while a banner ad is requested once at startup.
 */
package com.welbezo.holi.photo.effects;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SMSDetail extends AppCompatActivity
{

    /**
     * Index of the message on screen. The buttons keep it in 1 to 45 and wrap at the ends, but a
     * value passed in from outside that range is kept as given.
     */
    int position;
    ImageButton prev,next,share;
    TextView textView;
    AdView adView;
    /**
     * Created once in onCreate and reused for every navigation click, and each click loads a fresh
     * ad into it.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_smsdetail);
        // Views are bound before anything else because getSMS and the listeners read these fields.
        findViewsById();
        // Falls back to message 1 when the launching intent carries no position extra.
        position=getIntent().getIntExtra("position",1);
        getSMS(position);
        onClickListeners();

        // The listeners only touch this object when a button is clicked, so creating it after they
        // are attached still works.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));

        AdRequest adRequest=new AdRequest.Builder().build();
        // The banner is requested once per activity creation, and navigation does not reload it.
        adView.loadAd(adRequest);

    }


    public void onClickListeners()
    {
        prev.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Steps back one message, and from 1 it wraps to 45. A position below 1 matches
                // neither branch, so the text stays as it is. For example, 0 stays 0.
                if(position>1)
                {
                    position--;
                    getSMS(position);
                }
                else if(position==1)
                {
                    position = 45;
                    getSMS(position);
                }

                // Every click requests a new interstitial, even one that changed nothing. The
                // listener set below shows the ad once it loads.
                AdRequest adRequest=new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

                // Replaces any listener left from an earlier click, so only this one calls
                // showInterstitial.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded()
                    {
                        showInterstitial();
                    }
                });

            }
        });



        next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Mirrors the previous button: 44 goes to 45, 45 wraps to 1, and a position above
                // 45 is left unchanged.
                if(position<45)
                {
                    position++;
                    getSMS(position);
                }
                else if(position==45)
                {
                    position = 1;
                    getSMS(position);
                }

                AdRequest adRequest=new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

                interstitialAd.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        showInterstitial();
                    }
                });

            }
        });



        // Sends whatever text the view currently holds, which is the message last rendered by
        // getSMS.
        share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, textView.getText().toString());
                sendIntent.setType("text/plain");
                // Starts ACTION_SEND with plain text and lets the system pick the receiving app.
                startActivity(sendIntent);
            }
        });

    }

    /**
     * Looks up the controls in activity_smsdetail. These lookups must follow setContentView, or
     * findViewById returns null.
     */
    public void findViewsById()
    {
        prev=(ImageButton)findViewById(R.id.smsDetailPreviousButton);
        next=(ImageButton)findViewById(R.id.smsDetailNextButton);
        share=(ImageButton)findViewById(R.id.smsDetailShareButton);
        textView=(TextView)findViewById(R.id.smsDetailTextView);
        adView=(AdView)findViewById(R.id.smsDetailAdViewBottom);
    }

    /**
     * Maps a 1-based index to the matching sms_N string resource, so 12 shows sms_12. An index
     * outside 1 to 45 matches no case and leaves the previous text in place.
     */
    public void getSMS(int pos)
    {

        switch(pos)
        {
            case 1: textView.setText(getResources().getString(R.string.sms_1));
                    break;

            case 2: textView.setText(getResources().getString(R.string.sms_2));
                    break;

            case 3: textView.setText(getResources().getString(R.string.sms_3));
                    break;

            case 4: textView.setText(getResources().getString(R.string.sms_4));
                    break;

            case 5: textView.setText(getResources().getString(R.string.sms_5));
                    break;

            case 6: textView.setText(getResources().getString(R.string.sms_6));
                    break;

            case 7: textView.setText(getResources().getString(R.string.sms_7));
                    break;

            case 8: textView.setText(getResources().getString(R.string.sms_8));
                    break;

            case 9: textView.setText(getResources().getString(R.string.sms_9));
                    break;

            case 10: textView.setText(getResources().getString(R.string.sms_10));
                    break;

            case 11: textView.setText(getResources().getString(R.string.sms_11));
                    break;

            case 12: textView.setText(getResources().getString(R.string.sms_12));
                    break;

            case 13: textView.setText(getResources().getString(R.string.sms_13));
                    break;

            case 14: textView.setText(getResources().getString(R.string.sms_14));
                    break;

            case 15: textView.setText(getResources().getString(R.string.sms_15));
                    break;

            case 16: textView.setText(getResources().getString(R.string.sms_16));
                    break;

            case 17: textView.setText(getResources().getString(R.string.sms_17));
                    break;

            case 18: textView.setText(getResources().getString(R.string.sms_18));
                    break;

            case 19: textView.setText(getResources().getString(R.string.sms_19));
                    break;

            case 20: textView.setText(getResources().getString(R.string.sms_20));
                    break;

            case 21: textView.setText(getResources().getString(R.string.sms_21));
                    break;

            case 22: textView.setText(getResources().getString(R.string.sms_22));
                    break;

            case 23: textView.setText(getResources().getString(R.string.sms_23));
                    break;

            case 24: textView.setText(getResources().getString(R.string.sms_24));
                    break;

            case 25: textView.setText(getResources().getString(R.string.sms_25));
                    break;

            case 26: textView.setText(getResources().getString(R.string.sms_26));
                    break;

            case 27: textView.setText(getResources().getString(R.string.sms_27));
                    break;

            case 28: textView.setText(getResources().getString(R.string.sms_28));
                    break;

            case 29: textView.setText(getResources().getString(R.string.sms_29));
                    break;

            case 30: textView.setText(getResources().getString(R.string.sms_30));
                    break;

            case 31: textView.setText(getResources().getString(R.string.sms_31));
                    break;

            case 32: textView.setText(getResources().getString(R.string.sms_32));
                    break;

            case 33: textView.setText(getResources().getString(R.string.sms_33));
                    break;

            case 34: textView.setText(getResources().getString(R.string.sms_34));
                    break;

            case 35: textView.setText(getResources().getString(R.string.sms_35));
                    break;

            case 36: textView.setText(getResources().getString(R.string.sms_36));
                    break;

            case 37: textView.setText(getResources().getString(R.string.sms_37));
                    break;

            case 38: textView.setText(getResources().getString(R.string.sms_38));
                    break;

            case 39: textView.setText(getResources().getString(R.string.sms_39));
                    break;

            case 40: textView.setText(getResources().getString(R.string.sms_40));
                    break;

            case 41: textView.setText(getResources().getString(R.string.sms_41));
                    break;

            case 42: textView.setText(getResources().getString(R.string.sms_42));
                    break;

            case 43: textView.setText(getResources().getString(R.string.sms_43));
                    break;

            case 44: textView.setText(getResources().getString(R.string.sms_44));
                    break;

            case 45: textView.setText(getResources().getString(R.string.sms_45));
                    break;

        }

    }

    /**
     * Shows the ad only when the SDK reports it as loaded. It is called from the onAdLoaded
     * callbacks set by the navigation buttons.
     */
    private void showInterstitial()
    {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }
}
