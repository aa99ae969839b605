// Stands in for ExoPlayer's PlaybackParameters: speed and pitch.
package app.action;

public class PlaybackParams {
    public float speed = 1f;
    public float pitch = 1f;
}
