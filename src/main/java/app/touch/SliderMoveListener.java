package app.touch;

/**
 * Told when a before/after divider is dragged; TouchHandler moves the comparison it belongs to.
 */
public interface SliderMoveListener {
}
