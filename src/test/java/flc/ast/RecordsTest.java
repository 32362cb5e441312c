package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.TransferRecordActivity;
import app.binding.TransferRecordBinding;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.manager.ReceiveRecordManager;
import flc.ast.manager.SendRecordManager;

/** The send and receive records: browse and open (T9), search and delete (T10). */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    private File beach;
    private File city;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        TransferTestKit.forgetLastClick();
        beach = TransferTestKit.file("DCIM/beach.jpg", "beach");
        city = TransferTestKit.file("DCIM/city.jpg", "city");
    }

    @Test
    public void recordsShowNewestFirstPerTabAndOpenTheirPictures() {
        new SendRecordManager().add(record(1, "2024/05/01 10:00", new ChildBean(beach.getPath())));
        new SendRecordManager().add(record(3, "2024/05/02 09:00", new ChildBean("Ann", "12345")));
        new ReceiveRecordManager().add(record(4, "2024/05/03 08:00", new ChildBean("/sdcard/Music/song.mp3")));
        TransferRecordActivity screen = open();
        RecyclerView list = screen.mDataBinding.rvRecordList;

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2024/05/02 09:00", text(TransferTestKit.row(list, 0), R.id.tvRecordTime));
        TransferTestKit.row(inner(list, 1), 0).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());

        click(screen.mDataBinding.tvSendSelTabView2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2024/05/03 08:00", text(TransferTestKit.row(list, 0), R.id.tvRecordTime));
    }

    @Test
    public void theTrackOfARecordPlaysFromItsButton() throws Exception {
        File song = TransferTestKit.file("Music/song.mp3", "mp3 bytes");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        new SendRecordManager().add(record(4, "2024/05/03 08:00", new ChildBean(song.getPath())));
        TransferRecordActivity screen = open();
        ImageView play = TransferTestKit.row(inner(screen.mDataBinding.rvRecordList, 0), 0).findViewById(R.id.editView);
        play.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.mipmap.ic_play_icon_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutRecordsTheScreenSaysSoAndCannotEdit() {
        TransferRecordActivity screen = open();
        assertEquals("No records yet", screen.mDataBinding.tvNoData.getText().toString());
        click(screen.mDataBinding.tvEditBtn);
        assertEquals("There are no records to edit", TransferTestKit.latestToast());
        assertEquals(View.GONE, screen.mDataBinding.llEditBar.getVisibility());
    }

    @Test
    public void tappingAContactCopiesItsNameAndPhone() {
        new SendRecordManager().add(record(3, "2024/05/02 09:00", new ChildBean("Ann", "12345")));
        TransferRecordActivity screen = open();
        TransferTestKit.row(inner(screen.mDataBinding.rvRecordList, 0), 0).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Name: Ann, phone: 12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to the clipboard", TransferTestKit.latestToast());
    }

    @Test
    public void searchKeepsTheMatchingItemsAndAnEmptyBoxBringsAllBack() {
        new SendRecordManager().add(record(1, "2024/05/01 10:00", new ChildBean(beach.getPath()), new ChildBean(city.getPath())));
        new SendRecordManager().add(record(6, "2024/05/02 10:00", new ChildBean("/sdcard/Documents/notes.txt")));
        TransferRecordActivity screen = open();
        TransferRecordBinding binding = screen.mDataBinding;

        click(binding.tvSearchBtn);
        assertEquals("Enter a search term", TransferTestKit.latestToast());

        binding.etSearch.setText("beach");
        click(binding.tvSearchBtn);
        assertEquals(1, binding.rvRecordList.getAdapter().getItemCount());
        assertEquals(1, inner(binding.rvRecordList, 0).getAdapter().getItemCount());

        binding.etSearch.setText("nothing like it");
        click(binding.tvSearchBtn);
        assertEquals("No matching records", binding.tvNoData.getText().toString());

        binding.etSearch.setText("");
        assertEquals(2, binding.rvRecordList.getAdapter().getItemCount());
    }

    @Test
    public void anItemChosenInSearchResultsIsDeletedFromItsStoredRecord() {
        new SendRecordManager().add(record(1, "2024/05/01 10:00", new ChildBean(beach.getPath()), new ChildBean(city.getPath())));
        TransferRecordActivity screen = open();
        TransferRecordBinding binding = screen.mDataBinding;
        click(binding.tvDeleteBtn);
        assertEquals("Select the records to delete first", TransferTestKit.latestToast());

        binding.etSearch.setText("beach");
        click(binding.tvSearchBtn);
        click(binding.tvEditBtn);
        TransferTestKit.row(inner(binding.rvRecordList, 0), 0).performClick();
        click(binding.tvDeleteBtn);
        confirm();

        List<SendBean> stored = new SendRecordManager().getCollectList();
        assertEquals(1, stored.get(0).getBeans().size());
        assertEquals(city.getPath(), stored.get(0).getBeans().get(0).getPath());
        assertEquals("Deleted", TransferTestKit.latestToast());
        assertEquals(View.GONE, binding.llEditBar.getVisibility());
    }

    @Test
    public void aChosenFileOfAReceivedRecordIsDeleted() {
        new ReceiveRecordManager().add(record(6, "2024/05/02 10:00", new ChildBean("/sdcard/Documents/notes.txt"),
                new ChildBean("/sdcard/Documents/plan.txt")));
        TransferRecordActivity screen = open();
        click(screen.mDataBinding.tvSendSelTabView2);
        click(screen.mDataBinding.tvEditBtn);
        TransferTestKit.row(inner(screen.mDataBinding.rvRecordList, 0), 1).performClick();
        click(screen.mDataBinding.tvDeleteBtn);
        confirm();

        List<SendBean> stored = new ReceiveRecordManager().getCollectList();
        List<ChildBean> kept = stored.get(0).getBeans();
        assertEquals(1, kept.size());
        assertEquals("/sdcard/Documents/notes.txt", kept.get(0).getPath());
    }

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
        return TransferTestKit.row(records, position).findViewById(R.id.rvRecordItems);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
