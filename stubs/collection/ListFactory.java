// Stands in for a library-internal list factory (a pool's "new list" supplier).
package collection;

public interface ListFactory {
    Object newList();
}
