/*
 * Supplies a priority and builds an EventPolicy from a log type, an event name and the event's
 * JSON.
 */
package app.event;

import com.bytedance.applog.event.EventPolicy;

import org.json.JSONObject;

public interface EventPolicyProvider {

    int getPriority();

    EventPolicy createEventPolicy(int logType, String eventName, JSONObject event);

}
