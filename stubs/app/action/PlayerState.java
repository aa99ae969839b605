// Stands in for ExoPlayer's internal playback-info snapshot: holds the current state info.
package app.action;

import playerstate.StateInfo;

public class PlayerState {
    public StateInfo info = new StateInfo();
}
