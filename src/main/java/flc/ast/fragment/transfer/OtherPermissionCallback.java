/*
 * Permission callback for OtherFragment that starts the fragment's document load through its
 * static loadDocData once the permission is granted.
 */
package flc.ast.fragment.transfer;

import stark.common.basic.utils.StkPermissionHelper;

public final class OtherPermissionCallback extends StkPermissionHelper.ACallback {
    public final OtherFragment otherFragment;

    public OtherPermissionCallback(OtherFragment otherFragment) {
        this.otherFragment = otherFragment;
    }

    @Override
    public void onGranted() { OtherFragment.loadDocData(otherFragment); }
}
