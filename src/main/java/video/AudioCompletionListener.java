/*
 * Restarts only once the AudioPlayer is marked prepared; the restart point is playPosition in
 * milliseconds, for example 3 seconds seeks to 3000.
 */
package video;

import android.media.MediaPlayer;

/**
 * When the track ends it starts again from the player's position, so the sound loops with the
 * animation.
 */
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer audioPlayer;

    public AudioCompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (audioPlayer.isPrepared) {
            mediaPlayer.seekTo(audioPlayer.getPlaybackPosition());
            mediaPlayer.start();
        }
    }
}
