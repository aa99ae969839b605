// Stands in for androidx.databinding.DataBindingUtil (data binding runtime): inflates a layout
// and finds its binding through the app's DataBinderMapperImpl.
//
// Members (all static, each returns the layout's binding, or null when no mapper knows the layout):
//   BindingBase inflate(int layoutId, LayoutInflater inflater, ViewGroup parent)   // not attached to parent
//   BindingBase inflateView(int layoutId, LayoutInflater inflater, ViewGroup parent) // same as inflate
//   BindingBase inflateWith(int layoutId, LayoutInflater inflater, ViewGroup parent) // same as inflate
//   BindingBase inflate(Activity activity, int layoutId)       // same as setContentView
//   BindingBase setContentView(Activity activity, int layoutId) // sets the activity's content, binds it
//   BindingBase bind(View root, int layoutId)                   // binding of an inflated root
//   BindingBase getBinding(View root)                           // binding already made for root, or null
package app.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binder.ServiceStubBase;
import com.wellevex.ai.avatar.maker.ai.art.generator.DataBinderMapperImpl;
import databinding.BindingBase;

public final class ViewBindingInflater {
    private static final ServiceStubBase MAPPER = new DataBinderMapperImpl();

    private ViewBindingInflater() {
    }

    public static BindingBase inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(layoutId, parent, false), layoutId);
    }

    public static BindingBase inflateView(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return inflate(layoutId, inflater, parent);
    }

    public static BindingBase inflateWith(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return inflate(layoutId, inflater, parent);
    }

    public static BindingBase inflate(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }

    public static BindingBase setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static BindingBase getBinding(View root) {
        return BindingBase.getBinding(root);
    }

    public static BindingBase bind(View root, int layoutId) {
        BindingBase binding = BindingBase.getBinding(root);
        if (binding != null) {
            return binding;
        }
        binding = MAPPER.getDataBinder(layoutId, root);
        if (binding == null) {
            for (ServiceStubBase mapper : MAPPER.collectDependencies()) {
                binding = mapper.getDataBinder(layoutId, root);
                if (binding != null) {
                    break;
                }
            }
        }
        return binding;
    }
}
