/*
 * Pairs the database instance with a new ImageInsertAdapter created with 0. Both references are
 * final and set once, in the constructor.
 */
package app.database;

import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;

/**
 * Data access for the facerecentimage table (owner is the database, argument its insert adapter).
 */
public final class ArrayHolder {
    public final AppDatabase_Impl owner;
    public final ImageInsertAdapter argument;

    public ArrayHolder(AppDatabase_Impl owner) {
        this.owner = owner;
        this.argument = new ImageInsertAdapter(0);
    }
}
