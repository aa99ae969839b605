// Stands in for ExoPlayer's Player.Listener as the app's dispatcher calls it (kinds 0 to 3 of
// ActionDispatcher.invoke): playback parameters, metadata and state changes.
package app.action;

import metadata.MetadataInfo;
import playerstate.StateInfo;

public interface PlayerListener {
    void onParametersChanged(PlaybackParams params);

    void onInfoChanged(MetadataInfo info);

    void onStateChanged(StateInfo state);
}
