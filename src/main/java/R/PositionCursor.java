/*
 * Cursor over the span from position to limit. seek replaces limit from a long table, claim
 * returns limit once in encoded form, and chunk wraps source at position.
 */
package R;

import chunk.Callback;
import chunk.Chunk;
import chunk.ChunkImpl;
import chunk.SourceRef;
import cursor.ReadableCursor;
import app.database.ArrayHolder;
import util.IndexMath;
import util.Preconditions;

public final class PositionCursor
implements ReadableCursor
{
	public Object source;
	
	public Object data;
	public long position;
	public long limit;

	public PositionCursor ()
	{}
	
	public PositionCursor (long position, int limit)
	{
		Preconditions.checkState (this.source == null);

		this.position = position;
		// This stores the end offset, not the length: position 100 and limit 20 give 120.
		this.limit = position + limit;
	}

	public PositionCursor (String unused, byte [] data, long position, long limit)
	{
		this.source = unused;
		this.data = data;
		this.position = position;
		this.limit = limit;
	}
	
	@Override
	public void seek (long position)
	{
		long [] source = (long []) ((ArrayHolder)this.data).values;
		// The table entry that the search finds for position becomes the new limit.
		this.limit = source [IndexMath.binarySearch (source, position, true)];
	}

	@Override
	public long claim (Callback unused)
	{
		long limit = this.limit;
		if (limit < 0)
		{ return -1L; }

		this.limit = -1L;
		// For example, limit 10 returns -12. Results are always -2 or lower, so they never clash
		// with the -1 given once limit is used up.
		return -(limit + 2);
	}

	@Override
	public Chunk chunk ()
	{
		Preconditions.checkState (this.position != -1);

		return new ChunkImpl ((SourceRef)this.source, this.position, 0);
	}

}
