// Stand-in for the maker's unpublished media picker (com.valtaza.picselect): the picture picking screen;
// only the merged dispatcher AppHelper uses it.
package com.valtaza.picselect.activity;

import androidx.databinding.ViewDataBinding;

/** The picture picking screen. */
public abstract class PictureSelectActivity<DB extends ViewDataBinding> extends BaseSelectActivity<DB> {

    /** Opens the preview of the item at position in the list of the given kind. */
    public abstract void goPreview(int type, int position);
}
