/*
 * Codec built with limit and 2 that keeps its given ByteSource.
 */
package R;

import codec.Codec;
import util.ByteSource;

public final class WindowedSource
	extends Codec {
	public final ByteSource input;

	public WindowedSource (int limit, ByteSource input) {
		super(limit, 2);
		this.input = input;
	}
}
