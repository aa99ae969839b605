/*
 * Resolves a binding from a layout id and an inflated root. Both the id and the root's layout tag
 * must agree before the work goes to that layout's own bind method. The overload that takes an
 * array forwards to the same lookup, so roots made of several views are never bound here. An
 * untagged root, a tag that does not match, or an unknown layout all return null.
 */
package databinding;

import android.view.View;

import binder.ServiceStubBase;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;

/**
 * Maps the older screens' layouts, which the app's DataBinderMapperImpl does not list, to their
 * bindings. Each root must carry its "layout/<name>_0" tag.
 */
public class LegacyBinderMapper extends ServiceStubBase {
    @Override
    public BindingBase getDataBinder(int layoutId, View view) {
        // A root without a tag cannot match any layout, so the lookup stops before any string is
        // compared.
        Object tag = view.getTag();
        if (tag == null) {
            return null;
        }
        // Both checks must pass. For example, id activity_up_scale with tag
        // "layout/activity_up_scale_0" binds through ActivityUpScaleBinding. The same id with any
        // other tag falls through every check and returns null.
        if (layoutId == R.layout.activity_enhance_screen && "layout/activity_enhance_screen_0".equals(tag)) {
            return ActivityEnhanceScreenBinding.bind(view);
        }
        if (layoutId == R.layout.activity_enhance_screen_result && "layout/activity_enhance_screen_result_0".equals(tag)) {
            return ActivityEnhanceScreenResultBinding.bind(view);
        }
        if (layoutId == R.layout.activity_up_scale && "layout/activity_up_scale_0".equals(tag)) {
            return ActivityUpScaleBinding.bind(view);
        }
        if (layoutId == R.layout.activity_up_scale_edit && "layout/activity_up_scale_edit_0".equals(tag)) {
            return ActivityUpScaleEditBinding.bind(view);
        }
        if (layoutId == R.layout.activity_up_scale_result && "layout/activity_up_scale_result_0".equals(tag)) {
            return ActivityUpScaleResultBinding.bind(view);
        }
        if (layoutId == R.layout.activity_cloth_result_screen && "layout/activity_cloth_result_screen_0".equals(tag)) {
            return ActivityClothResultScreenBinding.bind(view);
        }
        if (layoutId == R.layout.activity_face_swap_result && "layout/activity_face_swap_result_0".equals(tag)) {
            return ActivityFaceSwapResultBinding.bind(view);
        }
        if (layoutId == R.layout.activity_text_image_result && "layout/activity_text_image_result_0".equals(tag)) {
            return ActivityTextImageResultBinding.bind(view);
        }
        if (layoutId == R.layout.custom_dialog && "layout/custom_dialog_0".equals(tag)) {
            return CustomDialogBinding.bind(view);
        }
        if (layoutId == R.layout.exit_upscale_dialog && "layout/exit_upscale_dialog_0".equals(tag)) {
            return ExitUpscaleDialogBinding.bind(view);
        }
        return null;
    }

    @Override
    public BindingBase getDataBinder(View[] views, int layoutId) {
        // Only a lone root is handled; an empty array or one holding two or more views returns
        // null.
        return views.length == 1 ? getDataBinder(layoutId, views[0]) : null;
    }
}
