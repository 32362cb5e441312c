/*
 * Checks searching files by name on two screens, with Robolectric. Before each test, setUp grants
 * media read access and creates the same five files on shared storage, so every test starts from
 * one fixed set. The send-tab tests read the intent that the search button starts. The
 * FileSearchActivity and QueryFileActivity tests build the screen with its text extra, wait for
 * the list to fill, then compare the sorted names that names() collects.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import flc.ast.R;
import flc.ast.TestUi;
import flc.ast.fragment.SendFragment;
import stark.common.basic.media.MediaInfo;

/**
 * Searching files by name: the send tab's media search (its search part) and the file query screen,
 * over files on shared storage.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Paths are relative to the shared storage root, as the no-files test shows by deleting them
     * under Environment.getExternalStorageDirectory(); Holiday.mp3 differs in case from the other
     * holiday files and is in neither screen's expected hits.
     */
    private static final String[] FILES = {"Pictures/holiday.jpg", "Movies/holiday.mp4", "Documents/holiday.txt",
            "Music/Holiday.mp3", "Pictures/work.jpg"};

    private Application app;

    @After
    public void tearDown() {
        TestUi.settle();
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        TestUi.forgetSharedRoots();
        // Granted before any screen is built, so each test's screen starts with read access to
        // images, video and audio.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        for (String path : FILES) {
            // Every fixture file gets the same size of 100, since the tests match only on names.
            TestUi.file(path, 100);
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing data rather than the rows on screen, so rows not laid out
        // still count; each item is cast to MediaInfo.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((MediaInfo) item).getName());
        }
        // A null comparator sorts by natural order, so the assertions don't depend on the screen's
        // order: holiday.mp4, holiday.jpg comes back as holiday.jpg, holiday.mp4.
        names.sort(null);
        return names;
    }

    private static FileSearchActivity mediaSearch(String text) {
        // FileSearchActivity takes the search text in the "path" extra, the same extra the send
        // tab fills.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileSearchActivity.class).putExtra("path", text);
        return Robolectric.buildActivity(FileSearchActivity.class, intent).setup().get();
    }

    @Test
    public void sendTabSearchOpensTheMediaSearchWithTheTypedText() {
        SendFragment send = TestUi.tab(R.id.tvTabSend, SendFragment.class);
        // The spaces around the word check trimming: " holiday " must reach the search screen as
        // "holiday".
        send.mDataBinding.searchInput.setText(" holiday ");

        TestUi.click(send.mDataBinding.searchButton);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FileSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("holiday", next.getStringExtra("path"));
    }

    @Test
    public void sendTabSearchWithNothingTypedOnlyTellsTheUser() {
        SendFragment send = TestUi.tab(R.id.tvTabSend, SendFragment.class);
        send.mDataBinding.searchInput.setText("  ");

        TestUi.click(send.mDataBinding.searchButton);

        assertEquals(app.getString(R.string.empty_search_tip_sth), TestUi.lastToast());
        // A null next intent shows that a blank search starts no screen, only the toast.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mediaSearchFindsPhotosVideosAndSoundsWhoseNameHasTheText() {
        FileSearchActivity search = mediaSearch("holiday");
        RecyclerView list = search.findViewById(R.id.rvFileList);

        // The hits arrive after setup() returns, so the test polls until the list has a row before
        // reading it.
        TestUi.until("the hits", () -> list.getAdapter().getItemCount() > 0);

        // Only the picture and the video match here; holiday.txt and Holiday.mp3 are not expected.
        assertEquals(List.of("holiday.jpg", "holiday.mp4"), names(list));
    }

    @Test
    public void tappingAHitChoosesItAndCountsItOnTheSendButton() {
        FileSearchActivity search = mediaSearch("holiday");
        RecyclerView list = search.findViewById(R.id.rvFileList);
        TextView send = search.findViewById(R.id.rllTransSelect);
        // Waiting for exactly two rows means the full result is in, so row 0 is one of the two
        // hits.
        TestUi.until("the hits", () -> list.getAdapter().getItemCount() == 2);

        TestUi.clickRow(list, 0);
        // The send button reads the send string, then the count of chosen items and a closing
        // parenthesis; a second tap on the same row unchooses it, and the count drops back to 0.
        assertEquals(search.getString(R.string.send) + "1)", send.getText().toString());
        assertTrue(((MediaInfo) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).isSelected());
        TestUi.clickRow(list, 0);
        assertEquals(search.getString(R.string.send) + "0)", send.getText().toString());
    }

    @Test
    public void aNewSearchWithoutHitsShowsTheEmptyText() {
        FileSearchActivity search = mediaSearch("holiday");
        RecyclerView list = search.findViewById(R.id.rvFileList);
        TestUi.until("the hits", () -> list.getAdapter().getItemCount() == 2);

        ((EditText) search.findViewById(R.id.etSearch)).setText("nothing-like-it");
        // A second search in the same screen, after two hits were shown, must swap the list for
        // the empty text instead of keeping the old rows.
        TestUi.click(search.findViewById(R.id.btnGoSearch));

        View empty = search.findViewById(R.id.emptyText);
        TestUi.until("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void mediaSearchOnADeviceWithNoFilesAtAllShowsTheEmptyText() {
        for (String path : FILES) {
            // Removes the files setUp made, so the search runs with none of the fixture files
            // present.
            new File(Environment.getExternalStorageDirectory(), path).delete();
        }
        FileSearchActivity search = mediaSearch("holiday");

        View empty = search.findViewById(R.id.emptyText);
        TestUi.until("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.rvFileList).getVisibility());
    }

    @Test
    public void queryListsEveryFileWhoseNameHasTheTextAndFiltersAsYouType() {
        // QueryFileActivity takes its first search text in the "data" extra, not "path".
        Intent intent = new Intent(app, QueryFileActivity.class).putExtra("data", "holiday");
        QueryFileActivity query = Robolectric.buildActivity(QueryFileActivity.class, intent).setup().get();
        RecyclerView list = query.findViewById(R.id.rvList);
        TestUi.until("the hits", () -> list.getAdapter().getItemCount() > 0);
        // Unlike the media search, this screen also lists the text file, but still not
        // Holiday.mp3.
        assertEquals(List.of("holiday.jpg", "holiday.mp4", "holiday.txt"), names(list));

        ((EditText) query.findViewById(R.id.etInput)).setText("work");

        // Checked right after setText with no wait, so typing must refilter the list at once from
        // the files already found.
        assertEquals(List.of("work.jpg"), names(list));

        ((EditText) query.findViewById(R.id.etInput)).setText("nothing-like-it");
        // A text with no match shows the empty text and hides the list without any button tap.
        assertEquals(View.VISIBLE, query.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void queryHitOpensInAViewer() {
        // "holiday.txt" narrows the hits to the one text file, so row 0 is that file.
        Intent intent = new Intent(app, QueryFileActivity.class).putExtra("data", "holiday.txt");
        QueryFileActivity query = Robolectric.buildActivity(QueryFileActivity.class, intent).setup().get();
        RecyclerView list = query.findViewById(R.id.rvList);
        TestUi.until("the hit", () -> list.getAdapter().getItemCount() == 1);

        TestUi.clickRow(list, 0);

        Intent view = shadowOf(app).getNextStartedActivity();
        // The viewer intent carries the MIME type for a .txt name, text/plain, and a uri whose
        // path ends in the file name.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertTrue(view.getData().getPath().endsWith("holiday.txt"));
    }
}
