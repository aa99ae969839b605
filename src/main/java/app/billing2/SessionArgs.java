package app.billing2;

import session.ConnectionArgs;

public final class SessionArgs {
    public final String primary;
    public final String secondary;

    /**
     * Copies both strings from the connection arguments at construction.
     */
    public SessionArgs(ConnectionArgs args) {
      primary = args.primary;
      secondary = args.secondary;
    }
}
