package app.activity;

import android.view.View;

/**
 * A button of the export dialog of AppManagerActivity: 0 the left one (export again), 1 the right
 * one (export); both start the export of the package.
 */
public final class ExportDialogListener implements View.OnClickListener {
    private final AppManagerActivity activity;
    private final String packageName;
    private final int button;

    public ExportDialogListener(AppManagerActivity activity, String packageName, int button) {
        this.activity = activity;
        this.packageName = packageName;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (button == 0) {
            AppManagerActivity.performExportLeftClick(activity, packageName, v);
        } else {
            AppManagerActivity.performExportRightClick(activity, packageName, v);
        }
    }
}
