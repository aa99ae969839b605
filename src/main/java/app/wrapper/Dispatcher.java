/*
 * Abstract type that handles a BinderDeathRecipient callback and exposes a Map.
 */
package app.wrapper;

import java.util.Map;

public abstract class Dispatcher {
    public abstract Object dispatch(BinderDeathRecipient callback);
    public abstract Map getMap();
}
