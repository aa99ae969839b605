/*
 * Runs one of two steps for FaceSwapActivity, chosen by type. Type 0 reads the stored face images
 * into faceImages on the calling thread and posts an AdHolder to the main looper. Any other type
 * opens GenerateFragment with the activity's chosen face image, target image and ratio, and keeps
 * the fragment in imageFragment.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;

import java.util.List;

import app.database.ArrayHolder;
import dao.DaoQuery;
import dbutil.AdLogger;
import tasks.AdHolder;

public final class FaceSwapTask implements Runnable {
    // selects which action run() performs
    public final int type;
    public final FaceSwapActivity activity;

    public FaceSwapTask(FaceSwapActivity faceSwapActivity, int i) {
        this.type = i;
        this.activity = faceSwapActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FaceSwapActivity faceSwapActivity = this.activity;
        switch (this.type) {
            case 0:
                ArrayHolder arrayHolder = faceSwapActivity.appDao;
                DaoQuery daoQuery = new DaoQuery(4);
                // faceImages is overwritten before the main-thread post, so AdHolder type 5 sees
                // the loaded list.
                faceSwapActivity.faceImages = (List) AdLogger.query((AppDatabase_Impl) arrayHolder.owner, true, false, daoQuery);
                new Handler(Looper.getMainLooper()).post(new AdHolder(faceSwapActivity, 5));
                return;
            default:
                int i = FaceSwapActivity.INITIAL_STATE;
                faceSwapActivity.getClass();
                Bundle bundle = new Bundle();
                // Bundle keys: cropRadio carries faceRatio, crop the face image path and path the
                // target image path. isFaceChange is fixed to true and categoryType to 4.
                bundle.putString("cropRadio", faceSwapActivity.faceRatio);
                bundle.putString("crop", faceSwapActivity.faceImagePath);
                bundle.putString("path", faceSwapActivity.targetImagePath);
                bundle.putBoolean("isFaceChange", true);
                bundle.putInt("categoryType", 4);
                bundle.putSerializable("toolsModel", faceSwapActivity.toolsModel);
                GenerateFragment generateFragment = new GenerateFragment();
                // The activity and fragment reference each other, and both links are set before
                // the transaction, so they are in place by the time the fragment is attached.
                faceSwapActivity.imageFragment = generateFragment;
                generateFragment.activity = faceSwapActivity;
                generateFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = faceSwapActivity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(2131362247, faceSwapActivity.imageFragment);
                // commitAllowingStateLoss does not throw if the activity has already saved its
                // state, but in that case the added fragment can be lost when the activity is
                // recreated.
                transaction.commitAllowingStateLoss();
                return;
        }
    }
}
