package app.theme;

/**
 * A theme that a DrawableLoader builds a drawable from.
 */
public class Theme {
}
