package app.billing3;

import android.text.PrecomputedText;

import app.filters.PlaybackCallback;
import app.text.SpanWrapper;

/**
 * Returns true when a CharSequence is a
 * {@link PrecomputedText} or a {@link SpanWrapper}.
 */
public final class PrecomputedTextChecker extends PlaybackCallback {
    public PrecomputedTextChecker(int i) {
        super(i);
    }

    @Override
    public final boolean acceptsText(CharSequence text) {
        // Plain strings and other spannables are rejected; null also gives false, since instanceof
        // never matches null.
        return text instanceof PrecomputedText
                || text instanceof SpanWrapper;
    }
}
