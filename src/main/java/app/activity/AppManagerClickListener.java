/*
 * Click handler for one row action of AppManagerActivity, carrying the app's package name and an
 * action code fixed when the listener is built.
 */
package app.activity;

import android.view.View;

public final class AppManagerClickListener implements View.OnClickListener {

    private final int action;
    private final AppManagerActivity activity;
    private final String packageName;

    public AppManagerClickListener(final AppManagerActivity activity, final String packageName, final int action) {
        this.action = action;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(final View v) {
        // Action 0 opens the app's detail view; every other code, not only 1, falls through to the
        // uninstall popup.
        switch (this.action) {
            case 0:
                AppManagerActivity.lookAppDetailFor(this.activity, this.packageName, v);
                break;
            default:
                AppManagerActivity.showUninstallPopup(this.activity, this.packageName, v);
                break;
        }
    }
}
