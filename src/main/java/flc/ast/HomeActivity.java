/*
 * Keeps four tab pages in one container and switches them with fragment transactions. Each page is
 * built on its first visit and afterwards only hidden and shown, so it keeps its state. initView
 * wires the tab views and initData opens tab 0. Every tab click goes through showTab, the only
 * code that changes mCurrent and the tabs' selected flags.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ActivityHomeBinding;
import flc.ast.fragment.DataFragment;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.SendFragment;
import flc.ast.fragment.TransferFragment;

/**
 * The launcher: a bottom tab bar over one tab's page at a time, the transfer page first.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Indexed like mTabs; a slot stays null until its tab is first shown.
     */
    private final Fragment[] mPages = new Fragment[4];
    private TextView[] mTabs;
    /**
     * -1 means no page is shown yet, so the first showTab has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mTabs = new TextView[]{mDataBinding.tvTabTransfer, mDataBinding.tvTabSend, mDataBinding.tvTabFile,
                mDataBinding.tvTabData};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        showTab(0);
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mPages[mCurrent]);
        }
        if (mPages[index] == null) {
            mPages[index] = createPage(index);
            transaction.add(R.id.flContainer, mPages[index]);
        } else {
            transaction.show(mPages[index]);
        }
        // commitNow runs the transaction before returning, so the page is attached by the time
        // mCurrent is updated below.
        transaction.commitNow();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mCurrent = index;
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new TransferFragment();
            case 1:
                return new SendFragment();
            case 2:
                return new FileFragment();
            default:
                return new DataFragment();
        }
    }
}
