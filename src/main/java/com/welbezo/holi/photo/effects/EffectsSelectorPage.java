package com.welbezo.holi.photo.effects;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

/**
 * First screen: its one button opens the system's image picker, and a picked image opens
 * EffectsApplicationPage with the image's uri.
 */
public class EffectsSelectorPage extends AppCompatActivity {

    /**
     * Shared by the request and the result check; results arriving under any other code are passed
     * over.
     */
    static final int PICK_IMAGE_REQUEST = 1;

    ImageButton pick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects_selector_page);
        findViewsById();
        // Must run after findViewsById, which sets the button field the listener is attached to.
        onClickListeners();
    }

    public void findViewsById(){
        pick = (ImageButton) findViewById(R.id.effectsSelectorPickButton);
    }

    public void onClickListeners(){
        // Opens the system's image picker
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The outcome does not come back from this call; it arrives later through
                // onActivityResult.
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and starts nothing.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(EffectsSelectorPage.this, EffectsApplicationPage.class);
            intent.putExtra("uri", data.getData().toString());
            startActivity(intent);
        }
    }
}
