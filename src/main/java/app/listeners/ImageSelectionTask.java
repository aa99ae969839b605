/*
 * Saves the image picked on ImageSelectionActivity as a recent entry. Type 0 uses the recent image
 * table through photoDao and checks against the activity's already loaded imageList. Any other
 * type uses the face recent table through effectDao and reloads that table into pendingList first.
 * Both first run a path delete for each row matching unusedText, then insert a new row carrying
 * the timestamp.
 */
package app.listeners;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;

import java.util.List;

import app.database.ArrayHolder;
import app.database.FaceRecentImage;
import app.database.CallbackAdapter;
import app.database.RecentImage;
import app.database.TaskWrapper;
import dao.DaoQuery;
import dbutil.AdLogger;
import queries.PathDeleteQuery;

public final class ImageSelectionTask implements Runnable {
    // selects which recent-image table run() updates
    public final int type;
    public final ImageSelectionActivity activity;
    public final String timestamp;

    public ImageSelectionTask(ImageSelectionActivity imageSelectionActivity, String str, int i) {
        this.type = i;
        this.activity = imageSelectionActivity;
        this.timestamp = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // The path and lists are read from the activity when run() executes, not when the
                // task was built, so a change to unusedText in between is what gets saved.
                ImageSelectionActivity imageSelectionActivity = this.activity;
                // drop older entries for the same path before inserting the new one
                for (int i = 0; i < imageSelectionActivity.imageList.size(); i++) {
                    // Each match runs the delete again, so a path listed twice triggers two
                    // identical deletes; the loop never changes imageList itself.
                    if (((RecentImage) imageSelectionActivity.imageList.get(i)).path.equals(imageSelectionActivity.unusedText)) {
                        TaskWrapper taskWrapper = imageSelectionActivity.photoDao;
                        String str = imageSelectionActivity.unusedText;
                        taskWrapper.getClass();
                        PathDeleteQuery deleteQuery = new PathDeleteQuery(str, 2);
                        AdLogger.query((AppDatabase_Impl) taskWrapper.owner, false, true, deleteQuery);
                    }
                }
                TaskWrapper taskWrapper2 = imageSelectionActivity.photoDao;
                RecentImage recentImage = new RecentImage(imageSelectionActivity.unusedText, this.timestamp);
                taskWrapper2.getClass();
                // The new RecentImage goes to CallbackAdapter with type 1 and photoDao and runs
                // against the database that photoDao holds.
                CallbackAdapter insertQuery = new CallbackAdapter(1, taskWrapper2, recentImage);
                AdLogger.query((AppDatabase_Impl) taskWrapper2.owner, false, true, insertQuery);
                return;
            default:
                ImageSelectionActivity imageSelectionActivity2 = this.activity;
                ArrayHolder arrayHolder = imageSelectionActivity2.effectDao;
                DaoQuery daoQuery = new DaoQuery(4);
                // This branch reloads the table before matching, so the check below sees current
                // rows; pendingList keeps that snapshot afterwards.
                imageSelectionActivity2.pendingList = (List) AdLogger.query((AppDatabase_Impl) arrayHolder.owner, true, false, daoQuery);
                for (int i2 = 0; i2 < imageSelectionActivity2.pendingList.size(); i2++) {
                    if (((FaceRecentImage) imageSelectionActivity2.pendingList.get(i2)).path.equals(imageSelectionActivity2.unusedText)) {
                        ArrayHolder arrayHolder2 = imageSelectionActivity2.effectDao;
                        String str2 = imageSelectionActivity2.unusedText;
                        arrayHolder2.getClass();
                        PathDeleteQuery deleteQuery2 = new PathDeleteQuery(str2, 1);
                        AdLogger.query((AppDatabase_Impl) arrayHolder2.owner, false, true, deleteQuery2);
                    }
                }
                ArrayHolder arrayHolder3 = imageSelectionActivity2.effectDao;
                FaceRecentImage faceRecentImage = new FaceRecentImage(imageSelectionActivity2.unusedText, this.timestamp);
                arrayHolder3.getClass();
                CallbackAdapter insertQuery2 = new CallbackAdapter(0, arrayHolder3, faceRecentImage);
                AdLogger.query((AppDatabase_Impl) arrayHolder3.owner, false, true, insertQuery2);
                return;
        }
    }
}
