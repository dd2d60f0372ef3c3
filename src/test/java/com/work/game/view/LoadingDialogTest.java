/*
 * Robolectric checks of LoadingDialog and of the resource ids. The first test builds the dialog
 * with a message, shows it on a live activity, then reads the message back from tipTextView and
 * the floating flag from MyDialogStyle. The second walks the resource types of com.work.game.R and
 * requires every field that com.galririo.jysdingh.R also has to keep the same int.
 */
package com.work.game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galririo.jysdingh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsItsMessageInTheDialogStyle() {
        // setup() takes the activity through create, start and resume, so it has a window that can
        // host a dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog.Builder(activity).setMessage("加载中...").build();
        dialog.show();

        // ShadowDialog records each dialog shown; identity with the latest one ties the check to
        // this dialog and not to another shown earlier.
        assertTrue(ShadowDialog.getLatestDialog() == dialog && dialog.isShowing());
        // The builder's message must reach the layout's tipTextView; if the view is absent,
        // findViewById gives null and the test fails with a NullPointerException rather than an
        // assertion message.
        assertEquals("加载中...", ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString());
        // the dialog's theme is MyDialogStyle: a floating window without a title
        assertTrue(dialog.getContext().getTheme().obtainStyledAttributes(R.style.MyDialogStyle,
                new int[]{android.R.attr.windowIsFloating}).getBoolean(0, false));
    }

    /**
     * anim is left out: aapt v1 keeps type 1 for attr, where R$anim has its entries.
     */
    @Test
    public void resourceIdsKeepTheNumbersOfTheFirstCommit() throws Exception {
        // Each name is the suffix of an R inner class. A pinned class missing for one of them
        // makes Class.forName throw and fails the test, while a type missing from the generated R
        // is skipped below.
        for (String type : new String[]{"id", "layout", "color", "drawable", "mipmap", "style", "string", "xml", "attr", "array", "raw"}) {
            Class<?> pinned = Class.forName("com.work.game.R$" + type);
            Class<?> generated;
            try {
                generated = Class.forName("com.galririo.jysdingh.R$" + type);
            } catch (ClassNotFoundException noneOfThisType) {
                continue;
            }
            // getFields gives the public fields, which for these R classes are the static resource
            // ids.
            for (Field field : pinned.getFields()) {
                Field now;
                try {
                    // A name that is no longer generated is skipped, so only ids present in both
                    // classes are compared.
                    now = generated.getField(field.getName());
                } catch (NoSuchFieldException absent) {
                    continue;
                }
                // getInt(null) reads a static field, and the message names the failing entry as
                // type.name, for example id.tipTextView.
                assertEquals(type + "." + field.getName(), field.getInt(null), now.getInt(null));
            }
        }
    }
}
