/*
 * Plain state object: the fields are public and set by callers, and the two getters only turn
 * stored whole seconds into milliseconds.
 */
package video;

import android.media.MediaPlayer;
import android.net.Uri;

import app.work.internal.PlayerCallback;

/**
 * The effect's audio: a MediaPlayer with the track's path, the play position and duration in whole
 * seconds, and, for the export, the slice between startSeconds and endSeconds.
 */
public class AudioPlayer {
    /** The last audio file chosen; the export reads the track from it. */
    public static Uri lastUri;

    /**
     * Created with the object, so every AudioPlayer owns exactly one MediaPlayer for its lifetime.
     */
    public final MediaPlayer player = new MediaPlayer();
    public String audioPath;
    public int playPosition;
    public int durationSeconds;
    public boolean isPrepared;
    /** Holds the screen that owns this player (see VideoPreparedListener). */
    public PlayerCallback readyCallback;
    public int startSeconds;
    public int endSeconds;
    public int endTime;

    /** The play position in milliseconds. */
    public final int getPlaybackPosition() {
        // Seconds to milliseconds for MediaPlayer.seekTo; for example playPosition 5 gives 5000.
        return playPosition * 1000;
    }

    /** The start of the exported slice in milliseconds. */
    public final long getStartTime() {
        // Widened to long before multiplying; for example startSeconds 90 gives 90000L.
        return startSeconds * 1000L;
    }
}
