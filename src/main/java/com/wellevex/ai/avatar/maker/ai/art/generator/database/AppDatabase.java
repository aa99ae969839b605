/*
 * Declares the recent-photo store and the accessors that hand out its two data-access objects.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.database;

import app.database.ArrayHolder;
import app.database.TaskWrapper;

/**
 * The app's database of recently used photos: photoDao for picked photos, effectDao and appDao
 * for face photos.
 */
public abstract class AppDatabase {
    public abstract TaskWrapper photoDao();

    public abstract ArrayHolder effectDao();

    /**
     * Only a second name for effectDao, so both return the same object.
     */
    public final ArrayHolder appDao() {
        return effectDao();
    }
}
