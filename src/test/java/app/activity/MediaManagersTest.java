/*
 * Covers three list screens: AudioManagerActivity, DocManagerActivity and NewFileActivity. Each is
 * built from the intent its entry button yields, and its list may fill after setup returns, so
 * every opener waits with until for the expected row count. Files are written under the external
 * storage root that setUp sets, and the tests check both disk state and the adapter's data. The
 * names helper takes either item type, AudioBean or MediaInfo, so one list comparison works for
 * all three screens. Edit mode on these screens adds select-all, an interval range mode and batch
 * share, rename and delete; the tests also check the toasts shown when the selection is empty or
 * too large.
 */
package app.activity;

import static flc.ast.TestUi.click;
import static flc.ast.TestUi.confirmDialog;
import static flc.ast.TestUi.enterName;
import static flc.ast.TestUi.file;
import static flc.ast.TestUi.lastToast;
import static flc.ast.TestUi.popup;
import static flc.ast.TestUi.tapPopup;
import static flc.ast.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import flc.ast.FilesTabTest;
import flc.ast.R;
import flc.ast.TestUi;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.bean.AudioBean;

/**
 * The media managers: audio (play, row menu, batch select), documents (open, long-press menu,
 * batch rename and delete) and new documents from the storage analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaManagersTest {

    /**
     * External storage directory that all file paths in these tests are built from; reassigned in
     * setUp.
     */
    private File root;

    @Before
    public void setUp() {
        // Each test starts with Utils bound to the application and TestUi's remembered click and
        // shared roots cleared.
        Utils.init(RuntimeEnvironment.getApplication());
        TestUi.forgetLastClick();
        TestUi.forgetSharedRoots();
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * Any item that is not an AudioBean is cast to MediaInfo, so a list holding some other type
     * fails with ClassCastException.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof AudioBean ? ((AudioBean) item).getName() : ((MediaInfo) item).getName());
        }
        return names;
    }

    // Audio, behind the Files tab's APK-package button (it asks for the audio permission).

    private AudioManagerActivity openAudio(int count) {
        // READ_MEDIA_AUDIO is granted before both the tap and the activity build.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Intent intent = FilesTabTest.tap(R.id.ivAPPPackage);
        assertEquals(AudioManagerActivity.class.getName(), intent.getComponent().getClassName());
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class, intent).setup().get();
        // count is the number of audio files the test wrote; waiting for exactly that number keeps
        // the test from acting on a partly filled list.
        until("the audio list", () -> AudioManagerActivity.getAudioAdapter(activity).getData().size() == count);
        return activity;
    }

    @Test
    public void audioRowPlaysPausesAndShowsWhenTheTrackEnds() throws IOException {
        File song = file(new File(root, "Music/song.mp3"), 1000);
        // Registers a 60,000 ms duration with no preparation delay for this path in
        // ShadowMediaPlayer, so the player can prepare the file and later reach its end. The bytes
        // written are not real audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AudioManagerActivity activity = openAudio(1);
        RecyclerView list = activity.mDataBinding.rvAudio;

        // rb_choose in the audio row is the play toggle, and its selected state follows playback.
        View play = TestUi.row(list, 0).findViewById(R.id.rb_choose);
        assertTrue("the row has a play control", play != null);
        play.performClick();
        // Runs the queued main-looper work so the player's state change has happened before
        // checking.
        ShadowLooper.idleMainLooper();
        assertTrue(AudioManagerActivity.getPlayer(activity).isPlaying());
        assertTrue(TestUi.row(list, 0).findViewById(R.id.rb_choose).isSelected());

        // The row is looked up again rather than reusing play, so each check sees the view that is
        // bound now.
        TestUi.row(list, 0).findViewById(R.id.rb_choose).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(AudioManagerActivity.getPlayer(activity).isPlaying());
        assertFalse(TestUi.row(list, 0).findViewById(R.id.rb_choose).isSelected());

        // Played to its end, the row no longer shows as playing.
        TestUi.row(list, 0).findViewById(R.id.rb_choose).performClick();
        // Advancing the clock 61 s passes the 60 s duration. Completion fires, and both the player
        // and the row's selected state stop.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(AudioManagerActivity.getPlayer(activity).isPlaying());
        assertFalse(TestUi.row(list, 0).findViewById(R.id.rb_choose).isSelected());
    }

    @Test
    public void audioRowMenuRenamesKeepingTheExtensionAndDeletes() throws IOException {
        file(new File(root, "Music/song.mp3"), 1000);
        file(new File(root, "Music/other.mp3"), 1000);
        AudioManagerActivity activity = openAudio(2);
        RecyclerView list = activity.mDataBinding.rvAudio;

        // Outside edit mode a row tap opens the row menu. The position is looked up by name, so
        // the test does not depend on list order.
        TestUi.row(list, names(AudioManagerActivity.getAudioAdapter(activity).getData()).indexOf("song.mp3")).performClick();
        tapPopup(R.id.tvRename);
        // Typing tune keeps the .mp3 extension, giving tune.mp3; until waits for the list to show
        // the new name.
        enterName("tune");
        until("the renamed file", () -> names(AudioManagerActivity.getAudioAdapter(activity).getData()).contains("tune.mp3"));
        assertTrue(new File(root, "Music/tune.mp3").isFile());

        TestUi.row(list, names(AudioManagerActivity.getAudioAdapter(activity).getData()).indexOf("other.mp3")).performClick();
        tapPopup(R.id.tvDelete);
        ((ConfirmPopupView) popup()).tvConfirm.performClick();
        // After confirming, other.mp3 is gone from disk and only tune.mp3 remains listed.
        assertFalse(new File(root, "Music/other.mp3").exists());
        assertEquals(List.of("tune.mp3"), names(AudioManagerActivity.getAudioAdapter(activity).getData()));
    }

    @Test
    public void audioBatchShareNeedsOneAndDeleteRemovesTheSelection() throws IOException {
        file(new File(root, "Music/a.mp3"), 1000);
        file(new File(root, "Music/b.mp3"), 1000);
        AudioManagerActivity activity = openAudio(2);
        // ivEdit enters edit mode and shows llBottom with the batch actions.
        click(activity.mDataBinding.ivEdit);
        assertEquals(View.VISIBLE, activity.mDataBinding.llBottom.getVisibility());

        // Share needs exactly one selected item. None gives one toast, both give another, and no
        // activity is started.
        click(activity.mDataBinding.tvSharing);
        assertEquals("Select a file first", lastToast());
        click(activity.mDataBinding.tvSelectAll);
        click(activity.mDataBinding.tvSharing);
        assertEquals("Select only one file to share", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Batch delete goes through confirmDialog. Once both files are gone the list shows
        // emptyView and llBottom hides.
        click(activity.mDataBinding.tvDelete);
        confirmDialog();
        assertFalse(new File(root, "Music/a.mp3").exists());
        assertFalse(new File(root, "Music/b.mp3").exists());
        until("the empty list", () -> activity.mDataBinding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mDataBinding.llBottom.getVisibility());
    }

    @Test
    public void audioIntervalSelectsTheRangeBetweenTwoTaps() throws IOException {
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3", "d.mp3"}) {
            file(new File(root, "Music/" + name), 1000);
        }
        AudioManagerActivity activity = openAudio(4);
        click(activity.mDataBinding.ivEdit);
        // Range mode is on while the interval button shows selected.
        for (int i = 0; i < 2 && !activity.mDataBinding.tvInterval.isSelected(); i++) {
            // At most two clicks: whichever state the button starts in, one or two toggles leave
            // it selected, and the loop stops as soon as it is.
            click(activity.mDataBinding.tvInterval);
        }
        assertTrue(activity.mDataBinding.tvInterval.isSelected());
        // Tapping 3 then 1 selects 1 through 3 inclusive, whatever the tap direction.
        // getSelectedPaths lists them in position order, and item 0 stays unselected.
        TestUi.row(activity.mDataBinding.rvAudio, 3).performClick();
        TestUi.row(activity.mDataBinding.rvAudio, 1).performClick();
        List<AudioBean> items = AudioManagerActivity.getAudioAdapter(activity).getData();
        assertEquals(List.of(items.get(1).getPath(), items.get(2).getPath(), items.get(3).getPath()),
                AudioManagerActivity.getSelectedPaths(activity));
        assertFalse(items.get(0).isSelected());
    }

    @Test
    public void audioCancelForgetsTheRangeStart() throws IOException {
        file(new File(root, "Music/a.mp3"), 1000);
        file(new File(root, "Music/b.mp3"), 1000);
        AudioManagerActivity activity = openAudio(2);
        click(activity.mDataBinding.ivEdit);
        click(activity.mDataBinding.tvInterval);
        TestUi.row(activity.mDataBinding.rvAudio, 1).performClick();
        // Cancel drops the pending start at 1, so after re-entering, the tap at 0 selects only
        // item 0.
        click(activity.mDataBinding.tvCancel);

        click(activity.mDataBinding.ivEdit);
        click(activity.mDataBinding.tvInterval);
        TestUi.row(activity.mDataBinding.rvAudio, 0).performClick();
        assertEquals(List.of(AudioManagerActivity.getAudioAdapter(activity).getItem(0).getPath()),
                AudioManagerActivity.getSelectedPaths(activity));
    }

    // Documents, behind the Files tab's cleaning button (all-files access).

    private DocManagerActivity openDocs(int count) {
        // Calls allowAllFiles(true) before tapping, as the file manager does, then builds
        // DocManagerActivity from the tapped intent once it is confirmed to target that class.
        FilesTabTest.allowAllFiles(true);
        Intent intent = FilesTabTest.tap(R.id.ivWXRubbishClean);
        assertEquals(DocManagerActivity.class.getName(), intent.getComponent().getClassName());
        DocManagerActivity activity = Robolectric.buildActivity(DocManagerActivity.class, intent).setup().get();
        until("the documents", () -> DocManagerActivity.getDocAdapter(activity).getData().size() == count);
        return activity;
    }

    @Test
    public void docsListsDocumentsOnlyAndOpensOneOnTap() throws IOException {
        file(new File(root, "Download/a.pdf"), 100);
        file(new File(root, "Download/b.txt"), 100);
        // Three files are written but two are expected: the .mp3 stays out because this screen
        // lists documents only.
        file(new File(root, "Music/c.mp3"), 100);
        DocManagerActivity activity = openDocs(2);
        List<String> names = names(DocManagerActivity.getDocAdapter(activity).getData());
        assertTrue(names.containsAll(List.of("a.pdf", "b.txt")));

        TestUi.row(activity.mDataBinding.rvList, names.indexOf("a.pdf")).performClick();
        // A tap hands the file to another app with ACTION_VIEW and the MIME type for its
        // extension, application/pdf.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void docLongPressMenuDeletesTheRow() throws IOException {
        file(new File(root, "Download/a.pdf"), 100);
        file(new File(root, "Download/b.txt"), 100);
        DocManagerActivity activity = openDocs(2);
        int position = names(DocManagerActivity.getDocAdapter(activity).getData()).indexOf("a.pdf");
        // Here a long press, not a tap, opens the row menu.
        TestUi.row(activity.mDataBinding.rvList, position).performLongClick();
        tapPopup(R.id.tvDelete);
        ((ConfirmPopupView) popup()).tvConfirm.performClick();
        assertFalse(new File(root, "Download/a.pdf").exists());
        assertEquals(List.of("b.txt"), names(DocManagerActivity.getDocAdapter(activity).getData()));
    }

    @Test
    public void docCancelForgetsTheRangeStart() throws IOException {
        file(new File(root, "Download/a.pdf"), 100);
        file(new File(root, "Download/b.txt"), 100);
        DocManagerActivity activity = openDocs(2);
        click(activity.mDataBinding.ivEdit);
        click(activity.mDataBinding.tvInterval);
        TestUi.row(activity.mDataBinding.rvList, 1).performClick();
        click(activity.mDataBinding.tvCancel);

        click(activity.mDataBinding.ivEdit);
        click(activity.mDataBinding.tvInterval);
        TestUi.row(activity.mDataBinding.rvList, 0).performClick();
        List<MediaInfo> items = DocManagerActivity.getDocAdapter(activity).getData();
        // Same rule as for audio: after cancel the earlier start at 1 is forgotten, so only item 0
        // is selected.
        assertTrue(items.get(0).isSelected());
        assertFalse(items.get(1).isSelected());
    }

    @Test
    public void docShareGoesOutWithTheDocumentsType() throws IOException {
        file(new File(root, "Download/a.pdf"), 100);
        DocManagerActivity activity = openDocs(1);
        TestUi.row(activity.mDataBinding.rvList, 0).performLongClick();
        tapPopup(R.id.tvSharing);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share from the long-press menu goes through a chooser whose inner intent carries the
        // document's type.
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void docBatchRenamesOneSelectedAndDeletesTheSelection() throws IOException {
        file(new File(root, "Download/a.pdf"), 100);
        file(new File(root, "Download/b.txt"), 100);
        DocManagerActivity activity = openDocs(2);
        click(activity.mDataBinding.ivEdit);
        int position = names(DocManagerActivity.getDocAdapter(activity).getData()).indexOf("a.pdf");
        // In edit mode, rename acts on the single selected row; report keeps the .pdf extension
        // and a "Renamed" toast follows.
        TestUi.row(activity.mDataBinding.rvList, position).performClick();
        click(activity.mDataBinding.tvRename);
        enterName("report");
        assertEquals("Renamed", lastToast());
        assertTrue(new File(root, "Download/report.pdf").isFile());
        until("the reload", () -> names(DocManagerActivity.getDocAdapter(activity).getData()).contains("report.pdf"));

        // After the rename ivEdit is pressed again, and delete with nothing selected only shows a
        // toast.
        click(activity.mDataBinding.ivEdit);
        click(activity.mDataBinding.tvDelete);
        assertEquals("No file selected", lastToast());
        // Select-all followed by a confirmed delete removes both files from disk.
        click(activity.mDataBinding.tvSelectAll);
        click(activity.mDataBinding.tvDelete);
        confirmDialog();
        assertFalse(new File(root, "Download/report.pdf").exists());
        assertFalse(new File(root, "Download/b.txt").exists());
    }

    // New documents, from the storage analysis.

    @Test
    public void newFilesShareOneAndDeleteTheSelection() throws IOException {
        file(new File(root, "Download/a.pdf"), 100);
        file(new File(root, "Download/b.docx"), 100);
        // NewFileActivity opens from the storage analysis hub's tvNewFileMore entry; both the .pdf
        // and the .docx are listed.
        Intent intent = StorageAnalyseTest.tapHub(R.id.tvNewFileMore);
        NewFileActivity activity = Robolectric.buildActivity(NewFileActivity.class, intent).setup().get();
        until("the documents", () -> NewFileActivity.getDocAdapter(activity).getData().size() == 2);

        click(activity.mDataBinding.ivEdit);
        click(activity.mDataBinding.tvDelete);
        assertEquals("No file selected", lastToast());
        click(activity.mDataBinding.tvSelectAll);
        // With both selected, share refuses with a toast; delete then removes both after
        // confirmation and the empty view appears.
        click(activity.mDataBinding.tvShare);
        assertEquals("Only one file can be shared at a time", lastToast());
        click(activity.mDataBinding.tvDelete);
        confirmDialog();
        assertFalse(new File(root, "Download/a.pdf").exists());
        assertFalse(new File(root, "Download/b.docx").exists());
        until("the empty list", () -> activity.mDataBinding.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newFileRowMenuRenamesKeepingTheExtension() throws IOException {
        file(new File(root, "Download/a.pdf"), 100);
        Intent intent = StorageAnalyseTest.tapHub(R.id.tvNewFileMore);
        NewFileActivity activity = Robolectric.buildActivity(NewFileActivity.class, intent).setup().get();
        until("the documents", () -> NewFileActivity.getDocAdapter(activity).getData().size() == 1);

        // A row tap here opens the row menu; typing plan keeps .pdf, and until waits for the list
        // to show plan.pdf.
        TestUi.row(activity.mDataBinding.rvDoc, 0).performClick();
        tapPopup(R.id.tvRename);
        enterName("plan");
        assertTrue(new File(root, "Download/plan.pdf").isFile());
        until("the reload", () -> names(NewFileActivity.getDocAdapter(activity).getData()).contains("plan.pdf"));
    }
}
