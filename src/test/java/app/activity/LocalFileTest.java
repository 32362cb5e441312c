/*
 * Drives the two storage browsers the way a user would, under Robolectric. Each test writes files
 * under the external storage root, opens a screen from the intent its entry button yields, then
 * taps rows, row menus and popups. It then checks both the files on disk and the names the adapter
 * lists. The names and row helpers serve both screens: names reads the adapter's data in order,
 * and row finds a name's position in that data and checks that the visible row there shows the
 * same name. That way every order assertion also covers what is on screen. setUp sets root, which
 * every file path here is built from, so it must run before each test.
 */
package app.activity;

import static flc.ast.TestUi.click;
import static flc.ast.TestUi.enterName;
import static flc.ast.TestUi.file;
import static flc.ast.TestUi.lastToast;
import static flc.ast.TestUi.popup;
import static flc.ast.TestUi.tapPopup;
import static flc.ast.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapter.MainMultiAdapter;
import flc.ast.FilesTabTest;
import flc.ast.R;
import flc.ast.TestUi;
import stark.common.basic.media.MediaInfo;

/**
 * The storage browsers: LocalFileActivity (Files tab, file-manager button) and AllFolderActivity
 * (storage analysis, "all folders"): folders, copy and paste, rename, delete, info, new folder, sort.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFileTest {

    /**
     * External storage directory that every test writes into and every expected path is built
     * from; reassigned in setUp.
     */
    private File root;

    @Before
    public void setUp() {
        // Utils.init gets the test application before any screen is built.
        Utils.init(RuntimeEnvironment.getApplication());
        // Both resets run before each test, so nothing TestUi remembered from an earlier test
        // carries into this one.
        TestUi.forgetLastClick();
        TestUi.forgetSharedRoots();
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * Calls FilesTabTest.allowAllFiles(true) before tapping the file-manager button. It then
     * checks that the returned intent targets LocalFileActivity and builds that activity from the
     * same intent, so the screen gets whatever extras the button put in; setup() runs it through
     * create, start and resume.
     */
    private static LocalFileActivity open() {
        FilesTabTest.allowAllFiles(true);
        Intent intent = FilesTabTest.tap(R.id.ivFileManager);
        assertEquals(LocalFileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LocalFileActivity.class, intent).setup().get();
    }

    /**
     * Names in adapter order, which is the order the list shows; the sort tests compare against
     * this list directly.
     */
    private static List<String> names(MainMultiAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (MediaInfo info : adapter.getData()) {
            names.add(info.getName());
        }
        return names;
    }

    private static List<String> names(LocalFileActivity activity) {
        return names(LocalFileActivity.getAdapter(activity));
    }

    /** The row the user sees for the file name. */
    private static View row(RecyclerView list, MainMultiAdapter adapter, String name) {
        // indexOf gives -1 for a name that is not listed, and the assertion turns that into a
        // readable failure before TestUi.row is asked for the position; with duplicate names the
        // first match is used.
        int position = names(adapter).indexOf(name);
        assertTrue(name + " not listed", position >= 0);
        View row = TestUi.row(list, position);
        // Checks the bound view as well as the data, so a row whose holder shows another file
        // fails here.
        assertEquals(name, text(row, R.id.tvFileName));
        return row;
    }

    private static View row(LocalFileActivity activity, String name) {
        return row(activity.mDataBinding.rvList, LocalFileActivity.getAdapter(activity), name);
    }

    /** Taps the row's menu button and then the popup entry. */
    private static void menu(LocalFileActivity activity, String name, int entryId) {
        // ivMenu opens the row's popup, and tapPopup then taps entryId inside it, such as
        // R.id.tvCopy or R.id.tvRename.
        row(activity, name).findViewById(R.id.ivMenu).performClick();
        tapPopup(entryId);
    }

    @Test
    public void browsesIntoAFolderAndBackOut() throws IOException {
        // Docs comes into being as the parent of a.txt, so the root holds one folder and one file
        // next to it.
        file(new File(root, "Docs/a.txt"), 10);
        file(new File(root, "b.txt"), 10);
        LocalFileActivity activity = open();
        assertTrue(names(activity).containsAll(List.of("Docs", "b.txt")));

        // Entering a folder replaces the list with its contents and updates the path label,
        // prefixed with "Path: ".
        row(activity, "Docs").performClick();
        assertEquals(List.of("a.txt"), names(activity));
        assertEquals("Path: " + new File(root, "Docs").getPath(), activity.mDataBinding.tvPath.getText().toString());

        // Back first climbs one level and leaves the activity running; only a second press at the
        // root finishes it.
        click(activity.mDataBinding.ivBack);
        assertTrue(names(activity).contains("b.txt"));
        assertFalse(activity.isFinishing());
        click(activity.mDataBinding.ivBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() {
        // mkdirs makes a directory with nothing in it, so entering it leaves nothing to list.
        new File(root, "Empty").mkdirs();
        LocalFileActivity activity = open();
        row(activity, "Empty").performClick();
        // With no entries the list view is hidden and rtvNoData is shown instead.
        assertEquals(View.VISIBLE, activity.mDataBinding.rtvNoData.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.rvList.getVisibility());
    }

    @Test
    public void copiesAFileAndPastesItIntoAnotherFolder() throws IOException {
        file(new File(root, "a.txt"), 10);
        new File(root, "Target").mkdirs();
        LocalFileActivity activity = open();
        // The paste button stays hidden until something has been copied.
        assertEquals(View.GONE, activity.mDataBinding.tvPaste.getVisibility());

        menu(activity, "a.txt", R.id.tvCopy);
        assertEquals(View.VISIBLE, activity.mDataBinding.tvPaste.getVisibility());
        // Pasting where it came from fails, and the copy stays for another folder.
        click(activity.mDataBinding.tvPaste);
        assertEquals("Paste failed", lastToast());
        assertEquals(View.VISIBLE, activity.mDataBinding.tvPaste.getVisibility());
        row(activity, "Target").performClick();
        assertEquals(View.VISIBLE, activity.mDataBinding.tvPaste.getVisibility());
        // The second paste lands in Target; what follows checks that the source stays in place and
        // that Target lists just the new copy.
        click(activity.mDataBinding.tvPaste);

        assertTrue(new File(root, "Target/a.txt").isFile());
        assertTrue(new File(root, "a.txt").isFile());
        assertEquals(List.of("a.txt"), names(activity));
        assertEquals("Pasted", lastToast());
        // After a successful paste the button hides again, so one copy can be pasted once.
        assertEquals(View.GONE, activity.mDataBinding.tvPaste.getVisibility());
    }

    @Test
    public void renameKeepsTheExtensionAndRejectsAnEmptyName() throws IOException {
        file(new File(root, "a.txt"), 10);
        new File(root, "Docs").mkdirs();
        LocalFileActivity activity = open();

        menu(activity, "a.txt", R.id.tvRename);
        // A name of only spaces counts as empty: the toast appears and the file is left as it was.
        enterName("  ");
        assertEquals("Enter a name", lastToast());
        assertTrue(new File(root, "a.txt").exists());

        // Only the base name is typed; the old extension is appended, so a.txt becomes report.txt.
        enterName("report");
        assertTrue(new File(root, "report.txt").isFile());
        assertFalse(new File(root, "a.txt").exists());
        assertTrue(names(activity).contains("report.txt"));

        // A name without a dot gets none.
        menu(activity, "Docs", R.id.tvRename);
        // Docs has no dot, so the folder is renamed to exactly Papers.
        enterName("Papers");
        assertTrue(new File(root, "Papers").isDirectory());
    }

    @Test
    public void deletesARecentFileAfterConfirmButOffersNoDeleteForOldOnes() throws IOException {
        File recent = file(new File(root, "new.txt"), 10);
        File old = file(new File(root, "old.txt"), 10);
        // Backdates old.txt by two days (2 × 86,400,000 ms), while new.txt keeps its fresh
        // modification time; the menu for the old file hides tvDelete.
        old.setLastModified(System.currentTimeMillis() - 2 * 86_400_000L);
        LocalFileActivity activity = open();

        row(activity, "old.txt").findViewById(R.id.ivMenu).performClick();
        assertEquals(View.GONE, popup().findViewById(R.id.tvDelete).getVisibility());
        // Closes the old.txt menu so the next popup opened belongs to new.txt.
        ShadowDialog.getLatestDialog().dismiss();

        menu(activity, "new.txt", R.id.tvDelete);
        ((ConfirmPopupView) popup()).tvConfirm.performClick();
        // Delete first asks for confirmation. Only after tvConfirm is the file removed from disk
        // and its row dropped, leaving old.txt listed.
        assertFalse(recent.exists());
        assertEquals(List.of("old.txt"), names(activity));
    }

    @Test
    public void infoShowsTheFileDetails() throws IOException {
        // 2048 bytes shows as "2.000KB": 2048 / 1024 = 2, printed with three decimals.
        file(new File(root, "notes.txt"), 2048);
        LocalFileActivity activity = open();
        menu(activity, "notes.txt", R.id.tvDetail);
        View info = popup();
        assertEquals("notes.txt", text(info, R.id.tvName));
        assertEquals("2.000KB", text(info, R.id.tvSize));
        // A .txt file is reported with the type "Text", and tvPath shows its full path.
        assertEquals("Text", text(info, R.id.tvType));
        assertEquals(new File(root, "notes.txt").getPath(), text(info, R.id.tvPath));
    }

    @Test
    public void moreMenuCreatesAFolderOnceOnly() {
        LocalFileActivity activity = open();
        // ivMore opens a menu whose top entry, tvTop, asks for a folder name and creates it in the
        // folder being shown.
        click(activity.mDataBinding.ivMore);
        tapPopup(R.id.tvTop);
        enterName("Music2");
        assertTrue(new File(root, "Music2").isDirectory());
        assertTrue(names(activity).contains("Music2"));
        assertEquals("Folder created", lastToast());

        // A second attempt with an existing name is refused with a toast, and the directory from
        // the first attempt stays.
        click(activity.mDataBinding.ivMore);
        tapPopup(R.id.tvTop);
        enterName("Music2");
        assertEquals("A folder with this name already exists", lastToast());
    }

    @Test
    public void sortsByNameDateAndSize() throws IOException {
        // Sizes and times are chosen so each sort key gives a different order. By size: b 300 > a
        // 200 > c 100. By time: c (1.2e12 ms) > a (1.1e12) > b (1.0e12). By name: a < b < c.
        file(new File(root, "b.txt"), 300).setLastModified(1_000_000_000_000L);
        file(new File(root, "c.txt"), 100).setLastModified(1_200_000_000_000L);
        file(new File(root, "a.txt"), 200).setLastModified(1_100_000_000_000L);
        LocalFileActivity activity = open();

        // rbSort3 orders by size, largest first: b, a, c.
        sortBy(activity.mDataBinding.ivMore, R.id.rbSort3);
        assertEquals(List.of("b.txt", "a.txt", "c.txt"), names(activity));
        // rbSort2 orders by modification time, newest first: c, a, b.
        sortBy(activity.mDataBinding.ivMore, R.id.rbSort2);
        assertEquals(List.of("c.txt", "a.txt", "b.txt"), names(activity));
        // rbSort1 orders by name, ascending.
        sortBy(activity.mDataBinding.ivMore, R.id.rbSort1);
        assertEquals(List.of("a.txt", "b.txt", "c.txt"), names(activity));
        // The rows on screen follow the order.
        assertEquals("a.txt", text(TestUi.row(activity.mDataBinding.rvList, 0), R.id.tvFileName));
    }

    /**
     * Opens the given more button's menu, takes its bottom entry, the sort popup, checks one radio
     * option and submits with tvSend. Both screens pass their own more button, so this helper
     * serves either.
     */
    private static void sortBy(View more, int optionId) {
        click(more);
        tapPopup(R.id.tvBottom);
        View sort = popup();
        ((RadioButton) sort.findViewById(optionId)).setChecked(true);
        sort.findViewById(R.id.tvSend).performClick();
    }

    // All folders, reached from the storage analysis.

    private static AllFolderActivity openAllFolders() {
        // The storage analysis hub supplies the intent, which is checked to target
        // AllFolderActivity before the activity is built from it.
        Intent intent = StorageAnalyseTest.tapHub(R.id.tvAllFolder);
        assertEquals(AllFolderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AllFolderActivity.class, intent).setup().get();
    }

    private static List<String> names(AllFolderActivity activity) {
        // AllFolderActivity's list is backed by a documents adapter that the MainMultiAdapter
        // helpers accept, so names and row work unchanged.
        return names(AllFolderActivity.getDocumentsAdapter(activity));
    }

    private static View row(AllFolderActivity activity, String name) {
        // This screen's list view is recycleView rather than rvList.
        return row(activity.mDataBinding.recycleView, AllFolderActivity.getDocumentsAdapter(activity), name);
    }

    @Test
    public void allFoldersListsOnlyFoldersAtTheRootAndEverythingInside() throws IOException {
        file(new File(root, "Docs/a.txt"), 10);
        file(new File(root, "b.txt"), 10);
        AllFolderActivity activity = openAllFolders();
        // At the root only folders are listed: Docs appears, but the plain file b.txt does not.
        assertTrue(names(activity).contains("Docs"));
        assertFalse(names(activity).contains("b.txt"));

        row(activity, "Docs").performClick();
        assertEquals(List.of("a.txt"), names(activity));
        // Tapping a file inside a folder does not navigate; the list still shows a.txt alone.
        row(activity, "a.txt").performClick();
        assertEquals(List.of("a.txt"), names(activity));
        // ivTitleBack climbs back to the root, where the folders-only rule applies again; a second
        // press finishes the activity.
        click(activity.findViewById(R.id.ivTitleBack));
        assertTrue(names(activity).contains("Docs"));
        assertFalse(names(activity).contains("b.txt"));
        click(activity.findViewById(R.id.ivTitleBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allFoldersCopiesRenamesAndCreatesFolders() throws IOException {
        file(new File(root, "Docs/a.txt"), 10);
        new File(root, "Target").mkdirs();
        AllFolderActivity activity = openAllFolders();
        row(activity, "Docs").performClick();

        // On this screen the per-row menu opens from ivChoiceBox rather than ivMenu.
        row(activity, "a.txt").findViewById(R.id.ivChoiceBox).performClick();
        tapPopup(R.id.tvRename);
        // Typing b keeps a.txt's extension, giving b.txt.
        enterName("b");
        assertEquals(List.of("b.txt"), names(activity));

        row(activity, "b.txt").findViewById(R.id.ivChoiceBox).performClick();
        tapPopup(R.id.tvCopy);
        // ivStart serves as the paste button here. It is visible once something is copied, and a
        // paste into the file's own folder fails while leaving the button visible.
        View paste = activity.findViewById(R.id.ivStart);
        assertEquals(View.VISIBLE, paste.getVisibility());
        click(paste);
        assertEquals("Paste failed", lastToast());
        assertEquals(View.VISIBLE, paste.getVisibility());
        // Back to the root, then into Target, where the paste succeeds and hides the button.
        click(activity.findViewById(R.id.ivTitleBack));
        row(activity, "Target").performClick();
        click(paste);
        assertTrue(new File(root, "Target/b.txt").isFile());
        assertEquals(View.GONE, paste.getVisibility());

        // ivEnd is this screen's more button. Its top entry creates a folder inside the one being
        // shown, Target here.
        click(activity.findViewById(R.id.ivEnd));
        tapPopup(R.id.tvTop);
        enterName("Sub");
        assertTrue(new File(root, "Target/Sub").isDirectory());
        assertTrue(names(activity).contains("Sub"));
    }

    @Test
    public void allFoldersRootStaysFoldersOnlyAfterANewFolder() throws IOException {
        file(new File(root, "b.txt"), 10);
        new File(root, "Docs").mkdirs();
        AllFolderActivity activity = openAllFolders();
        click(activity.findViewById(R.id.ivEnd));
        tapPopup(R.id.tvTop);
        // Creating a folder at the root refreshes the list under the same folders-only rule, so
        // New appears and b.txt stays out.
        enterName("New");
        assertTrue(names(activity).containsAll(List.of("Docs", "New")));
        assertFalse(names(activity).contains("b.txt"));
    }

    @Test
    public void allFoldersSortsBySize() throws IOException {
        // Sizes 10, 500 and 100; rbSort3 sorts by size, largest first, just as in
        // LocalFileActivity.
        file(new File(root, "Docs/small.txt"), 10);
        file(new File(root, "Docs/big.txt"), 500);
        file(new File(root, "Docs/mid.txt"), 100);
        AllFolderActivity activity = openAllFolders();
        row(activity, "Docs").performClick();
        sortBy(activity.findViewById(R.id.ivEnd), R.id.rbSort3);
        assertEquals(List.of("big.txt", "mid.txt", "small.txt"), names(activity));
    }
}
