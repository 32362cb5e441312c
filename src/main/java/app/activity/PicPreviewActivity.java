/*
 * Shows one image file full screen, with back and share actions. start stores the path under the
 * "path" extra, initView reads it back and loads it into the image view with Glide, and the share
 * tap sends the same path through IntentUtil.
 */
package app.activity;

import flc.ast.R;
import app.binding.ImageRowBaseBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class PicPreviewActivity extends BaseAc<ImageRowBaseBinding> {

    private String imagePath;

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PicPreviewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return 2131558478;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Null if the activity was started without the extra, in which case both Glide and the
        // share call receive null.
        imagePath = getIntent().getStringExtra("path");
        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        Glide.with(this).load(imagePath).into(mDataBinding.ivImage);
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are ignored; back is handled here and other views go to the base class.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivTitleBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivShare) {
            IntentUtil.shareImage(mContext, getString(R.string.share_image_title), imagePath);
        }
    }
}
