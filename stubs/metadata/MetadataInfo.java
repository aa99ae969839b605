// Stands in for ExoPlayer's MediaMetadata.
package metadata;

public class MetadataInfo {
    /**
     * Only title is kept and it is mutable, whereas ExoPlayer's MediaMetadata has final fields set
     * through its Builder.
     */
    public CharSequence title;
}
