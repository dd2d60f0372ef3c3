/*
 * Declares text-building operations on a SpannableStringBuilder: plain append, prepend, clear and
 * delete, appends that add one styling such as bold, a link, code or superscript, and span setters
 * over a range or a size. Each method returns a SpannableStringBuilder, so the caller can keep
 * calling builder methods on the result.
 */
package app.text;

import android.text.SpannableStringBuilder;

public interface SpanEditor {
    SpannableStringBuilder append(CharSequence text);
    SpannableStringBuilder prepend(CharSequence text);
    SpannableStringBuilder appendString(String value);
    SpannableStringBuilder clear();
    SpannableStringBuilder delete(CharSequence text);
    SpannableStringBuilder appendBold(CharSequence text);
    SpannableStringBuilder appendItalic(CharSequence text);
    SpannableStringBuilder appendUnderline(CharSequence text);
    SpannableStringBuilder appendStrikethrough(CharSequence text);
    SpannableStringBuilder appendLink(CharSequence text, String url, String tag);
    SpannableStringBuilder appendQuote(CharSequence text);
    SpannableStringBuilder appendCode(CharSequence text);
    SpannableStringBuilder appendHighlight(CharSequence text);
    SpannableStringBuilder appendEmphasis(CharSequence text);
    /**
     * This is the only span setter that takes a color as well as start and end; setBackgroundSpan
     * and setColorSpan take only the range.
     */
    SpannableStringBuilder setForegroundSpan(CharSequence text, int foregroundColor, int start, int end);
    SpannableStringBuilder setBackgroundSpan(CharSequence text, int start, int end);
    SpannableStringBuilder appendClickable(CharSequence text, String clickableId, String tag);
    SpannableStringBuilder setColorSpan(CharSequence text, int start, int end);
    SpannableStringBuilder setSizeSpan(CharSequence text, int size);
    SpannableStringBuilder appendSubscript(CharSequence text);
    SpannableStringBuilder appendSuperscript(CharSequence text);
}
