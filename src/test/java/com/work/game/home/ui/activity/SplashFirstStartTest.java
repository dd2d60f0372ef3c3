/*
 * Checks that a first start of SplashActivity shows an alert dialog whose content text has exactly
 * two clickable spans in a set order, and that tapping cancel both closes the dialog and finishes
 * the activity.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.galririo.jysdingh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashFirstStartTest {

    @Test
    public void aFirstStartShowsThePrivacyDialogAndRefusingFinishes() {
        // setup() runs the activity through create, start and resume, so the dialog must already
        // be showing when it returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The spans are searched over the whole text; the assertions below expect the earlier link
        // text at index 0.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", spanText(content, links[0]));
        assertEquals("《隐私政策》", spanText(content, links[1]));

        dialog.findViewById(R.id.tv_cancel).performClick();
        // One condition holds both checks: the dialog has closed and the activity is on its way
        // out.
        assertTrue(!dialog.isShowing() && splash.isFinishing());
    }

    /**
     * Rebuilds the characters a span covers from its start and end offsets in the same Spanned
     * text.
     */
    private static String spanText(TextView view, ClickableSpan span) {
        Spanned text = (Spanned) view.getText();
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }
}
