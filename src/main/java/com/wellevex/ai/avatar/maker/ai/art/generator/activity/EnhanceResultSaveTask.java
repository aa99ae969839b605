/*
 * Takes mode last and passes it first to SaveImageTask, with activity and uri following; it adds
 * nothing else.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.app.Activity;
import android.net.Uri;

/**
 * The save task of the enhance result, which passes the mode last; see {@link task.SaveImageTask}.
 */
public class EnhanceResultSaveTask extends task.SaveImageTask {
    public EnhanceResultSaveTask(Activity activity, Uri uri, int mode) {
        super(mode, activity, uri);
    }
}
