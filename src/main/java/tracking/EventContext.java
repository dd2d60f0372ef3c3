package tracking;

/**
 * The context that owns an EventBuilder.
 */
public class EventContext {
}
