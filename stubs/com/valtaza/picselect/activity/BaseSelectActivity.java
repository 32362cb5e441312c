// Stand-in for the maker's unpublished media picker (com.valtaza.picselect): the base of its picking
// screens; only the merged dispatcher TaskRunnable uses it.
package com.valtaza.picselect.activity;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/** A picking screen that shows a loading dialog while it loads. */
public abstract class BaseSelectActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    public void dismissLoadingDialog() {
        dismissDialog();
    }
}
