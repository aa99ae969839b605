// Stands in for the data binding library's base adapters mapper, which maps no layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import binder.ServiceStubBase;
import databinding.BindingBase;

public class DataBinderMapperImpl extends ServiceStubBase {
    @Override
    public BindingBase getDataBinder(int layoutId, View view) {
        return null;
    }

    @Override
    public BindingBase getDataBinder(View[] views, int layoutId) {
        return null;
    }
}
