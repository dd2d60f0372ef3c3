/*
 * Contract for building a Drawable from a Theme and Style for a target TextView, with a settable
 * LoadCallback.
 */
package widget.drawable;

import android.graphics.drawable.Drawable;
import android.widget.TextView;
import app.theme.Style;
import app.theme.Theme;

public interface DrawableLoader {
    void setCallback(LoadCallback callback);
    Drawable createDrawable(Theme theme, Style style, TextView target);
}
