/*
 * Resolves every view of the storage analysis screen by id from one root, in a single constructor
 * pass, and keeps them in final fields. Fields come in groups per section: a container layout, a
 * size text and usually a list. Examples are docContainer, tvDocSize and rvNewFile, or appLayout,
 * appSizeText and rvAppDocuments. Nothing here sets text, progress or list contents.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the storage analysis screen: the usage bar and one section per kind of finding.
 */
public class ActivityInnerStorageAnalyseBinding extends ViewsBinding {

    public final ImageView imgBack;
    public final TextView tvUsedSize;
    public final TextView tvUsedPercent;
    public final FrameLayout storageBar;
    /**
     * sbStorage1 through sbStorage6 are six independent views. Each keeps the SeekBar default
     * maximum of 100 until a caller sets a range, since this class sets no max or progress.
     */
    public final SeekBar sbStorage1;
    public final SeekBar sbStorage2;
    public final SeekBar sbStorage3;
    public final SeekBar sbStorage4;
    public final SeekBar sbStorage5;
    public final SeekBar sbStorage6;
    public final RecyclerView rvInnerStorage;
    public final LinearLayout allFileLayout;
    public final TextView tvStorageSize;
    public final TextView tvAllFolder;
    public final RecyclerView rvAllDocuments;
    public final LinearLayout docContainer;
    public final TextView tvDocSize;
    public final TextView tvNewFileMore;
    public final RecyclerView rvNewFile;
    public final LinearLayout similarContainer;
    public final TextView tvSimilarSize;
    public final TextView tvScanPic;
    public final RecyclerView rvDuplicate;
    /**
     * Field order pairs mediaLayout with mediaSizeText and scanBigLayout with rvBigFile. Only the
     * names and order tie them together; no code here links them.
     */
    public final LinearLayout mediaLayout;
    public final TextView mediaSizeText;
    public final LinearLayout scanBigLayout;
    public final RecyclerView rvBigFile;
    public final LinearLayout appLayout;
    public final TextView appSizeText;
    public final RecyclerView rvAppDocuments;
    /**
     * The two clear layouts have no text or list fields here, so callers reach anything inside
     * them only through these layouts.
     */
    public final LinearLayout clearRubbishLayout;
    public final LinearLayout clearRedundantLayout;

    public ActivityInnerStorageAnalyseBinding(View root) {
        super(root);
        // Each lookup returns null when the id is absent under root. The generic findViewById
        // casts to the field's type, so a view of a different type throws ClassCastException
        // during construction.
        imgBack = root.findViewById(R.id.imgBack);
        tvUsedSize = root.findViewById(R.id.tvUsedSize);
        tvUsedPercent = root.findViewById(R.id.tvUsedPercent);
        storageBar = root.findViewById(R.id.storageBar);
        sbStorage1 = root.findViewById(R.id.sbStorage1);
        sbStorage2 = root.findViewById(R.id.sbStorage2);
        sbStorage3 = root.findViewById(R.id.sbStorage3);
        sbStorage4 = root.findViewById(R.id.sbStorage4);
        sbStorage5 = root.findViewById(R.id.sbStorage5);
        sbStorage6 = root.findViewById(R.id.sbStorage6);
        rvInnerStorage = root.findViewById(R.id.rvInnerStorage);
        allFileLayout = root.findViewById(R.id.allFileLayout);
        tvStorageSize = root.findViewById(R.id.tvStorageSize);
        tvAllFolder = root.findViewById(R.id.tvAllFolder);
        rvAllDocuments = root.findViewById(R.id.rvAllDocuments);
        docContainer = root.findViewById(R.id.docContainer);
        tvDocSize = root.findViewById(R.id.tvDocSize);
        tvNewFileMore = root.findViewById(R.id.tvNewFileMore);
        rvNewFile = root.findViewById(R.id.rvNewFile);
        similarContainer = root.findViewById(R.id.similarContainer);
        tvSimilarSize = root.findViewById(R.id.tvSimilarSize);
        tvScanPic = root.findViewById(R.id.tvScanPic);
        rvDuplicate = root.findViewById(R.id.rvDuplicate);
        mediaLayout = root.findViewById(R.id.mediaLayout);
        mediaSizeText = root.findViewById(R.id.mediaSizeText);
        scanBigLayout = root.findViewById(R.id.scanBigLayout);
        rvBigFile = root.findViewById(R.id.rvBigFile);
        appLayout = root.findViewById(R.id.appLayout);
        appSizeText = root.findViewById(R.id.appSizeText);
        rvAppDocuments = root.findViewById(R.id.rvAppDocuments);
        clearRubbishLayout = root.findViewById(R.id.clearRubbishLayout);
        clearRedundantLayout = root.findViewById(R.id.clearRedundantLayout);
    }
}
