// Stand-in for the maker's unpublished user-system screens (com.valtaza.usersysui): the page that changes
// the account's phone number; only the merged dispatcher AppHelper uses it.
package com.valtaza.usersysui.lib.base;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

/** The page that changes the phone number. */
public abstract class BaseModifyPhoneFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
}
