/*
 * Interface joining List and Indexable that adds no members of its own.
 */
package app.list;

import index.Indexable;
import java.util.List;

public interface IndexedList
extends List, Indexable
{
}
