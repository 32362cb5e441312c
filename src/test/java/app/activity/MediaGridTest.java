/*
 * Exercises the photo and video grid, PicVideoManagerActivity, with its edit mode and the photo
 * and video preview screens it opens. setUp grants the media read permissions, installs
 * FakeMediaStore, and writes and registers four photos under DCIM and two videos under Movies. The
 * photos and videos lists keep those files so tests can check which still exist on disk. Started
 * activities are read from the application's shadow one at a time, so each nextStarted call
 * consumes one intent, and shared unwraps a chooser to the send intent inside it. The grid may
 * fill after setup returns, so grid waits with TestUi.until until the adapter has items.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapter.ImageVideoAdapter;
import flc.ast.FakeMediaStore;
import flc.ast.R;
import flc.ast.TestUi;
import flc.ast.fragment.FileFragment;

/**
 * The photo and video grid with its edit mode, the photo preview and the video preview,
 * over a stand-in media store holding four photos and two videos.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaGridTest {

    private Application app;
    private FakeMediaStore media;
    /**
     * Files in the order they were registered; tests that need a particular tile's file read its
     * path from the adapter rather than rely on this order.
     */
    private final List<File> photos = new ArrayList<>();
    private final List<File> videos = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        TestUi.forgetSharedRoots();
        // Granted before any screen is built, so every test starts with media read access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // install returns the store that setUp adds to and that the delete test later calls
        // consent on.
        media = FakeMediaStore.install();
        for (int i = 0; i < 4; i++) {
            photos.add(TestUi.file("DCIM/p" + i + ".jpg", 100));
            media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.get(i), 0);
        }
        for (int i = 0; i < 2; i++) {
            videos.add(TestUi.file("Movies/v" + i + ".mp4", 100));
            media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videos.get(i), 5000);
        }
    }

    /**
     * Takes the next started intent off the application's queue, returning null once none is left,
     * which videosAreSharedOneAtATime relies on.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static PicVideoManagerActivity grid(boolean videos) {
        // The boolean extra "type" picks the grid. false gives the four photos and true the two
        // videos, as grid(true) shows two items.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicVideoManagerActivity.class).putExtra("type", videos);
        PicVideoManagerActivity screen = Robolectric.buildActivity(PicVideoManagerActivity.class, intent).setup().get();
        // Waits until at least one tile is bound before any test taps.
        TestUi.until("the grid", () -> list(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    private static RecyclerView list(PicVideoManagerActivity screen) {
        return screen.findViewById(R.id.rvList);
    }

    private static List<Boolean> checks(PicVideoManagerActivity screen) {
        List<Boolean> checks = new ArrayList<>();
        // Each item's checked flag in adapter order, so a result such as [true, true, true, false]
        // reads position by position.
        for (SelectMediaEntity item : ((ImageVideoAdapter) list(screen).getAdapter()).getData()) {
            checks.add(item.isChecked());
        }
        return checks;
    }

    /** The intent a chooser was started for. */
    private Intent shared() {
        // A share goes out through a chooser; the ACTION_SEND intent that was actually built is
        // carried in its EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void photoTileShowsThePhotosAndATapOpensThePreview() {
        // Reaches the grid through the Files tab's photo tile instead of grid(false), so the path
        // from the tab to the grid is covered as well.
        FileFragment files = TestUi.tab(R.id.tvTabFile, FileFragment.class);
        TestUi.click(files.mDataBinding.ivFilePhoto);
        Intent intent = nextStarted();
        PicVideoManagerActivity screen = Robolectric.buildActivity(PicVideoManagerActivity.class, intent).setup().get();
        TestUi.until("the photos", () -> list(screen).getAdapter().getItemCount() == 4);
        assertEquals(screen.getString(R.string.title_photos), ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());

        // Outside edit mode a tile tap opens PicPreviewActivity. The expected path is taken from
        // adapter item 2, since that is the tile tapped.
        TestUi.clickRow(list(screen), 2);

        Intent preview = nextStarted();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String path = ((ImageVideoAdapter) list(screen).getAdapter()).getItem(2).getPath();
        assertEquals(path, preview.getStringExtra("path"));
    }

    @Test
    public void previewSharesTheShownPhoto() {
        // Built directly with the "path" extra, the same extra the grid puts in when it opens the
        // preview.
        Intent intent = new Intent(app, PicPreviewActivity.class).putExtra("path", photos.get(0).getPath());
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, intent).setup().get();

        TestUi.click(preview.findViewById(R.id.ivShare));

        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("p0.jpg"));
    }

    @Test
    public void editModeSharesTheCheckedPhotosTogether() {
        PicVideoManagerActivity screen = grid(false);
        // In edit mode, row taps check items instead of opening the preview.
        TestUi.click(screen.findViewById(R.id.ivEdit));
        TestUi.clickRow(list(screen), 0);
        TestUi.clickRow(list(screen), 3);

        TestUi.click(screen.findViewById(R.id.tvSharing));

        Intent send = shared();
        // Two checked photos are sent in one intent, ACTION_SEND_MULTIPLE, with two Uris in
        // EXTRA_STREAM.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void deletingAsksTheSystemAndReloadsOnItsYes() {
        PicVideoManagerActivity screen = grid(false);
        TestUi.click(screen.findViewById(R.id.ivEdit));
        TestUi.clickRow(list(screen), 1);

        // Delete does not remove the files directly; it starts an intent sender request, whose
        // request code is read so the answer can be delivered to it.
        TestUi.click(screen.findViewById(R.id.tvDelete));
        int request = shadowOf(screen).getLastIntentSenderRequest().requestCode;
        media.consent();
        // Once media.consent() is called and RESULT_OK is delivered for that request code, the
        // screen shows the deleted toast. It then reloads to three photos and hides llBottom, and
        // one of the four files is gone from disk.
        screen.onActivityResult(request, Activity.RESULT_OK, null);

        TestUi.until("the reload", () -> list(screen).getAdapter().getItemCount() == 3);
        assertEquals(screen.getString(R.string.deleted_toast), TestUi.lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.llBottom).getVisibility());
        assertEquals(3, photos.stream().filter(File::exists).count());
    }

    @Test
    public void editActionsWithoutTheRightSelectionOnlyTellTheUser() {
        PicVideoManagerActivity screen = grid(false);
        TestUi.click(screen.findViewById(R.id.ivEdit));

        // Delete with nothing checked only shows a toast.
        TestUi.click(screen.findViewById(R.id.tvDelete));
        assertEquals(screen.getString(R.string.nothing_selected), TestUi.lastToast());
        TestUi.clickRow(list(screen), 0);
        TestUi.clickRow(list(screen), 1);
        // Info with two items checked only shows a toast saying it takes one; neither action
        // deletes any of the four files.
        TestUi.click(screen.findViewById(R.id.tvDetail));
        assertEquals(screen.getString(R.string.info_one_only), TestUi.lastToast());
        assertEquals(4, photos.stream().filter(File::exists).count());
    }

    @Test
    public void rangeModeChecksEverythingBetweenTwoTaps() {
        PicVideoManagerActivity screen = grid(false);
        TestUi.click(screen.findViewById(R.id.ivEdit));

        // tvInterval turns on range mode. The tap at 2 sets the start and the tap at 0 checks 0
        // through 2 inclusive, so tap direction does not matter, and position 3 stays unchecked.
        TestUi.click(screen.findViewById(R.id.tvInterval));
        TestUi.clickRow(list(screen), 2);
        TestUi.clickRow(list(screen), 0);

        assertEquals(List.of(true, true, true, false), checks(screen));
    }

    @Test
    public void cancelForgetsTheRangeStart() {
        PicVideoManagerActivity screen = grid(false);
        TestUi.click(screen.findViewById(R.id.ivEdit));
        TestUi.click(screen.findViewById(R.id.tvInterval));
        TestUi.clickRow(list(screen), 2);
        // Cancel leaves edit mode and drops the pending start at 2. After re-entering, the tap at
        // 0 is a fresh start and checks only itself, not 0 through 2.
        TestUi.click(screen.findViewById(R.id.tvCancel));

        TestUi.click(screen.findViewById(R.id.ivEdit));
        TestUi.click(screen.findViewById(R.id.tvInterval));
        TestUi.clickRow(list(screen), 0);

        assertEquals(List.of(true, false, false, false), checks(screen));
    }

    @Test
    public void renameKeepsTheExtension() {
        PicVideoManagerActivity screen = grid(false);
        TestUi.click(screen.findViewById(R.id.ivEdit));
        TestUi.clickRow(list(screen), 0);
        // The chosen file is kept before renaming so the test can check afterwards that the old
        // name is gone.
        File chosen = new File(((ImageVideoAdapter) list(screen).getAdapter()).getItem(0).getPath());

        TestUi.click(screen.findViewById(R.id.tvRename));
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.etName)).setText("beach");
        // Only "beach" is typed; the .jpg extension is kept, so the file becomes beach.jpg in the
        // same folder.
        TestUi.click(popup.findViewById(R.id.tvConfirm));

        assertFalse(chosen.exists());
        assertTrue(new File(chosen.getParentFile(), "beach.jpg").exists());
    }

    @Test
    public void videosAreSharedOneAtATime() {
        PicVideoManagerActivity screen = grid(true);
        assertEquals(2, list(screen).getAdapter().getItemCount());
        TestUi.click(screen.findViewById(R.id.ivEdit));
        TestUi.click(screen.findViewById(R.id.tvSelectAll));

        // With both videos selected, share refuses with a toast and starts nothing, so nextStarted
        // returns null.
        TestUi.click(screen.findViewById(R.id.tvSharing));
        assertEquals(screen.getString(R.string.share_one_video_only), TestUi.lastToast());
        assertEquals(null, nextStarted());

        TestUi.clickRow(list(screen), 0);
        TestUi.click(screen.findViewById(R.id.tvSharing));
        assertEquals("video/*", shared().getType());
    }

    @Test
    public void videoTapPlaysItOnLoopAndAPlayErrorCloses() {
        PicVideoManagerActivity screen = grid(true);
        // Outside edit mode a video tap opens VideoPreviewActivity, carrying the tapped item's
        // path.
        TestUi.clickRow(list(screen), 1);
        Intent intent = nextStarted();
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        String path = ((ImageVideoAdapter) list(screen).getAdapter()).getItem(1).getPath();

        VideoPreviewActivity player = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        // The VideoView sits somewhere inside the videoPlayer view, so TestUi.find locates it
        // before its shadow is read.
        VideoView video = TestUi.find(player.findViewById(R.id.videoPlayer), VideoView.class);
        assertEquals(path, shadowOf(video).getVideoPath());
        TestUi.click(player.findViewById(R.id.ivShare));
        assertEquals("video/*", shared().getType());

        // Firing the VideoView's error listener makes the screen show the play_error toast and
        // finish.
        shadowOf(video).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(player.getString(R.string.play_error), TestUi.lastToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoPreviewStartsOnceGoesOnAfterAPauseAndLetsGoOnClose() {
        Intent intent = new Intent(app, VideoPreviewActivity.class).putExtra("path", videos.get(0).getPath());
        // Only create and start run here, so the first resume can be driven by hand below.
        ActivityController<VideoPreviewActivity> controller = Robolectric.buildActivity(VideoPreviewActivity.class, intent).create().start();
        VideoView video = TestUi.find(controller.get().findViewById(R.id.videoPlayer), VideoView.class);
        // Playback is already started before any resume has happened.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // The first resume leaves the playback that initView started alone.
        video.seekTo(1000);
        controller.resume();
        assertEquals(1000, video.getCurrentPosition());

        // After a pause, resume continues from the stopped position, 2000 ms, instead of
        // restarting.
        video.seekTo(2000);
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(2000, video.getCurrentPosition());

        // Tearing the activity down through pause, stop and destroy leaves the VideoView stopped.
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }
}
