/*
 * Tests SMSSelector, whose boxes sms_box1 to sms_box45 each open SMSDetail with a 1-based
 * "position" extra. It also tests SMSDetail, which shows the string resource sms_N for that
 * position, steps through the 45 messages with wrap-around and shares the shown text. Views and
 * strings are found by building resource names from the number.
 */
package com.welbezo.holi.photo.effects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMSTest {

    static String message(int n) {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // getIdentifier returns 0 for a missing name and getString(0) then throws, so a gap in
        // sms_1 to sms_45 fails here.
        return res.getString(res.getIdentifier("sms_" + n, "string", "com.welbezo.holi.photo.effects"));
    }

    static SMSDetail detail(Intent intent) {
        return Robolectric.buildActivity(SMSDetail.class, intent).setup().get();
    }

    static String shown(SMSDetail detail) {
        return ((TextView) detail.findViewById(R.id.smsDetailTextView)).getText().toString();
    }

    @Test
    public void boxNOpensTheDetailShowingMessageN() {
        SMSSelector selector = Robolectric.buildActivity(SMSSelector.class).setup().get();
        // Each box is checked end to end: the started intent, the position it carries, and the
        // text a detail built from it shows.
        for (int n = 1; n <= 45; n++) {
            int id = selector.getResources().getIdentifier("sms_box" + n, "id", selector.getPackageName());
            selector.findViewById(id).performClick();
            Intent intent = shadowOf(selector).getNextStartedActivity();
            assertEquals(SMSDetail.class.getName(), intent.getComponent().getClassName());
            // The default of 0 exposes a missing extra, since positions start at 1.
            assertEquals(n, intent.getIntExtra("position", 0));
            assertEquals(message(n), shown(detail(intent)));
        }
    }

    @Test
    public void previousAndNextWrapAndNoPositionShowsTheFirst() {
        // With no position extra the detail shows message 1. Previous from 1 wraps to 45, and next
        // from 45 wraps back to 1.
        SMSDetail detail = detail(new Intent(RuntimeEnvironment.getApplication(), SMSDetail.class));
        assertEquals(message(1), shown(detail));
        detail.findViewById(R.id.smsDetailPreviousButton).performClick();
        assertEquals(message(45), shown(detail));
        detail.findViewById(R.id.smsDetailPreviousButton).performClick();
        assertEquals(message(44), shown(detail));
        detail.findViewById(R.id.smsDetailNextButton).performClick();
        detail.findViewById(R.id.smsDetailNextButton).performClick();
        assertEquals(message(1), shown(detail));
        detail.findViewById(R.id.smsDetailNextButton).performClick();
        assertEquals(message(2), shown(detail));
    }

    @Test
    public void shareSendsTheShownTextAsPlainText() {
        SMSDetail detail = detail(new Intent(RuntimeEnvironment.getApplication(), SMSDetail.class).putExtra("position", 9));
        detail.findViewById(R.id.smsDetailShareButton).performClick();
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(message(9), sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
