/*
 * Immutable holder of four ints: head, tail, count and mask.
 */
package R;

public final class Range
{
	public final int head, tail, count, mask;
	
	public Range (int head, int tail, int count, int mask)
	{
		this.head = head;
		this.tail = tail;
		this.count = count;
		this.mask = mask;
	}
	
}
