/*
 * Exercises the transfer-records screen against records stored through SendRecordManager and
 * ReceiveRecordManager before the screen is built. Each test writes its records with the record
 * helper, opens TransferRecordActivity with open, and reaches item rows through inner, which
 * returns the list nested inside a record row. The screen starts on sent records, and
 * tvSendSelTabView2 switches it to received ones. Search, edit mode, selection and deletion are
 * driven through the binding, and each test then reads the managers again to see what was stored.
 * setUp writes two small picture files that serve as record items.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.TransferRecordActivity;
import app.binding.TransferRecordBinding;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.manager.ReceiveRecordManager;
import flc.ast.manager.SendRecordManager;
import stark.common.basic.media.audio.AudioPlayerImpl;

/** The send and receive records: browse and open, search and delete. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Real files on disk, so records that refer to them point at existing paths.
     */
    private File beach;
    private File city;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Resets TestUi's last-click state, so no state is carried over from a previous test.
        TestUi.forgetLastClick();
        beach = TestUi.file("DCIM/beach.jpg", "beach");
        city = TestUi.file("DCIM/city.jpg", "city");
    }

    @Test
    public void recordsShowNewestFirstPerTabAndOpenTheirPictures() {
        new SendRecordManager().add(record(1, "2024/05/01 10:00", new ChildBean(beach.getPath())));
        new SendRecordManager().add(record(3, "2024/05/02 09:00", new ChildBean("Ann", "12345")));
        new ReceiveRecordManager().add(record(4, "2024/05/03 08:00", new ChildBean("/sdcard/Music/song.mp3")));
        // Built after the records are stored, so the list shows them when it is created.
        TransferRecordActivity screen = open();
        RecyclerView list = screen.mDataBinding.rvRecordList;

        // Only the two sent records appear on the first tab; the received one belongs to the other
        // tab.
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: the later of the two sent records is at row 0.
        assertEquals("2024/05/02 09:00", TestUi.text(TestUi.row(list, 0), R.id.tvRecordTime));
        // Row 1 is the older record, whose only item is the beach picture. Tapping it starts a
        // view intent typed as a JPEG image.
        TestUi.row(inner(list, 1), 0).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());

        // The received tab lists only the one received record.
        TestUi.click(screen.mDataBinding.tvSendSelTabView2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2024/05/03 08:00", TestUi.text(TestUi.row(list, 0), R.id.tvRecordTime));
    }

    @Test
    public void theTrackOfARecordPlaysFromItsButton() throws Exception {
        File song = TestUi.file("Music/song.mp3", "mp3 bytes");
        // Registers a 60-second duration for the file, so ShadowMediaPlayer can prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        new SendRecordManager().add(record(4, "2024/05/03 08:00", new ChildBean(song.getPath())));
        ActivityController<TransferRecordActivity> controller = Robolectric.buildActivity(TransferRecordActivity.class).setup();
        TransferRecordActivity screen = controller.get();
        // The play button of the first item in the only record.
        ImageView play = TestUi.row(inner(screen.mDataBinding.rvRecordList, 0), 0).findViewById(R.id.editView);
        play.performClick();
        ShadowLooper.idleMainLooper();
        // While the track plays, the button shows the stop icon.
        assertEquals(R.mipmap.ic_play_icon_stop, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Leaving the screen ends the playback.
        Field playerField = TransferRecordActivity.class.getDeclaredField("mAudioPlayer");
        // The player is private, so it is read by reflection to check whether it is playing.
        playerField.setAccessible(true);
        AudioPlayerImpl audio = (AudioPlayerImpl) playerField.get(screen);
        assertTrue(audio.isPlaying());
        // Pausing, stopping and destroying the controller runs the activity's teardown, after
        // which the player must no longer be playing.
        controller.pause().stop().destroy();
        assertFalse(audio.isPlaying());
    }

    @Test
    public void aVideoShowsItsLengthAndAFileItsDate() throws Exception {
        File clip = TestUi.file("Movies/clip.mp4", "mp4 bytes");
        // 65000 ms is 1:05, so the shown length must end in :05. The minutes are only checked to
        // be two digits.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        File notes = TestUi.file("Documents/notes.txt", "notes");
        // Sets the file's modification time, so its date line can be checked.
        notes.setLastModified(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2024/05/02 10:00").getTime());
        new SendRecordManager().add(record(2, "2024/05/01 10:00", new ChildBean(clip.getPath())));
        new SendRecordManager().add(record(6, "2024/05/02 10:00", new ChildBean(notes.getPath())));
        RecyclerView list = open().mDataBinding.rvRecordList;

        // Row 1 is the older record, which holds the video, because records are listed newest
        // first.
        TextView length = TestUi.row(inner(list, 1), 0).findViewById(R.id.tv_time);
        assertEquals(View.VISIBLE, length.getVisibility());
        assertTrue(length.getText().toString(), length.getText().toString().matches("\\d\\d:05"));
        // The notes record is the newest, at row 0, and its description begins with the file's
        // modified day.
        assertTrue(TestUi.text(TestUi.row(inner(list, 0), 0), R.id.tv_desc).startsWith("2024/05/02"));
    }

    @Test
    public void withoutRecordsTheScreenSaysSoAndCannotEdit() {
        TransferRecordActivity screen = open();
        // With nothing stored, the empty text shows, and edit refuses with a toast while the edit
        // bar stays hidden.
        assertEquals("No records yet", screen.mDataBinding.tvNoData.getText().toString());
        TestUi.click(screen.mDataBinding.ivEdit);
        assertEquals("There are no records to edit", TestUi.lastToast());
        assertEquals(View.GONE, screen.mDataBinding.llEditBar.getVisibility());
    }

    @Test
    public void tappingAContactCopiesItsNameAndPhone() {
        new SendRecordManager().add(record(3, "2024/05/02 09:00", new ChildBean("Ann", "12345")));
        TransferRecordActivity screen = open();
        // Tapping a contact item copies a line built from its name and phone instead of opening
        // anything.
        TestUi.row(inner(screen.mDataBinding.rvRecordList, 0), 0).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Name: Ann, phone: 12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to the clipboard", TestUi.lastToast());
    }

    @Test
    public void searchKeepsTheMatchingItemsAndAnEmptyBoxBringsAllBack() {
        // Three items in two records: both pictures in one record, and a document path in the
        // other.
        new SendRecordManager().add(record(1, "2024/05/01 10:00", new ChildBean(beach.getPath()), new ChildBean(city.getPath())));
        new SendRecordManager().add(record(6, "2024/05/02 10:00", new ChildBean("/sdcard/Documents/notes.txt")));
        TransferRecordActivity screen = open();
        TransferRecordBinding binding = screen.mDataBinding;

        // An empty search box only prompts for a term.
        TestUi.click(binding.ivSearch);
        assertEquals("Enter a search term", TestUi.lastToast());

        binding.etSearch.setText("beach");
        TestUi.click(binding.ivSearch);
        // The term matches one picture, so one record row remains, and inside it only the matching
        // item.
        assertEquals(1, binding.rvRecordList.getAdapter().getItemCount());
        assertEquals(1, inner(binding.rvRecordList, 0).getAdapter().getItemCount());

        binding.etSearch.setText("nothing like it");
        TestUi.click(binding.ivSearch);
        // When nothing matches, the no-match text replaces the list.
        assertEquals("No matching records", binding.tvNoData.getText().toString());

        // Clearing the box brings both records back without another tap on search, so the reset
        // follows the text change.
        binding.etSearch.setText("");
        assertEquals(2, binding.rvRecordList.getAdapter().getItemCount());
    }

    @Test
    public void anItemChosenInSearchResultsIsDeletedFromItsStoredRecord() {
        new SendRecordManager().add(record(1, "2024/05/01 10:00", new ChildBean(beach.getPath()), new ChildBean(city.getPath())));
        TransferRecordActivity screen = open();
        TransferRecordBinding binding = screen.mDataBinding;
        // Delete with nothing selected only warns.
        TestUi.click(binding.tvDeleteBtn);
        assertEquals("Select the records to delete first", TestUi.lastToast());

        binding.etSearch.setText("beach");
        TestUi.click(binding.ivSearch);
        TestUi.click(binding.ivEdit);
        // Edit mode is entered on the filtered list, so row 0 of the first record is the beach
        // picture.
        TestUi.row(inner(binding.rvRecordList, 0), 0).performClick();
        TestUi.click(binding.tvDeleteBtn);
        TestUi.confirmDialog();

        // Read back from storage: the record keeps its other item, so only the chosen item was
        // removed, not the whole record.
        List<SendBean> stored = new SendRecordManager().getCollectList();
        assertEquals(1, stored.get(0).getBeans().size());
        assertEquals(city.getPath(), stored.get(0).getBeans().get(0).getPath());
        assertEquals("Deleted", TestUi.lastToast());
        // The edit bar closes after the delete.
        assertEquals(View.GONE, binding.llEditBar.getVisibility());
    }

    @Test
    public void selectAllChoosesEveryItemAndTheNextTapClears() {
        new SendRecordManager().add(record(1, "2024/05/01 10:00", new ChildBean(beach.getPath()), new ChildBean(city.getPath())));
        new SendRecordManager().add(record(6, "2024/05/02 10:00", new ChildBean("/sdcard/Documents/notes.txt")));
        TransferRecordBinding binding = open().mDataBinding;
        TestUi.click(binding.ivEdit);
        // Two taps on select-all: the first selects every item and the second clears them, so
        // delete then has nothing to act on.
        TestUi.click(binding.tvSelectBtn);
        TestUi.click(binding.tvSelectBtn);
        TestUi.click(binding.tvDeleteBtn);
        assertEquals("Select the records to delete first", TestUi.lastToast());

        // Selecting all, leaving edit mode and coming back: the first tap selects all again.
        TestUi.click(binding.tvSelectBtn);
        TestUi.click(binding.ivToolbarBack);
        TestUi.click(binding.ivEdit);
        TestUi.click(binding.tvSelectBtn);
        TestUi.click(binding.tvDeleteBtn);
        TestUi.confirmDialog();
        // Every item was selected, so both records are gone from storage.
        assertEquals(0, new SendRecordManager().getCollectList().size());
    }

    @Test
    public void aChosenFileOfAReceivedRecordIsDeleted() {
        new ReceiveRecordManager().add(record(6, "2024/05/02 10:00", new ChildBean("/sdcard/Documents/notes.txt"),
                new ChildBean("/sdcard/Documents/plan.txt")));
        TransferRecordActivity screen = open();
        // Received records are on the second tab, so the tab is switched before editing.
        TestUi.click(screen.mDataBinding.tvSendSelTabView2);
        TestUi.click(screen.mDataBinding.ivEdit);
        // Row 1 of the inner list is the second file, plan.txt.
        TestUi.row(inner(screen.mDataBinding.rvRecordList, 0), 1).performClick();
        TestUi.click(screen.mDataBinding.tvDeleteBtn);
        TestUi.confirmDialog();

        // The stored received record keeps only its first file.
        List<SendBean> stored = new ReceiveRecordManager().getCollectList();
        List<ChildBean> kept = stored.get(0).getBeans();
        assertEquals(1, kept.size());
        assertEquals("/sdcard/Documents/notes.txt", kept.get(0).getPath());
    }

    /**
     * Builds a record with the given type, time and items. The description is a label of the form
     * "2 files, 1KB" that these tests never check. The items are copied into an ArrayList because
     * Arrays.asList is fixed-size and deletions must be able to remove from the list.
     */
    private static SendBean record(int type, String time, ChildBean... items) {
        SendBean bean = new SendBean();
        bean.setType(type);
        bean.setCreateTime(time);
        bean.setDesc(items.length + " files, 1KB");
        bean.setBeans(new ArrayList<>(Arrays.asList(items)));
        return bean;
    }

    private static TransferRecordActivity open() {
        return Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
    }

    /** The list of items inside the record row at the position. */
    private static RecyclerView inner(RecyclerView records, int position) {
        // Finds the nested item list by its id inside the record row at that position.
        return TestUi.row(records, position).findViewById(R.id.rvRecordItems);
    }

}
