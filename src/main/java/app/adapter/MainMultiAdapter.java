package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class MainMultiAdapter extends StkProviderMultiAdapter {

    public MainMultiAdapter() {
        // Registers exactly one provider, built with argument 3.
        addItemProvider(new TypedItemProvider(3));
    }
}
