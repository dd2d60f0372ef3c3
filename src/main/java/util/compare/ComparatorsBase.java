package util.compare;

/**
 * Base class of ComparatorsKt.
 */
public abstract class ComparatorsBase {
}
