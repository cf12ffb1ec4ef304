/*
 * Clicks EffectsSelectorPage's pick button and captures the picker intent. It then feeds results
 * back with receiveResult, which calls onActivityResult with the request code that intent was
 * started under.
 */
package com.welbezo.holi.photo.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EffectsSelectorPageTest {

    @Test
    public void pickedImageOpensTheEditorAndACancelledPickNothing() {
        EffectsSelectorPage page = Robolectric.buildActivity(EffectsSelectorPage.class).setup().get();
        ShadowActivity shadow = shadowOf(page);

        page.findViewById(R.id.effectsSelectorPickButton).performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // A cancelled result with null data must start nothing.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Uri image = Uri.parse("content://media/external/images/media/7");
        // Only an OK result whose data holds a uri starts the editor, and the test checks just the
        // forwarded string.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(EffectsApplicationPage.class.getName(), editor.getComponent().getClassName());
        assertEquals(image.toString(), editor.getStringExtra("uri"));
    }
}
