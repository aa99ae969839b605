/*
 * Immutable record of one insert-command component: its tag, the time read from the section, and
 * that time after the PtsAdjuster's adjustPts.
 */
package codec.splice;

public final class SpliceComponent {
    public final int componentTag;
    public final long ptsOffset;
    public final long spliceTimeUs;

    public SpliceComponent(int componentTag, long ptsOffset, long spliceTimeUs) {
        this.componentTag = componentTag;
        this.ptsOffset = ptsOffset;
        this.spliceTimeUs = spliceTimeUs;
    }
}
