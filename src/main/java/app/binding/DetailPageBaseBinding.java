/*
 * Keeps the detail page's views in final fields assigned once from the constructor's arguments;
 * the class looks nothing up. Being abstract, it leaves creating the views to a subclass. That
 * subclass must pass all twenty-four views in parameter order, each landing in the field of the
 * same name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Detail page of five image rows, each in its own container, with thirteen text views and one
 * framework text view. The 0 passed to super means no observable fields are tracked.
 */
public abstract class DetailPageBaseBinding extends ViewDataBinding {

    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivImage3;
    public final ImageView ivImage4;
    public final ImageView ivImage5;
    /**
     * ivAPPManager, ivAPPPackage, ivFilePhoto and ivWXRubbishClean are LinearLayouts, like llRow3,
     * not ImageViews. EditFormBaseBinding has fields of the same names, also typed LinearLayout.
     */
    public final LinearLayout ivAPPManager;
    public final LinearLayout ivAPPPackage;
    public final LinearLayout llRow3;
    public final LinearLayout ivFilePhoto;
    public final LinearLayout ivWXRubbishClean;
    public final TextView tvText1;
    public final TextView tvText2;
    public final TextView tvText3;
    public final TextView tvText4;
    public final TextView tvText5;
    public final TextView tvText6;
    public final TextView tvText7;
    public final TextView tvText8;
    public final TextView tvText9;
    public final TextView tvText10;
    public final TextView tvText11;
    /**
     * tvMore is declared StkTextView, unlike the plain TextViews around it. It sits between
     * tvText11 and tvText12 in both field order and parameter order.
     */
    public final StkTextView tvMore;
    public final TextView tvText12;
    public final TextView tvText13;

    /**
     * Arguments are positional and thirteen of them are TextViews, so passing two in swapped order
     * still compiles and binds the wrong text. Nothing checks the arguments for null.
     */
    public DetailPageBaseBinding(DataBindingComponent bindingComponent, View root, ImageView ivImage1,
            ImageView ivImage2, ImageView ivImage3, ImageView ivImage4, ImageView ivImage5,
            LinearLayout ivAPPManager, LinearLayout ivAPPPackage, LinearLayout llRow3, LinearLayout ivFilePhoto,
            LinearLayout ivWXRubbishClean, TextView tvText1, TextView tvText2, TextView tvText3, TextView tvText4,
            TextView tvText5, TextView tvText6, TextView tvText7, TextView tvText8, TextView tvText9,
            TextView tvText10, TextView tvText11, StkTextView tvMore, TextView tvText12, TextView tvText13) {
        super(bindingComponent, root, 0);
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.ivAPPManager = ivAPPManager;
        this.ivAPPPackage = ivAPPPackage;
        this.llRow3 = llRow3;
        this.ivFilePhoto = ivFilePhoto;
        this.ivWXRubbishClean = ivWXRubbishClean;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.tvText8 = tvText8;
        this.tvText9 = tvText9;
        this.tvText10 = tvText10;
        this.tvText11 = tvText11;
        this.tvMore = tvMore;
        this.tvText12 = tvText12;
        this.tvText13 = tvText13;
    }
}
