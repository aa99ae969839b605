// Stands in for a library-internal pooled entry: a key and its data, cleared before reuse.
package pool;

public class PooledItem {
    public Object key;
    public Object data;
}
