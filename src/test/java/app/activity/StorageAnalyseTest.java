/*
 * Drives the storage analysis with Robolectric. scan() taps the Files tab's storage-scan button
 * and builds the scan screen from the intent that tap starts. It then runs the main looper for six
 * seconds, so the animation finishes and starts the hub. openHub() and tapHub() build on scan().
 * The tests lay out files, StatFs figures and media store rows before opening the hub, wait for
 * its sections to fill, then read the binding, the adapters' data or the intents the hub starts.
 */
package app.activity;

import static flc.ast.TestUi.click;
import static flc.ast.TestUi.file;
import static flc.ast.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.binding.ActivityFileAnalyseBinding;
import app.binding.ActivityInnerStorageAnalyseBinding;
import flc.ast.FakeMediaStore;
import flc.ast.FilesTabTest;
import flc.ast.R;
import flc.ast.TestUi;
import flc.ast.bean.InnerBean;
import stark.common.basic.media.MediaInfo;

/**
 * The storage analysis, from the Files tab's storage-scan button through the scan animation to
 * the hub with its sections, and the hub's ways into the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageAnalyseTest {

    /**
     * The shared storage root; each test's files and folders are created under it before openHub
     * is called.
     */
    private File root;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Cleared before each test so TestUi's click and shared-root state from an earlier test
        // does not carry over.
        TestUi.forgetLastClick();
        TestUi.forgetSharedRoots();
        root = Environment.getExternalStorageDirectory();
    }

    /** Taps the Files tab's button, runs the scan animation, returns the scan screen and the hub's intent. */
    private static FileAnalyseActivity scan(Intent[] hub) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // FilesTabTest.tap returns the intent the Files tab starts for that button, so the scan
        // screen is built as the tab would open it.
        Intent intent = FilesTabTest.tap(R.id.ivFileRepeat);
        FileAnalyseActivity scan = Robolectric.buildActivity(FileAnalyseActivity.class, intent).setup().get();
        // Six seconds of main-looper time runs the scan animation's delayed steps; the last step
        // starts the hub, which is why its intent is read only after this.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The hub intent goes out through the one-slot array because the method already returns
        // the scan screen, which the back-button test needs in order to check that it finishes.
        hub[0] = shadowOf(scan).getNextStartedActivity();
        return scan;
    }

    static InnerStorageAnalyseActivity openHub() {
        Intent[] hub = new Intent[1];
        scan(hub);
        // Fails here, before building anything, if the scan ended by starting some other screen.
        assertEquals(InnerStorageAnalyseActivity.class.getName(), hub[0].getComponent().getClassName());
        return Robolectric.buildActivity(InnerStorageAnalyseActivity.class, hub[0]).setup().get();
    }

    /** Opens the hub, taps the view and returns the screen it starts. */
    static Intent tapHub(int id) {
        // Each call runs a fresh scan and a fresh hub, so the returned intent comes from this tap.
        InnerStorageAnalyseActivity hub = openHub();
        click(hub.findViewById(id));
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void scanAnimationMarksEachStepDoneThenOpensTheHub() {
        Intent[] hub = new Intent[1];
        FileAnalyseActivity scan = scan(hub);
        ActivityFileAnalyseBinding binding = scan.mDataBinding;
        for (View done : new View[]{binding.firstResultIcon, binding.secondResultIcon, binding.thirdResultIcon,
                binding.fourthResultIcon, binding.fifthResultIcon, binding.sixthResultIcon}) {
            // All six step icons are shown once the animation has run, and the last step's
            // scanning view is hidden.
            assertEquals(View.VISIBLE, done.getVisibility());
        }
        assertEquals(View.GONE, binding.sixthScanView.getVisibility());
        assertEquals(InnerStorageAnalyseActivity.class.getName(), hub[0].getComponent().getClassName());
    }

    @Test
    public void hubShowsUsageByCategoryAndTheSections() throws IOException {
        // 1024 blocks of 4 KiB = 4 MB, 256 available: 3 MB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 256, 256);
        // DCIM and Music stay empty while Download and Movies get files, so the root holds four
        // folders.
        new File(root, "DCIM").mkdirs();
        new File(root, "Music").mkdirs();
        // The two documents total 1000 + 24 = 1024 bytes, which the hub shows as 1.000KB.
        file(new File(root, "Download/report.pdf"), 1000);
        file(new File(root, "Download/notes.txt"), 24);
        // 10 * 1024 * 1024 = 10,485,760 bytes, shown as 10.000MB; big.mp4 makes the big-file list
        // while small.mp4, at 1024 bytes, does not.
        file(new File(root, "Movies/big.mp4"), 10 * 1024 * 1024);
        file(new File(root, "Movies/small.mp4"), 1024);
        InnerStorageAnalyseActivity hub = openHub();
        ActivityInnerStorageAnalyseBinding binding = hub.mDataBinding;

        // Six entries means every category is in; they arrive after the hub is built, hence the
        // wait.
        until("the category list", () -> InnerStorageAnalyseActivity.getInnerAdapter(hub).getData().size() == 6);
        // From the registered stats: 1024 blocks of 4 KiB make 4 MB, and 256 available blocks
        // leave 768 used, 3 MB; 768 / 1024 gives 75%.
        assertEquals("3.000MB/4.000MB", binding.tvUsedSize.getText().toString());
        assertEquals("75%", binding.tvUsedPercent.getText().toString());
        List<String> categories = new ArrayList<>();
        long previous = Long.MAX_VALUE;
        for (InnerBean bean : InnerStorageAnalyseActivity.getInnerAdapter(hub).getData()) {
            categories.add(bean.getName());
            // Each size must be no larger than the one before, so the list runs largest first;
            // Long.MAX_VALUE lets the first entry pass.
            assertTrue("largest first", bean.getSize() <= previous);
            previous = bean.getSize();
        }
        // containsAll checks the names regardless of order, since order follows size.
        assertTrue(categories.containsAll(List.of("Pictures", "Videos", "Audio", "Documents", "Apps", "Other")));

        // All files: two of the folders at the root.
        assertEquals(View.VISIBLE, binding.allFileLayout.getVisibility());
        assertEquals(2, binding.rvAllDocuments.getAdapter().getItemCount());
        // New files: the documents and their total size.
        until("the documents", () -> binding.docContainer.getVisibility() == View.VISIBLE);
        assertEquals("1.000KB", binding.tvDocSize.getText().toString());
        // Both files in Download count as new documents.
        assertEquals(2, InnerStorageAnalyseActivity.getNewFileAdapter(hub).getData().size());
        // Big files: 10 MB and more.
        until("the big files", () -> binding.mediaLayout.getVisibility() == View.VISIBLE);
        List<?> big = InnerStorageAnalyseActivity.getBigFileAdapter(hub).getData();
        assertEquals(1, big.size());
        assertEquals("big.mp4", ((MediaInfo) big.get(0)).getName());
        assertEquals("10.000MB", binding.mediaSizeText.getText().toString());
    }

    /**
     * Native graphics mode makes drawing and text layout real, so the bar can be drawn into a
     * bitmap and read by pixel, and each TextView has a Layout with line and ellipsis counts.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void usageBarShowsEachCategoryInItsLegendColourAndDocumentsLeaveOutTheMedia() throws IOException {
        // 1024 blocks of 4 KiB = 4 MB, 256 available: 3 MB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 256, 256);
        // file() writes each file under root and add() registers it; the files collection answers
        // with every row, so the Documents category must leave out the three media rows itself.
        FakeMediaStore media = FakeMediaStore.install();
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(new File(root, "DCIM/a.jpg"), 800_000), 0);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file(new File(root, "Movies/a.mp4"), 600_000), 0);
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file(new File(root, "Music/a.mp3"), 400_000), 0);
        // The four rows in the files collection total 2,000,000 bytes, yet only a.pdf's 200,000
        // counts as a document.
        media.add(MediaStore.Files.getContentUri("external"), file(new File(root, "Download/a.pdf"), 200_000), 0);
        InnerStorageAnalyseActivity hub = openHub();
        until("the category list", () -> InnerStorageAnalyseActivity.getInnerAdapter(hub).getData().size() == 6);
        for (InnerBean bean : InnerStorageAnalyseActivity.getInnerAdapter(hub).getData()) {
            if (bean.getName().equals("Documents")) {
                assertEquals(200_000, bean.getSize());
            }
        }

        // Lets the list lay out its rows, so each legend position below has a view holder.
        ShadowLooper.idleMainLooper();
        // Each legend row reads in full: its name and size on one line each.
        for (int i = 0; i < 6; i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so all
            // six rows must fit.
            View row = hub.mDataBinding.rvInnerStorage.findViewHolderForAdapterPosition(i).itemView;
            for (int id : new int[]{R.id.tv_name, R.id.tv_size}) {
                Layout layout = ((TextView) row.findViewById(id)).getLayout();
                assertEquals(1, layout.getLineCount());
                assertEquals(0, layout.getEllipsisCount(0));
            }
        }
        View bar = hub.mDataBinding.storageBar;
        // The bitmap matches the bar's laid-out size, so drawing covers it exactly.
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        Set<Integer> shown = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // One row of pixels through the middle crosses every segment of the stacked bar, so
            // the set of its colours is enough.
            shown.add(bitmap.getPixel(x, bitmap.getHeight() / 2));
        }
        // The stacked bar shows a run in each legend colour.
        for (String colour : InnerStorageAnalyseActivity.getInnerAdapter(hub).colors) {
            // Each legend colour string must appear as an exact pixel value; a segment narrower
            // than one pixel would have none and fail.
            assertTrue(colour + " shows", shown.contains(Color.parseColor(colour)));
        }
    }

    /** A red 16 by 16 picture in DCIM. */
    private static File picture(String name) throws IOException {
        // Both pictures are drawn alike, 16 by 16 and all red, so their content is identical.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return TestUi.picture("DCIM/" + name, bitmap);
    }

    @Test
    public void similarPicturesAreListedWithTheirTotalSize() throws IOException {
        FakeMediaStore media = FakeMediaStore.install();
        File a = picture("a.png");
        File b = picture("b.png");
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, a, 0);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, b, 0);
        // The total is taken from the files as written, since the test doesn't set their encoded
        // size; the hub must show it as byte2FitMemorySize does with three decimals.
        long total = a.length() + b.length();
        InnerStorageAnalyseActivity hub = openHub();

        until("the similar pictures", () -> hub.mDataBinding.similarContainer.getVisibility() == View.VISIBLE);
        assertEquals(2, InnerStorageAnalyseActivity.getDuplicateAdapter(hub).getData().size());
        assertEquals(ConvertUtils.byte2FitMemorySize(total, 3), hub.mDataBinding.tvSimilarSize.getText().toString());
    }

    @Test
    public void withNoUserAppsTheHubHidesItsAppSectionAndTheAppFolderShowsItsSubtitle() {
        // No user app: this one preinstalled as a system app.
        Application app = RuntimeEnvironment.getApplication();
        // Setting FLAG_SYSTEM on this package's info through the shadow's mutable copy makes it
        // count as a system app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        InnerStorageAnalyseActivity hub = openHub();
        TestUi.settle();
        assertEquals(View.GONE, hub.mDataBinding.appLayout.getVisibility());
        // The app folder screen still opens from the hub with its section hidden, and shows its
        // no-data subtitle instead of the list.
        click(hub.findViewById(R.id.tvAppPackage));
        AppFolderActivity folder = Robolectric.buildActivity(AppFolderActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        until("the subtitle", () -> folder.mDataBinding.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, folder.mDataBinding.recyclerView.getVisibility());
        TestUi.settle();
    }

    @Test
    public void hubOpensTheOtherScreensAndBackClosesTheScan() {
        Intent[] hubIntent = new Intent[1];
        FileAnalyseActivity scan = scan(hubIntent);
        // Built from the scan's own hub intent, so the scan screen is still at hand to check when
        // back is pressed.
        InnerStorageAnalyseActivity hub = Robolectric.buildActivity(InnerStorageAnalyseActivity.class, hubIntent[0]).setup().get();
        assertEquals(NewFileActivity.class.getName(), next(hub, R.id.tvNewFileMore));
        assertEquals(AppFolderActivity.class.getName(), next(hub, R.id.tvAppPackage));
        assertEquals(AllFolderActivity.class.getName(), next(hub, R.id.tvAllFolder));
        // Back on the hub finishes both the hub and the scan screen behind it.
        click(hub.mDataBinding.imgBack);
        assertTrue(hub.isFinishing());
        assertTrue(scan.isFinishing());
    }

    /**
     * Each call takes the intent its click started, so each of the three checks sees only its own
     * screen.
     */
    private static String next(InnerStorageAnalyseActivity hub, int id) {
        click(hub.findViewById(id));
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }
}
