/*
 * Looks up the analysis screen's views once from the inflated root and keeps them in final fields.
 * Six scan icons, ivLoading3 to ivLoading8, pair by position with firstResultIcon to
 * sixthResultIcon. firstScanView to sixthScanView are the same six ImageView objects under ordinal
 * names, so callers may use either set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the file analysis screen: six spinning scan icons, each with the result icon that replaces it,
 * and the back title. The scan icons are also read as firstScanView .. sixthScanView.
 */
public class ActivityFileAnalyseBinding extends ViewsBinding {

    public final TextView tvTitleBack;
    public final ImageView ivLoading3;
    public final ImageView ivLoading4;
    public final ImageView ivLoading5;
    public final ImageView ivLoading6;
    public final ImageView ivLoading7;
    public final ImageView ivLoading8;
    public final ImageView firstResultIcon;
    public final ImageView secondResultIcon;
    public final ImageView thirdResultIcon;
    public final ImageView fourthResultIcon;
    public final ImageView fifthResultIcon;
    public final ImageView sixthResultIcon;
    public final ImageView firstScanView;
    public final ImageView secondScanView;
    public final ImageView thirdScanView;
    public final ImageView fourthScanView;
    public final ImageView fifthScanView;
    public final ImageView sixthScanView;

    public ActivityFileAnalyseBinding(View root) {
        super(root);
        // findViewById searches root and its descendants and returns null when no view has the id,
        // so a layout missing one of these ids leaves that field null. A view of another type
        // fails at the assignment's cast with ClassCastException.
        tvTitleBack = root.findViewById(R.id.tvTitleBack);
        ivLoading3 = root.findViewById(R.id.ivLoading3);
        ivLoading4 = root.findViewById(R.id.ivLoading4);
        ivLoading5 = root.findViewById(R.id.ivLoading5);
        ivLoading6 = root.findViewById(R.id.ivLoading6);
        ivLoading7 = root.findViewById(R.id.ivLoading7);
        ivLoading8 = root.findViewById(R.id.ivLoading8);
        firstResultIcon = root.findViewById(R.id.firstResultIcon);
        secondResultIcon = root.findViewById(R.id.secondResultIcon);
        thirdResultIcon = root.findViewById(R.id.thirdResultIcon);
        fourthResultIcon = root.findViewById(R.id.fourthResultIcon);
        fifthResultIcon = root.findViewById(R.id.fifthResultIcon);
        sixthResultIcon = root.findViewById(R.id.sixthResultIcon);
        // These aliases are assigned after the lookups, so they copy references that were already
        // found. ivLoading3 becomes firstScanView and ivLoading8 becomes sixthScanView.
        firstScanView = ivLoading3;
        secondScanView = ivLoading4;
        thirdScanView = ivLoading5;
        fourthScanView = ivLoading6;
        fifthScanView = ivLoading7;
        sixthScanView = ivLoading8;
    }
}
