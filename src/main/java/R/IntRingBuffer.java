/*
 * Keeps a first-in first-out queue of ints in an int array whose length is a power of two. push
 * writes after the tail index and doubles the array when full. poll reads at head and wraps with
 * mask. nextNibble reads the same fields as a ByteSource state.
 */
package R;

import java.util.NoSuchElementException;
import util.ByteSource;

public final class IntRingBuffer implements Buffer 
{
	public int head = 0;
	public int size;
	public Object data;
	public int mask;
	/**
	 * Holds the index of the last pushed slot, so starting at -1 makes the first push write slot
	 * 0.
	 */
	public int shift = -1;

	public IntRingBuffer ()
	{
		Object data = new int [16];
		this.data = data;
		this.mask = ((int [])data).length - 1;
	}

	// Leaves every field at its default value.
	public IntRingBuffer (int ignored)
	{}

	@Override
	public int headIndex ()
	{ return this.head; }

	@Override
	public int sentinel ()
	{
		return -1;
	}

	public int poll ()
	{
		if (this.size == 0)
		{ throw new NoSuchElementException (); }

		// Take head index:
		int index = this.head;

		// Copy head element:
		int result = ((int []) this.data) [index];
		++ index;
		// Wraps past the end to 0; this works only because mask is the array length minus 1.
		index &= this.mask;
		this.head = index;

		-- this.size;
		return result;
	}

	@Override
	public int nextNibble ()
	{
		ByteSource bytes = (ByteSource)this.data;
		int shift = this.shift;

		if (shift == 8)
		{ return bytes.readUnsignedByte (); }

		if (shift == 16)
		{ return bytes.readUnsignedShort (); }

		// Check the nibble parity:
		int size = this.size ++;
		// size counts the nibbles read. An even count reads a new byte into mask and returns its
		// high four bits; an odd count returns the low four bits of that byte.
		if (size % 2 == 0)
		{
			this.mask = bytes.readUnsignedByte ();
  
  			// This is the first nibble:
			return (this.mask & 0xf0) >> 4;
		}
		else
		{
			// This is the second nibble:
			return this.mask & 0xf;
		}
	}

	// push
	public void push (int item)
	{
		if (this.size == ((int [])this.data).length)
		{
			// capacity * 2:
			int newCapacity = ((int [])this.data).length << 1;
			if (newCapacity < 0)
			{ throw new IllegalStateException (); }
			int[] newElements = new int[newCapacity];
			int head = ((int[])this.data).length - this.head;
			System.arraycopy(((int[])this.data), this.head, newElements, 0, head);
			System.arraycopy(((int[])this.data), 0, newElements, head, this.head);
			this.head = 0;
			// With 16 slots and head 5, slots 5..15 move to 0..10 and slots 0..4 move to 11..15.
			// The tail becomes 15, so the next push writes slot 16.
			this.shift = this.size - 1;
			this.data = newElements;
			this.mask = newCapacity - 1;
		}

		int index = this.shift;
		++ index;
		index &= this.mask;

		((int [])this.data)[index] = item;
		this.shift = index;
		this.size ++;
	}
}
