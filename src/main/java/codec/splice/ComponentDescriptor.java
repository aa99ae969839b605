/*
 * Immutable pair of a component tag and a time value, built once per component of a schedule
 * event.
 */
package codec.splice;

public final class ComponentDescriptor {
    public final int componentTag;
    public final long spliceTimeUs;

    public ComponentDescriptor(int componentTag, long spliceTimeUs) {
        this.componentTag = componentTag;
        this.spliceTimeUs = spliceTimeUs;
    }
}
