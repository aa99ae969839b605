/*
 * onClick looks up the VideoInfo at the bound position in the adapter's entries and opens
 * ShareScreenActivity from the adapter's source activity, marked as a saved creation that is a
 * video with no rating popup.
 */
package ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity;

import java.util.ArrayList;

import app.io.VideoInfo;

/**
 * Tap on a saved video in My Creations (kind 2): opens it on the share screen as a creation, with
 * "mediaId:category" as its crop ratio.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final PanelHolder holder;
    public final int position;
    public final int kind;

    public PreviewClickListener(MultiTypeAdapter adapter, PanelHolder holder, int position, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // position is fixed when the listener is made, so it names the entry at bind time; entries
        // must be an ArrayList of VideoInfo and source a FragmentActivity, or the casts throw.
        VideoInfo video = (VideoInfo) ((ArrayList) adapter.entries).get(position);
        FragmentActivity activity = (FragmentActivity) adapter.source;
        Intent intent = new Intent(activity, ShareScreenActivity.class);
        intent.putExtra("path", video.path);
        // For example mediaId 7 and category 2 give 7:2.
        intent.putExtra("cropRatio", video.mediaId + ":" + video.category);
        intent.putExtra("iscreation", true);
        intent.putExtra("ratepop", false);
        intent.putExtra("isImage", false);
        activity.startActivity(intent);
    }
}
