/*
 * Immutable pair of a long offset and an int index.
 */
package R;

public final class Position
{
	public final long offset;
	public final int index;
	
	public Position (long offset, int index)
	{
		this.offset = offset;
		this.index = index;
	}

}
