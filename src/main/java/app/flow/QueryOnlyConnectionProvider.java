/*
 * Deferred action that opens a Statement from a TaskWrapper for a fixed key, choosing its
 * behaviour by the index given at construction.
 */
package app.flow;

import app.database.TaskWrapper;
import app.db.Statement;

public final class QueryOnlyConnectionProvider implements callbacks.CallbackAction {
    public final int index;
    public final TaskWrapper owner;
    public final String key;

    public QueryOnlyConnectionProvider(TaskWrapper owner, String key, int index) {
        this.index = index;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                Statement stmt = owner.open(key);
                // this variant hands out connections that refuse writes
                com.google.common.reflect.auX_2.goto_(stmt, "PRAGMA query_only = 1");
                return stmt;
            }
            default:
                return owner.open(key);
        }
    }
}
