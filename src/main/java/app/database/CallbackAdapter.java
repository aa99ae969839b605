/*
 * Wraps a pending image insert as an Action that receives the database. Kind 0 takes the
 * ImageInsertAdapter from an ArrayHolder owner and inserts a FaceRecentImage, and every other kind
 * takes it from a TaskWrapper owner and inserts a RecentImage.
 */
package app.database;

import app.function.Action;
import app.sqlite.SqlDatabase;

public final class CallbackAdapter implements Action {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public CallbackAdapter(final int kind, final Object owner, final Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object o) {
        // An owner or argument of the wrong type for the kind fails with ClassCastException;
        // either branch returns null.
        final int kind = this.kind;
        final SqlDatabase database = (SqlDatabase) o;
        switch (kind) {
            case 0: {
                ((ImageInsertAdapter) ((ArrayHolder) this.owner).argument).insert(database, (FaceRecentImage) this.argument);
                return null;
            }
            default: {
                ((ImageInsertAdapter) ((TaskWrapper) this.owner).argument).insert(database, (RecentImage) this.argument);
                return null;
            }
        }
    }
}
