/*
 * Holds the root tag string that the data binding mapper compares with a layout root's tag.
 */
package constants.crop;

/** Root view tag of the crop screen's layout, checked by DataBinderMapperImpl. */
public final class CropTags {
    public static final String CROP_TAG = "layout/activity_crop_image_view_0";
}
