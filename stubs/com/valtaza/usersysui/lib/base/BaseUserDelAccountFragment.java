// Stand-in for the maker's unpublished user-system screens (com.valtaza.usersysui): the page that deletes
// the account; only the merged dispatcher AppHelper uses it.
package com.valtaza.usersysui.lib.base;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

/** The page that deletes the account. */
public abstract class BaseUserDelAccountFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
}
