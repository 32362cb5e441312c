/*
 * Keeps the Files page's views in final fields assigned once from constructor arguments. The
 * abstract class looks nothing up and relies on a subclass to create the views and pass them in
 * parameter order. The tool fields ivAPPManager, ivAPPPackage, ivFilePhoto and ivWXRubbishClean
 * are LinearLayouts, as in DetailPageBaseBinding. ivFileManager is a FrameLayout and ivDownload is
 * the only ImageView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the Files page: the storage bar with its texts, the tool tiles and the top container
 * padded by the status bar. The 0 passed to super means no observable fields are tracked.
 */
public abstract class EditFormBaseBinding extends ViewDataBinding {

    public final EditText etSearch;
    public final FrameLayout ivFileManager;
    public final ImageView ivDownload;
    public final LinearLayout ivAPPManager;
    public final LinearLayout ivAPPPackage;
    public final LinearLayout ivClearJunk;
    public final LinearLayout ivFilePhoto;
    public final LinearLayout ivFileRepeat;
    public final LinearLayout llTop;
    public final LinearLayout ivWXRubbishClean;
    /**
     * pbMemory is a SeekBar, so by default it has a max of 100 and takes drags. This class sets
     * neither its range nor its progress, and gives tvMemory and tvResidual no text.
     */
    public final SeekBar pbMemory;
    public final TextView tvMemory;
    public final TextView tvResidual;

    /**
     * Positional parameters of the same type, such as the seven LinearLayouts, can be swapped
     * without a compile error. None is checked for null.
     */
    public EditFormBaseBinding(DataBindingComponent bindingComponent, View root, EditText etSearch,
            FrameLayout ivFileManager, ImageView ivDownload, LinearLayout ivAPPManager,
            LinearLayout ivAPPPackage, LinearLayout ivClearJunk, LinearLayout ivFilePhoto,
            LinearLayout ivFileRepeat, LinearLayout llTop, LinearLayout ivWXRubbishClean, SeekBar pbMemory,
            TextView tvMemory, TextView tvResidual) {
        super(bindingComponent, root, 0);
        this.etSearch = etSearch;
        this.ivFileManager = ivFileManager;
        this.ivDownload = ivDownload;
        this.ivAPPManager = ivAPPManager;
        this.ivAPPPackage = ivAPPPackage;
        this.ivClearJunk = ivClearJunk;
        this.ivFilePhoto = ivFilePhoto;
        this.ivFileRepeat = ivFileRepeat;
        this.llTop = llTop;
        this.ivWXRubbishClean = ivWXRubbishClean;
        this.pbMemory = pbMemory;
        this.tvMemory = tvMemory;
        this.tvResidual = tvResidual;
    }
}
