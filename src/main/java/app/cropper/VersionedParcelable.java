package app.cropper;

/** Marker for objects that are written and read through a generated Parcelizer class. */
public interface VersionedParcelable {}
