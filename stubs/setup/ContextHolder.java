// Stands in for a library-internal holder of a Context.
package setup;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
