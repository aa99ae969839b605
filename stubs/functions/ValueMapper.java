// Stands in for a library-internal function interface.
package functions;

public interface ValueMapper {
    Object apply(Object o);
}
