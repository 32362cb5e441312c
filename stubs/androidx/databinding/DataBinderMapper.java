// Stand-in for androidx.databinding's runtime, which no registry serves here: maps a layout to the binding
// class made for it. The app's build supplies androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
