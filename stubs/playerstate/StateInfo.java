// Stands in for ExoPlayer's internal playback info: the playback parameters and state.
package playerstate;

import app.action.PlaybackParams;

public class StateInfo {
    public PlaybackParams params = new PlaybackParams();
    public int playbackState;
}
