/*
 * A thin `NUL_2` subclass built around a `BinderDeathRecipient`, with one shared default
 * `PlaybackCallback`.
 */
package app.billing3;

import app.filters.PlaybackCallback;

public final class EmojiSpanHelper extends androidx.recyclerview.widget.NUL_2 {
	public static final PlaybackCallback defaultSpec =
			new PlaybackCallback(28
	);

	public EmojiSpanHelper(BinderDeathRecipient metadataRepo) {
		super(metadataRepo);
	}
}
