/*
 * Lists audio files on one tab of the send screen. In edit mode a tap ticks a file into the shared
 * TransferQueue; outside edit mode a tap on the icon previews it through AudioPlayerImpl. initView
 * creates the player, adapter and listeners. initData checks the audio permission, then either
 * starts TransferAudioLoadCallback through RxUtil or shows a permission prompt. playPos and the
 * adapter's playingPosition are kept equal, with -1 meaning nothing plays. The player is paused in
 * onPause and stopped in onDestroyView.
 */
package flc.ast.fragment.transfer;

import app.adapter.ItemProvider;
import app.adapter.PhotoProviderAdapter;
import app.binding.RecycleTextItemBinding;
import model.SelectableResource;

import com.blankj.utilcode.util.CollectionUtils;

import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.fragment.SendFragment;
import flc.ast.manager.TransferQueue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AudioFragment extends BaseNoModelFragment<RecycleTextItemBinding> {

    private PhotoProviderAdapter mSelAudioAdapter;

    private TransferQueue mTransferQueue;
    /**
     * Full list from the last load. Search filters this list, not the adapter's current rows.
     */
    private List<SelectableResource> mAudioAllList;
    /**
     * Switches row taps between ticking for transfer (true) and audio preview (false).
     */
    public boolean hasEdit;

    /**
     * Adapter position of the row being played, or -1 for none. It indexes the adapter's current
     * list, so it names a row rather than a file.
     */
    private int playPos;
    private AudioPlayerImpl mAudioPlayer;

    /**
     * Pushes the shared queue size, which counts picks from all tabs, to the parent. The parent
     * must be a SendFragment for the cast to succeed.
     */
    private void changeSendCount() {
        ((SendFragment) getParentFragment()).setSendCount(mTransferQueue.items.size());
    }

    private void getAudioData() {
        mDataBinding.actionText.setVisibility(View.GONE);
        showDialog(getString(R.string.file_scan_tip));
        RxUtil.create(new TransferAudioLoadCallback(AudioFragment.this));
    }

    // Accessors used by the player listener and the data-loading callback
    public static List<SelectableResource> getAudioAllList(AudioFragment fragment) {
        return fragment.mAudioAllList;
    }

    public static PhotoProviderAdapter getSelAudioAdapter(AudioFragment fragment) {
        return fragment.mSelAudioAdapter;
    }

    public static int getPlayPos(AudioFragment fragment) {
        return fragment.playPos;
    }

    /**
     * Sets -1, the no-playback value; the adapter's playingPosition is not changed here.
     */
    public static void resetPlayPos(AudioFragment fragment) {
        fragment.playPos = -1;
    }

    public static void loadAudioData(AudioFragment fragment) {
        fragment.getAudioData();
    }

    /**
     * Edit mode reaches the adapter only when it has rows, while hasEdit is set regardless.
     */
    public void clickEdit() {
        if (!CollectionUtils.isEmpty(mSelAudioAdapter.getData())) {
            mSelAudioAdapter.editable = true;
            mSelAudioAdapter.notifyDataSetChanged();
        }
        hasEdit = true;
    }

    public void clickCancelEdit() {
        if (!CollectionUtils.isEmpty(mSelAudioAdapter.getData())) {
            mSelAudioAdapter.editable = false;
            mSelAudioAdapter.notifyDataSetChanged();
            // Only row ticks are cleared; queued items remain in the TransferQueue.
            for (SelectableResource audioInfo : mSelAudioAdapter.getData()) {
                if (audioInfo.selected) {
                    audioInfo.selected = false;
                }
            }
            mSelAudioAdapter.notifyDataSetChanged();
        }
        hasEdit = false;
    }

    @Override
    public void initView() {
        // Starts at -1 so the first icon tap on any row plays rather than pauses.
        playPos = -1;
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new AudioPlayListener(AudioFragment.this));
        mAudioAllList = new ArrayList<>();
        hasEdit = false;
        mTransferQueue = TransferQueue.getInstance();
        mSelAudioAdapter = new PhotoProviderAdapter();
        // The adapter's highlight index, mirrored from playPos; -1 marks no row as playing.
        mSelAudioAdapter.playingPosition = -1;
        mSelAudioAdapter.addItemProvider(new ItemProvider(mSelAudioAdapter, 1));
        mDataBinding.itemList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.itemList.setAdapter(mSelAudioAdapter);
        mSelAudioAdapter.setOnItemClickListener(this);
        // Taps on the audio icon and the time view are reported as child clicks to this fragment,
        // apart from whole-row clicks.
        mSelAudioAdapter.addChildClickViewIds(R.id.iv_audio, R.id.tv_time);
        mSelAudioAdapter.setOnItemChildClickListener(this);
        mDataBinding.actionText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // If audio access is granted, loading starts at once; otherwise the list is hidden and the
        // title and action text ask for the permission.
        if (StkPermissionHelper.hasGrantMediaAudioPermission()) {
            mDataBinding.actionText.setVisibility(View.GONE);
            getAudioData();
        } else {
            mDataBinding.actionText.setVisibility(View.VISIBLE);
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.titleText.setText(R.string.permission_get_audio);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only; playPos and playingPosition are left as they were.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof PhotoProviderAdapter) {
            // In edit mode a tap toggles the tick and queue membership together and updates the
            // parent count. Playback is left alone.
            if (hasEdit) {
                if (mSelAudioAdapter.getItem(position).selected) {
                    mSelAudioAdapter.getItem(position).selected = false;
                    mTransferQueue.removeItem(mSelAudioAdapter.getItem(position));
                } else {
                    mSelAudioAdapter.getItem(position).selected = true;
                    mTransferQueue.addItem(mSelAudioAdapter.getItem(position));
                }
                mSelAudioAdapter.notifyDataSetChanged();
                changeSendCount();
            } else {
                // Outside edit mode only a click on the audio icon view controls playback.
                // Example: with playPos 2, a click on row 2 pauses and sets -1; a click on row 5
                // plays that row's path and sets 5.
                if (view.getId() == R.id.iv_audio) {
                    if (playPos == position) {
                        mAudioPlayer.pause();
                        playPos = -1;
                    } else {
                        mAudioPlayer.play(mSelAudioAdapter.getItem(position).path);
                        playPos = position;
                    }
                    // Copied after both branches so the adapter's highlight follows playPos.
                    mSelAudioAdapter.playingPosition = playPos;
                    mSelAudioAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.actionText) {
            // Requests the audio permission with an explanation text; AudioPermissionCallback
            // handles the result.
            StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.permission_audio))
                    .callback(new AudioPermissionCallback(AudioFragment.this)).request();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops rather than pauses because the view is going away. The null check covers a player
        // that initView never created.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public void refreshData() {
        // Repeats the permission check, so a refresh after the permission is granted starts the
        // load.
        initData();
    }

    public void searchBeansByName(String name) {
        List<SelectableResource> matches = new ArrayList<>();
        for (SelectableResource bean : mAudioAllList) {
            // Case-sensitive substring match: an empty query keeps every file, and "Song" matches
            // "Song1.mp3" but not "song1.mp3".
            if (bean.name.contains(name)) {
                matches.add(bean);
            }
        }
        if (!CollectionUtils.isEmpty(matches)) {
            Set<String> queuedPaths = new HashSet<>();
            // Ticks are restored by path from queue entries of type 4 only. Flags are set, never
            // cleared, here.
            if (!CollectionUtils.isEmpty(TransferQueue.getInstance().items)) {
                for (SelectableResource file : TransferQueue.getInstance().items) {
                    if (file.type == 4) {
                        queuedPaths.add(file.path);
                    }
                }
                for (SelectableResource file : matches) {
                    if (queuedPaths.contains(file.path)) {
                        file.selected = true;
                    }
                }
            }
            // The matches are the objects from mAudioAllList, so restored ticks stay on them for
            // later searches.
            mSelAudioAdapter.setList(matches);
            mDataBinding.titleText.setVisibility(View.GONE);
            mDataBinding.itemList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setText(getString(R.string.search_no_result));
            // With no match, the adapter's backing list is emptied, so clickEdit later finds no
            // data.
            if (!CollectionUtils.isEmpty(mSelAudioAdapter.getData())) {
                mSelAudioAdapter.getData().clear();
            }
        }
    }

    @Override
    public int onCreate() {
        return 2131558538;
    }
}
