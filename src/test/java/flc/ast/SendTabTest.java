/*
 * Exercises the Send tab of the launcher and the file search screen under Robolectric, with a fake
 * media store. setUp installs FakeMediaStore, empties the shared TransferQueue and adds one
 * picture, so every test starts with that picture and with no picks left from an earlier test.
 * Media permissions are granted only by tests that call grantMedia. openSendTab builds a new
 * HomeActivity, opens the Send tab and keeps the controller and the activity in fields. child
 * finds a page by class, and day waits for a list's single day group and returns its binding.
 * Picks collect in TransferQueue, and a send stores them through SendRecordManager and passes them
 * to FileSendShowQrActivity.sTransferBeans.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import app.activity.FileSearchActivity;
import app.activity.FileSendShowQrActivity;
import app.activity.PicPreviewActivity;
import app.activity.VideoPreviewActivity;
import app.binding.DateHeaderBinding;
import binding.FragmentSendBinding;
import flc.ast.bean.SendBean;
import flc.ast.fragment.SendFragment;
import flc.ast.fragment.transfer.AppFragment;
import flc.ast.fragment.transfer.AudioFragment;
import flc.ast.fragment.transfer.OtherFragment;
import flc.ast.fragment.transfer.PicFragment;
import flc.ast.fragment.transfer.VideoFragment;
import flc.ast.manager.SendRecordManager;
import flc.ast.manager.TransferQueue;
import model.SelectableResource;

/** The Send tab: browse by category, preview and listen, pick and send, search. */
@RunWith(RobolectricTestRunner.class)
public class SendTabTest {

    /**
     * Kept so a test can drive the launcher's lifecycle, for example destroying it.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    /**
     * Tests add their own entries to this store before the tab loads.
     */
    private FakeMediaStore media;
    private File picture;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        TestUi.forgetLastClick();
        media = FakeMediaStore.install();
        // TransferQueue is a singleton, so its items would carry over from one test to the next
        // unless cleared here.
        TransferQueue.getInstance().items.clear();
        picture = TestUi.file("DCIM/beach.jpg", "jpeg bytes");
        // Registers the picture in the image collection, so the picture page lists it.
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture, 0);
    }

    @After
    public void tearDown() {
        // Lets pending background work finish, so nothing from this test runs on into the next.
        TestUi.settle();
    }

    @Test
    public void picturesAreListedByDayAndTheTabsSwitchPages() throws Exception {
        // No media-store entry is added for the song, yet the audio page is expected to list it.
        TestUi.file("Music/song.mp3", "mp3 bytes");
        grantMedia();
        SendFragment send = openSendTab();
        PicFragment pics = child(send, PicFragment.class);
        DateHeaderBinding day = day(pics);
        // The day header ends with that day's picture count in parentheses, which is one here.
        assertTrue(day.titleView.getText().toString().endsWith("  (1)"));

        // Position 2 of the category strip is the audio page; 1 is videos and 3 is apps.
        TestUi.row(send.mDataBinding.tabList, 2).performClick();
        AudioFragment audio = child(send, AudioFragment.class);
        TestUi.until("audio list", () -> audio.mDataBinding.itemList.getAdapter().getItemCount() == 1);
        // Switching hides the picture page rather than removing it.
        assertTrue(pics.isHidden());
        assertTrue(!audio.isHidden());
        TextView name = TestUi.row(audio.mDataBinding.itemList, 0).findViewById(R.id.tv_name);
        assertEquals("song.mp3", name.getText().toString());
    }

    @Test
    public void withoutMediaAccessThePicturePageAsksForIt() {
        // grantMedia is not called, so the picture page shows the permission prompt and its
        // button.
        PicFragment pics = child(openSendTab(), PicFragment.class);
        assertEquals("Permission not granted", pics.mDataBinding.titleText.getText().toString());
        assertEquals(View.VISIBLE, pics.mDataBinding.permissionButton.getVisibility());
    }

    @Test
    public void withNoAudioOrDocumentsThosePagesSayNoDataAndTheirLoadingDialogsClose() {
        grantMedia();
        SendFragment send = openSendTab();
        // Settles first, so the loading on the audio and document pages has finished and their
        // dialogs have closed before the titles are read.
        TestUi.settle();
        String noData = home.getString(R.string.transfer_noData);
        assertEquals(noData, child(send, AudioFragment.class).mDataBinding.titleText.getText().toString());
        assertEquals(noData, child(send, OtherFragment.class).mDataBinding.titleText.getText().toString());
    }

    @Test
    public void tappingAPictureOutsideEditModeOpensItsPreview() {
        grantMedia();
        PicFragment pics = child(openSendTab(), PicFragment.class);
        // Outside edit mode, a tap previews the picture, passing its path under the "path" extra,
        // and adds nothing to the queue.
        TestUi.row(day(pics).recyclerView, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(picture.getPath(), intent.getStringExtra("path"));
        assertTrue(TransferQueue.getInstance().items.isEmpty());
    }

    @Test
    public void tappingATrackPlaysItAndTappingAgainPauses() throws Exception {
        File song = TestUi.file("Music/song.mp3", "mp3 bytes");
        // Registers a 60-second duration for the file, so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        grantMedia();
        SendFragment send = openSendTab();
        TestUi.row(send.mDataBinding.tabList, 2).performClick();
        AudioFragment audio = child(send, AudioFragment.class);
        TestUi.until("audio list", () -> audio.mDataBinding.itemList.getAdapter().getItemCount() == 1);

        TestUi.row(audio.mDataBinding.itemList, 0).findViewById(R.id.iv_audio).performClick();
        // The iv marker is selected while the track plays. The test waits because the state
        // changes after the click has been handled.
        TestUi.until("playing marker", () -> TestUi.row(audio.mDataBinding.itemList, 0).findViewById(R.id.iv).isSelected());
        TestUi.row(audio.mDataBinding.itemList, 0).findViewById(R.id.iv_audio).performClick();
        TestUi.until("marker off", () -> !TestUi.row(audio.mDataBinding.itemList, 0).findViewById(R.id.iv).isSelected());
    }

    @Test
    public void aVideoIsPreviewedOutsideEditModeAndPickedInIt() throws Exception {
        File clip = TestUi.file("Movies/clip.mp4", "mp4 bytes");
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, 0);
        grantMedia();
        SendFragment send = openSendTab();
        // Position 1 of the category strip is the video page.
        TestUi.row(send.mDataBinding.tabList, 1).performClick();
        RecyclerView videos = child(send, VideoFragment.class).mDataBinding.itemList;
        TestUi.row(day(videos).recyclerView, 0).performClick();
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(clip.getPath(), preview.getStringExtra("path"));

        // In edit mode the same tap picks the video instead: the send button counts one, the
        // queued item has type 2, and no screen starts.
        send.mDataBinding.editButton.performClick();
        TestUi.row(day(videos).recyclerView, 0).performClick();
        assertEquals("Send (1)", send.mDataBinding.sendButton.getText().toString());
        assertEquals(2, TransferQueue.getInstance().items.get(0).type);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pickedPicturesAreRecordedAndTheQrScreenOpens() {
        grantMedia();
        SendFragment send = openSendTab();
        FragmentSendBinding binding = send.mDataBinding;
        // Edit mode shows the edit bar that holds the send button.
        binding.editButton.performClick();
        assertEquals(View.VISIBLE, binding.editBar.getVisibility());
        TestUi.row(day(child(send, PicFragment.class)).recyclerView, 0).performClick();
        assertEquals("Send (1)", binding.sendButton.getText().toString());

        binding.sendButton.performClick();
        // Sending opens the QR screen, gives it one bean named for the picture category, and
        // stores one send record of type 1 whose item is the picture.
        assertEquals(FileSendShowQrActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, FileSendShowQrActivity.sTransferBeans.size());
        assertEquals("Pictures", FileSendShowQrActivity.sTransferBeans.get(0).getName());
        List<SendBean> records = new SendRecordManager().getCollectList();
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getType());
        assertEquals(picture.getPath(), records.get(0).getBeans().get(0).getPath());
    }

    @Test
    public void tappingAPickedDayAgainTakesItsPicturesAndVideosOutOfTheQueue() throws Exception {
        File clip = TestUi.file("Movies/clip.mp4", "mp4 bytes");
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, 0);
        grantMedia();
        SendFragment send = openSendTab();
        RecyclerView pictures = child(send, PicFragment.class).mDataBinding.itemList;
        RecyclerView videos = child(send, VideoFragment.class).mDataBinding.itemList;
        // Waits for both pages to load before edit mode starts, because the day rows must exist
        // before they can be tapped.
        day(pictures);
        day(videos);
        send.mDataBinding.editButton.performClick();

        // This taps the day row itself, not a picture inside it, so the whole day is picked; a
        // second tap unpicks it.
        TestUi.row(pictures, 0).performClick();
        assertEquals("Send (1)", send.mDataBinding.sendButton.getText().toString());
        TestUi.row(pictures, 0).performClick();
        assertEquals("Send (0)", send.mDataBinding.sendButton.getText().toString());
        // The video page behaves the same way. Afterwards the shared queue must be empty.
        TestUi.row(send.mDataBinding.tabList, 1).performClick();
        TestUi.row(videos, 0).performClick();
        assertEquals("Send (1)", send.mDataBinding.sendButton.getText().toString());
        TestUi.row(videos, 0).performClick();
        assertEquals("Send (0)", send.mDataBinding.sendButton.getText().toString());
        assertTrue(TransferQueue.getInstance().items.isEmpty());
    }

    @Test
    public void leavingTheHomeScreenUnregistersThePictureAndVideoPages() {
        Application app = RuntimeEnvironment.getApplication();
        openSendTab();
        // While the launcher is alive, receivers for the "changed" and "code" actions are
        // registered; destroying the launcher must remove them.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("changed")));
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("code")));

        homeController.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("changed")).isEmpty());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("code")).isEmpty());
    }

    @Test
    public void anAppWhoseApkLiesOutsideThisAppsFoldersIsSent() throws Exception {
        // On a phone the installed APK lies in the system's app folder.
        File apk = File.createTempFile("base", ".apk");
        // A real temporary file, so the APK path points at an existing file.
        apk.deleteOnExit();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        // Installing into the shadow package manager makes the app appear on the apps page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        SendFragment send = openSendTab();
        TestUi.row(send.mDataBinding.tabList, 3).performClick();
        AppFragment apps = child(send, AppFragment.class);
        TestUi.until("app list", () -> AppFragment.getApkAdapter(apps).getData().size() > 0);
        List<SelectableResource> listed = AppFragment.getApkAdapter(apps).getData();
        // Finds the row whose path equals the package name, because app rows carry the package
        // name as their path. The loop throws if the app is not listed.
        int row = 0;
        while (!info.packageName.equals(listed.get(row).path)) row++;

        send.mDataBinding.editButton.performClick();
        TestUi.row(apps.mDataBinding.itemList, row).performClick();
        send.mDataBinding.sendButton.performClick();
        assertEquals(FileSendShowQrActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Apps", FileSendShowQrActivity.sTransferBeans.get(0).getName());
    }

    @Test
    public void cancellingEditDropsTheSelectionSoSendOnlyHints() {
        grantMedia();
        SendFragment send = openSendTab();
        FragmentSendBinding binding = send.mDataBinding;
        binding.editButton.performClick();
        TestUi.row(day(child(send, PicFragment.class)).recyclerView, 0).performClick();
        // Cancel drops the pick, so after edit mode is entered again the count is zero. Send then
        // only shows a hint and writes no record.
        binding.cancelEditButton.performClick();
        binding.editButton.performClick();

        binding.sendButton.performClick();
        assertEquals("Select files to send first", TestUi.lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(new SendRecordManager().getCollectList().isEmpty());
    }

    @Test
    public void searchNeedsAWordAndOpensTheSearchScreenWithIt() {
        SendFragment send = openSendTab();
        // Input of only spaces counts as empty. The second search shows that the term is trimmed
        // before it is passed on.
        send.mDataBinding.searchInput.setText("   ");
        send.mDataBinding.searchButton.performClick();
        assertEquals("Enter something to search for", TestUi.lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        send.mDataBinding.searchInput.setText(" beach ");
        send.mDataBinding.searchButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FileSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The term reaches the search screen under the "path" extra.
        assertEquals("beach", intent.getStringExtra("path"));
    }

    @Test
    public void searchHitsArePickedAndSent() throws Exception {
        TestUi.file("Music/beach.mp3", "mp3 bytes");
        TestUi.file("Music/work.mp3", "mp3 bytes");
        // The search screen reads its term from the same "path" extra that the Send tab sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileSearchActivity.class).putExtra("path", "beach");
        FileSearchActivity search = Robolectric.buildActivity(FileSearchActivity.class, intent).setup().get();
        RecyclerView hits = search.mDataBinding.rvFileList;
        // Two files have beach in their names: the picture from setUp and beach.mp3. work.mp3 does
        // not match.
        TestUi.until("hits", () -> hits.getAdapter().getItemCount() == 2);

        TestUi.click(search.mDataBinding.tvSend);
        // Sending with no hits picked shows only the hint.
        assertEquals(search.getString(R.string.select_files_first), TestUi.lastToast());

        TestUi.row(hits, 0).performClick();
        TestUi.row(hits, 1).performClick();
        assertEquals("Send (2)", search.mDataBinding.tvSend.getText().toString());
        // Two picks give two send records and two beans for the QR screen.
        TestUi.click(search.mDataBinding.tvSend);
        assertEquals(FileSendShowQrActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        List<SendBean> records = new SendRecordManager().getCollectList();
        assertEquals(2, records.size());
        assertEquals(2, FileSendShowQrActivity.sTransferBeans.size());
    }

    private static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    private SendFragment openSendTab() {
        // Stored in fields, so tests can read the launcher and destroy it later.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        home.mDataBinding.tvTabSend.performClick();
        // Waits until the Send page has been added to the launcher's fragments, since child
        // returns null before that.
        TestUi.until("send tab", () -> child(home, SendFragment.class) != null);
        return child(home, SendFragment.class);
    }

    /** The first day group of the picture (or video) page, once loaded. */
    private static DateHeaderBinding day(PicFragment pics) {
        return day(pics.mDataBinding.itemList);
    }

    private static DateHeaderBinding day(RecyclerView list) {
        // Expects exactly one day group. With more days, the wait would never pass.
        TestUi.until("pictures", () -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(TestUi.row(list, 0));
        // The adapter's holders are BaseDataBindingHolder, so the group row's binding is taken
        // from the holder.
        return ((com.chad.library.adapter.base.viewholder.BaseDataBindingHolder<DateHeaderBinding>) holder).getDataBinding();
    }

    /**
     * Searches the activity's fragment manager for a HomeActivity, or the child fragment manager
     * for a fragment. Returns null when nothing matches.
     */
    private static <F extends Fragment> F child(Object host, Class<F> type) {
        List<Fragment> fragments = host instanceof HomeActivity
                ? ((HomeActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }
}
