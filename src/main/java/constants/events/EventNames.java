/*
 * Constants holder; the private constructor keeps it from being instantiated.
 */
package constants.events;

/**
 * Analytics event names; each holds its own name.
 */
public final class EventNames {
    public static final String CLICK_BACK = "CLICK_BACK";

    private EventNames() {
    }
}
