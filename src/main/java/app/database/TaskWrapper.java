/*
 * Serves two separate uses. Built with the database, it keeps that owner and a new
 * ImageInsertAdapter(1) and leaves every view field null. Built through inflate(), it wraps the
 * inflated please-wait layout and leaves owner and argument null. In that view form, container,
 * rootLayout and root are the same view, and the four text fields all point at one TextView found
 * by tvWaitMessage, so text set through any of them lands in the same view.
 */
package app.database;

import android.view.LayoutInflater;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;

/**
 * Data access for the recentimage table (owner is the database, argument its insert adapter).
 * The same name also holds the views of the small "please wait" dialog layout, made by inflate():
 * its root and its one text, which callers name differently.
 */
public final class TaskWrapper {
    public final AppDatabase_Impl owner;
    public final ImageInsertAdapter argument;
    public final View container, rootLayout, root, messageView, loadingText, actionText, cancelText;

    public TaskWrapper(AppDatabase_Impl owner) {
        this.owner = owner;
        this.argument = new ImageInsertAdapter(1);
        this.container = this.rootLayout = this.root = null;
        this.messageView = this.loadingText = this.actionText = this.cancelText = null;
    }

    private TaskWrapper(View root) {
        this.owner = null;
        this.argument = null;
        this.container = this.rootLayout = this.root = root;
        // findViewById returns null when the layout has no tvWaitMessage view, and then all four
        // text fields are null.
        this.messageView = this.loadingText = this.actionText = this.cancelText = root.findViewById(R.id.tvWaitMessage);
    }

    public View getRoot() {
        return root;
    }

    public static TaskWrapper inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root is not added to any view
        // tree; the caller must place it, for example as a dialog's content.
        return new TaskWrapper(inflater.inflate(R.layout.dialog_please_wait, null, false));
    }
}
