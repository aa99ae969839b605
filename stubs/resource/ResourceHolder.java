// Stands in for Glide's Resource: holds a decoded value.
package resource;

public interface ResourceHolder {
    Object get();
}
