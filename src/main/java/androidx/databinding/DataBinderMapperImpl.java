package androidx.databinding;

import android.view.View;

import app.binding.ActivityHomeBinding;
import flc.ast.R;

/**
 * The app's layout-to-binding table, which the data-binding compiler would otherwise generate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_home) {
            return new ActivityHomeBinding(view);
        }
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
