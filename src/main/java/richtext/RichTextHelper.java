/*
 * Holds the HTML until into renders it; a null HTML renders as empty text.
 */
package richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows HTML in a TextView with its links clickable: RichTextHelper.from(html).into(textView).
 */
public final class RichTextHelper {
    private final String html;

    private RichTextHelper(String html) {
        this.html = html;
    }

    public static RichTextHelper from(String html) {
        return new RichTextHelper(html);
    }

    public void into(TextView textView) {
        // FROM_HTML_MODE_LEGACY separates block elements with two newlines; this flag form of
        // fromHtml needs API 24.
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        // Without LinkMovementMethod, link spans would still render but taps would not open them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
