/*
 * Loads the stored face images into FaceSwapActivity in two hops. A type-0 instance hands a type-1
 * copy of itself to the activity's loadExecutor. That copy runs the query there and posts an
 * AdHolder back to the main looper. Both instances share the holder, whose owner must be a
 * FaceSwapActivity or the cast throws.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.database.ArrayHolder;
import dao.DaoQuery;
import dbutil.AdLogger;
import app.handlers.FaceSwapHolder;
import tasks.AdHolder;

public final class FaceSwapLoader implements Runnable {
    // selects which action run() performs
    public final int type;
    public final FaceSwapHolder holder;

    public FaceSwapLoader(FaceSwapHolder faceSwapHolder, int i) {
        this.type = i;
        this.holder = faceSwapHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                FaceSwapHolder faceSwapHolder = this.holder;
                FaceSwapActivity faceSwapActivity = (FaceSwapActivity) faceSwapHolder.owner;
                // Resubmitting with type 1 moves the database read onto loadExecutor instead of
                // the thread that ran this instance.
                faceSwapActivity.loadExecutor.execute(new FaceSwapLoader(faceSwapHolder, 1));
                break;
            default:
                FaceSwapHolder faceSwapHolder2 = this.holder;
                faceSwapHolder2.getClass();
                ArrayList arrayList = new ArrayList();
                FaceSwapActivity faceSwapActivity2 = (FaceSwapActivity) faceSwapHolder2.owner;
                // faceImages holds an empty list while the query runs, then the query result
                // replaces it.
                faceSwapActivity2.faceImages = arrayList;
                ArrayHolder arrayHolder = faceSwapActivity2.appDao;
                DaoQuery daoQuery = new DaoQuery(4);
                faceSwapActivity2.faceImages = (List) AdLogger.query((AppDatabase_Impl) arrayHolder.owner, true, false, daoQuery);
                // AdHolder type 6 runs on the main thread only after faceImages has been set.
                new Handler(Looper.getMainLooper()).post(new AdHolder(faceSwapHolder2, 6));
                break;
        }
    }
}
