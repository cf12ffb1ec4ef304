/*
 * Shows a full-screen menu of 45 tappable boxes and a bottom banner ad, and opens the SMSDetail
 * screen for whichever box is tapped, telling it which box was chosen through the "position"
 * extra. onCreate sets up the window, inflates the layout, calls findViewsById to fill the box and
 * ad fields, and then calls onClickListeners to attach one handler per box before loading the ad.
 * The 46 view fields are the only state the methods share. Because the handlers are attached to
 * whatever findViewsById stored, findViewsById must run first and only after setContentView.
 */
package com.welbezo.holi.photo.effects;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;




/**
 * Screen activity with no state of its own beyond the view references; everything it passes on to
 * the detail screen is the single integer position baked into each box's click handler.
 */
public class SMSSelector extends AppCompatActivity {

	/**
	 * References to the 45 box views, filled by findViewsById from ids sms_box1 through sms_box45;
	 * the number in each field name matches both its layout id and the position value its click
	 * handler sends, so smsBox12 is found by R.id.sms_box12 and sends 12.
	 */
	RelativeLayout smsBox1;
	RelativeLayout smsBox2;
	RelativeLayout smsBox3;
	RelativeLayout smsBox4;
	RelativeLayout smsBox5;
	RelativeLayout smsBox6;
	RelativeLayout smsBox7;
	RelativeLayout smsBox8;
	RelativeLayout smsBox9;
	RelativeLayout smsBox10;
	RelativeLayout smsBox11;
	RelativeLayout smsBox12;
	RelativeLayout smsBox13;
	RelativeLayout smsBox14;
	RelativeLayout smsBox15;
	RelativeLayout smsBox16;
	RelativeLayout smsBox17;
	RelativeLayout smsBox18;
	RelativeLayout smsBox19;
	RelativeLayout smsBox20;
	RelativeLayout smsBox21;
	RelativeLayout smsBox22;
	RelativeLayout smsBox23;
	RelativeLayout smsBox24;
	RelativeLayout smsBox25;
	RelativeLayout smsBox26;
	RelativeLayout smsBox27;
	RelativeLayout smsBox28;
	RelativeLayout smsBox29;
	RelativeLayout smsBox30;
	RelativeLayout smsBox31;
	RelativeLayout smsBox32;
	RelativeLayout smsBox33;
	RelativeLayout smsBox34;
	RelativeLayout smsBox35;
	RelativeLayout smsBox36;
	RelativeLayout smsBox37;
	RelativeLayout smsBox38;
	RelativeLayout smsBox39;
	RelativeLayout smsBox40;
	RelativeLayout smsBox41;
	RelativeLayout smsBox42;
	RelativeLayout smsBox43;
	RelativeLayout smsBox44;
	/**
	 * Last of the box fields; adding a box means adding a field here, a lookup in findViewsById
	 * and a handler in onClickListeners, with the same number used in all three places.
	 */
	RelativeLayout smsBox45;

	//Ads
	AdView adView;
	
	
	/**
	 * Builds the screen in a fixed order: window features, then content, then view lookup, then
	 * listeners, then the ad request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass call comes first so the activity is initialised before any window or
		// content setup below.
		super.onCreate(savedInstanceState);
		
		//Remove title bar
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

	    //Remove notification bar
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Inflates the layout that holds the 45 boxes and the ad view; the window feature request
		// above has to happen before this, since Android rejects feature requests once content has
		// been added.
		setContentView(R.layout.activity_smsselector);

		// Must run after setContentView, because findViewById only searches the inflated layout;
		// called earlier it would return null for every box and for the ad view.
		findViewsById();

		// Runs after findViewsById so that every smsBox field already points at its view; with an
		// unfilled field the first setOnClickListener call would throw a NullPointerException.
		onClickListeners();
		
		//Ads
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // adView was assigned in findViewsById, so the layout must contain smsSelectorAdViewBottom
	    // as an AdView for this call to succeed; the request is built with default settings and no
	    // extra targeting.
	    adView.loadAd(adRequest);


	}
	
	/**
	 * Gives each of the 45 boxes its own anonymous listener with a fixed number, so the position
	 * sent never depends on list order or the view that was clicked, only on which field the
	 * listener was attached to.
	 */
	public void onClickListeners() {

		
		// Box 1 is the first entry and sends position 1, so positions start at 1, not 0; a
		// receiver indexing a zero-based array would need to subtract one.
		smsBox1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An explicit intent naming SMSDetail, using SMSSelector.this as the context
				// because plain this inside the anonymous class refers to the listener, not the
				// activity.
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				// Stored as an int extra under the key "position"; the receiving screen has to
				// read it with the same key and as an int to get the value back.
				intent.putExtra("position", 1);

				// Launches the detail screen on top of this one without finishing it, so going
				// back returns to this menu; each tap calls startActivity again.
				startActivity(intent);

			}
		});

		smsBox2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 2);

				startActivity(intent);

			}
		});

		smsBox3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 3);

				startActivity(intent);

			}
		});

		smsBox4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 4);

				startActivity(intent);

			}
		});

		smsBox5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 5);

				startActivity(intent);

			}
		});

		smsBox6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 6);

				startActivity(intent);

			}
		});

		smsBox7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 7);

				startActivity(intent);

			}
		});

		smsBox8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 8);

				startActivity(intent);

			}
		});

		smsBox9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 9);

				startActivity(intent);

			}
		});

		smsBox10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 10);

				startActivity(intent);

			}
		});

		smsBox11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 11);

				startActivity(intent);

			}
		});

		smsBox12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 12);

				startActivity(intent);

			}
		});

		smsBox13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 13);

				startActivity(intent);

			}
		});

		smsBox14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 14);

				startActivity(intent);

			}
		});

		smsBox15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 15);

				startActivity(intent);

			}
		});

		smsBox16.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 16);

				startActivity(intent);

			}
		});

		smsBox17.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 17);

				startActivity(intent);

			}
		});

		smsBox18.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 18);

				startActivity(intent);

			}
		});

		smsBox19.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 19);

				startActivity(intent);

			}
		});

		smsBox20.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 20);

				startActivity(intent);

			}
		});

		// Same pattern as every other box: tapping smsBox21 builds a new intent and sends position
		// 21, so a box's position only changes if this literal is edited.
		smsBox21.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 21);

				startActivity(intent);

			}
		});

		smsBox22.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 22);

				startActivity(intent);

			}
		});

		smsBox23.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 23);

				startActivity(intent);

			}
		});

		smsBox24.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 24);

				startActivity(intent);

			}
		});

		smsBox25.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 25);

				startActivity(intent);

			}
		});

		smsBox26.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 26);

				startActivity(intent);

			}
		});

		smsBox27.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 27);

				startActivity(intent);

			}
		});

		smsBox28.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 28);

				startActivity(intent);

			}
		});

		smsBox29.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 29);

				startActivity(intent);

			}
		});

		// Box 30 sends 30; the literal and the field number are kept equal by hand, and nothing
		// checks that two boxes don't send the same position.
		smsBox30.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 30);

				startActivity(intent);

			}
		});

		smsBox31.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 31);

				startActivity(intent);

			}
		});

		smsBox32.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 32);

				startActivity(intent);

			}
		});

		smsBox33.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 33);

				startActivity(intent);

			}
		});

		smsBox34.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 34);

				startActivity(intent);

			}
		});

		smsBox35.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 35);

				startActivity(intent);

			}
		});

		smsBox36.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 36);

				startActivity(intent);

			}
		});

		smsBox37.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 37);

				startActivity(intent);

			}
		});

		smsBox38.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 38);

				startActivity(intent);

			}
		});

		smsBox39.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 39);

				startActivity(intent);

			}
		});

		smsBox40.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 40);

				startActivity(intent);

			}
		});

		smsBox41.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 41);

				startActivity(intent);

			}
		});

		smsBox42.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 42);

				startActivity(intent);

			}
		});

		smsBox43.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 43);

				startActivity(intent);

			}
		});

		smsBox44.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				intent.putExtra("position", 44);

				startActivity(intent);

			}
		});

		// Last handler; position 45 is the highest value this screen can send, so the valid range
		// the detail screen receives from here is 1 to 45.
		smsBox45.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SMSSelector.this, SMSDetail.class);

				// If a box is added or removed, this upper bound and the handler list have to be
				// kept in step with the layout and the field declarations.
				intent.putExtra("position", 45);

				startActivity(intent);

			}
		});

	}

	/**
	 * Looks up every view this activity uses after the layout is inflated, caching them in fields
	 * so onCreate and onClickListeners can use them without further lookups.
	 */
	public void findViewsById() {

		//Ads
		adView = (AdView) findViewById(R.id.smsSelectorAdViewBottom);
		
		// Each result is cast to RelativeLayout, so the layout element with this id must be a
		// RelativeLayout or a subclass; any other view type makes the cast throw a
		// ClassCastException, and a missing id leaves the field null until onClickListeners uses
		// it.
		smsBox1 = (RelativeLayout) findViewById(R.id.sms_box1);
		smsBox2 = (RelativeLayout) findViewById(R.id.sms_box2);
		smsBox3 = (RelativeLayout) findViewById(R.id.sms_box3);
		smsBox4 = (RelativeLayout) findViewById(R.id.sms_box4);
		smsBox5 = (RelativeLayout) findViewById(R.id.sms_box5);
		smsBox6 = (RelativeLayout) findViewById(R.id.sms_box6);
		smsBox7 = (RelativeLayout) findViewById(R.id.sms_box7);
		smsBox8 = (RelativeLayout) findViewById(R.id.sms_box8);
		smsBox9 = (RelativeLayout) findViewById(R.id.sms_box9);
		smsBox10 = (RelativeLayout) findViewById(R.id.sms_box10);
		smsBox11 = (RelativeLayout) findViewById(R.id.sms_box11);
		smsBox12 = (RelativeLayout) findViewById(R.id.sms_box12);
		smsBox13 = (RelativeLayout) findViewById(R.id.sms_box13);
		smsBox14 = (RelativeLayout) findViewById(R.id.sms_box14);
		smsBox15 = (RelativeLayout) findViewById(R.id.sms_box15);
		smsBox16 = (RelativeLayout) findViewById(R.id.sms_box16);
		smsBox17 = (RelativeLayout) findViewById(R.id.sms_box17);
		smsBox18 = (RelativeLayout) findViewById(R.id.sms_box18);
		smsBox19 = (RelativeLayout) findViewById(R.id.sms_box19);
		// Lookups are independent of one another, so their order here doesn't matter; only the
		// pairing of each field with its own numbered id does.
		smsBox20 = (RelativeLayout) findViewById(R.id.sms_box20);
		smsBox21 = (RelativeLayout) findViewById(R.id.sms_box21);
		smsBox22 = (RelativeLayout) findViewById(R.id.sms_box22);
		smsBox23 = (RelativeLayout) findViewById(R.id.sms_box23);
		smsBox24 = (RelativeLayout) findViewById(R.id.sms_box24);
		smsBox25 = (RelativeLayout) findViewById(R.id.sms_box25);
		smsBox26 = (RelativeLayout) findViewById(R.id.sms_box26);
		smsBox27 = (RelativeLayout) findViewById(R.id.sms_box27);
		smsBox28 = (RelativeLayout) findViewById(R.id.sms_box28);
		smsBox29 = (RelativeLayout) findViewById(R.id.sms_box29);
		smsBox30 = (RelativeLayout) findViewById(R.id.sms_box30);
		smsBox31 = (RelativeLayout) findViewById(R.id.sms_box31);
		smsBox32 = (RelativeLayout) findViewById(R.id.sms_box32);
		smsBox33 = (RelativeLayout) findViewById(R.id.sms_box33);
		smsBox34 = (RelativeLayout) findViewById(R.id.sms_box34);
		smsBox35 = (RelativeLayout) findViewById(R.id.sms_box35);
		smsBox36 = (RelativeLayout) findViewById(R.id.sms_box36);
		smsBox37 = (RelativeLayout) findViewById(R.id.sms_box37);
		smsBox38 = (RelativeLayout) findViewById(R.id.sms_box38);
		smsBox39 = (RelativeLayout) findViewById(R.id.sms_box39);
		smsBox40 = (RelativeLayout) findViewById(R.id.sms_box40);
		smsBox41 = (RelativeLayout) findViewById(R.id.sms_box41);
		smsBox42 = (RelativeLayout) findViewById(R.id.sms_box42);
		smsBox43 = (RelativeLayout) findViewById(R.id.sms_box43);
		smsBox44 = (RelativeLayout) findViewById(R.id.sms_box44);
		// Final lookup; after this every smsBox field and adView has been assigned from the
		// current layout, which is the precondition onClickListeners and the ad request in
		// onCreate depend on.
		smsBox45 = (RelativeLayout) findViewById(R.id.sms_box45);



	}
}
