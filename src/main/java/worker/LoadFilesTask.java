/*
 * Builds a VideoInfo list from the .mp4 files directly in path on whatever thread runs the task,
 * then posts it to the main looper, where show binds it to holder.target's grid. File reading
 * stays off the main thread and every view change happens on it. show drops the result when the
 * fragment has lost its binding or is no longer added.
 */
package worker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.FragmentHolder;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.SaveFolderFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.io.VideoInfo;
import loader.LoadFilesMP3;
import ui.adapter.MultiTypeAdapter;

/**
 * Lists the videos saved in one folder, newest first, and shows them in the fragment's grid
 * (kind 2, SaveFolderFragment); an empty folder shows the empty text.
 */
public final class LoadFilesTask implements Runnable {
    public final LoadFilesMP3 loader;
    public final String path;
    public final FragmentHolder holder;
    public final int kind;

    public LoadFilesTask(LoadFilesMP3 loader, String path, FragmentHolder holder, int kind) {
        this.loader = loader;
        this.path = path;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<VideoInfo> videos = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            // Comparing b before a puts the most recently modified file first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // The suffix test is case-insensitive, so "Clip.MP4" is listed, while folders
                // never are.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                    VideoInfo video = new VideoInfo();
                    video.title = file.getName();
                    video.path = file.getAbsolutePath();
                    video.location = path;
                    // The last four characters are the extension, so "Clip.MP4" gives the mediaId
                    // "Clip".
                    video.mediaId = file.getName().substring(0, file.getName().length() - 4);
                    video.category = "video";
                    videos.add(video);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> show(videos));
    }

    private void show(ArrayList<VideoInfo> videos) {
        SaveFolderFragment fragment = holder.target;
        // The fragment's views may be gone by the time this runs on the main thread; then nothing
        // is touched.
        if (fragment.binding == null || !fragment.isAdded()) {
            return;
        }
        fragment.items = videos;
        fragment.binding.image.setVisibility(View.GONE);
        // The empty text shows only when no video was found, which includes the case where path
        // could not be listed at all.
        fragment.binding.title.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        MultiTypeAdapter adapter = new MultiTypeAdapter(2);
        adapter.source = (FragmentActivity) loader.activity;
        adapter.entries = videos;
        fragment.executorHolder = adapter;
        fragment.binding.list.setLayoutManager(new GridLayoutManager(loader.activity, 2));
        fragment.binding.list.setAdapter(adapter);
    }
}
