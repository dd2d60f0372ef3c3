/*
 * Carries an event name for an owning event context that is fixed at construction; setEventName
 * returns the builder so calls can chain.
 */
package app.event;

import tracking.EventContext;

public class EventBuilder {

    public final EventContext owner;
    public String eventName;

    public EventBuilder(EventContext context) {
        owner = context;
    }

    public EventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }
}
