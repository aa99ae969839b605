// Stands in for androidx.databinding.DataBinderMapper (data binding runtime): maps a layout id
// and its inflated root view to the layout's binding.
package binder;

import android.view.View;

import databinding.BindingBase;

import java.util.Collections;
import java.util.List;

public abstract class ServiceStubBase {
    public abstract BindingBase getDataBinder(int layoutId, View view);

    public abstract BindingBase getDataBinder(View[] views, int layoutId);

    /** Mappers that are asked as well when this one knows no binding for a layout. */
    public List<ServiceStubBase> collectDependencies() {
        return Collections.emptyList();
    }
}
