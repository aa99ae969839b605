/*
 * Reacts when a MediaPlayer finishes preparing, with type telling which owner is stored. A full
 * view screen and a settings page holder start looped playback. The share screen shows its share
 * button and loops without starting. AudioPlayer records its duration and tells its
 * VideoResultFragment to sync playback. owner is cast by type, so a mismatch throws
 * ClassCastException.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FullViewScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment;

import video.AudioPlayer;
import ui.adapter.SettingsBaseHolder;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    // selects which owner type onPrepared() handles
    public final int type;
    public final Object owner;

    public VideoPreparedListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                int i = FullViewScreen.DEFAULT_INDEX;
                ((FullViewScreen) obj).getClass();
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
                break;
            case 1:
                ShareScreenActivity shareScreenActivity = (ShareScreenActivity) obj;
                shareScreenActivity.binding.shareButton.setVisibility(View.VISIBLE);
                // Unlike types 0 and 3, start() is not called here.
                shareScreenActivity.binding.shareButton.setImageResource(2131231267);
                mediaPlayer.setLooping(true);
                break;
            case 2:
                AudioPlayer audioPlayer = (AudioPlayer) obj;
                audioPlayer.isPrepared = true;
                audioPlayer.playPosition = 0;
                // getDuration is in milliseconds and integer division drops the remainder, so 4500
                // ms gives 4 seconds.
                audioPlayer.durationSeconds = audioPlayer.player.getDuration() / 1000;
                VideoResultFragment fragment = (VideoResultFragment) audioPlayer.readyCallback.self;
                AudioPlayer audioPlayer2 = fragment.audioPlayer;
                // Round trip through milliseconds: 4 s becomes 4000 ms and then 4 s again, and
                // playPosition is reset to 0 before syncAudioPlayback(true).
                int i2 = audioPlayer2.durationSeconds * 1000;
                audioPlayer2.playPosition = 0;
                audioPlayer2.durationSeconds = i2 / 1000;
                fragment.syncAudioPlayback(true);
                break;
            default:
                ((SettingsBaseHolder) obj).pageBinding.animationView.setVisibility(View.GONE);
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
                break;
        }
    }
}
