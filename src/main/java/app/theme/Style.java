package app.theme;

/**
 * A text style that a DrawableLoader builds a drawable from.
 */
public class Style {
}
