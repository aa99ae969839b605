// Stands in for a library-internal pending result entry (UiTask kind 3): a value delivered once to
// its listener, then removed from its owner's pending set.
package dispatch;

import java.util.HashSet;
import java.util.Set;

public class DispatchEntry {
    public interface Listener {
        void onResult(Object value);
    }

    public static class Owner {
        public final Set<DispatchEntry> pending = new HashSet<>();
    }

    public boolean delivered;
    public Listener listener;
    public Object value;
    public Owner owner = new Owner();
}
