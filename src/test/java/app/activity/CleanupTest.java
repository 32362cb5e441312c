/*
 * Robolectric tests for the cleaning screens. They create real files under external storage,
 * optionally register some as media in FakeMediaStore, open a screen, wait for its background
 * scan, then select, delete and confirm through the UI and check which files survive. Media
 * deletions wait on a system consent request, simulated here by media.consent() followed by
 * onActivityResult with the request code the screen sent. setUp grants the media read permissions
 * and registers fixed StatFs numbers, so storage figures do not depend on the host.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import flc.ast.FakeMediaStore;
import flc.ast.R;
import flc.ast.TestUi;
import flc.ast.fragment.FileFragment;
import stark.common.basic.media.MediaInfo;

/**
 * The cleaners reached from the file tab and its storage hub: big files, similar photos and videos,
 * leftover files, the junk-clean screen, and the download tile, one of the two with no
 * screen of their own (FilesTabTest covers the other, WeChat clean).
 */
@RunWith(RobolectricTestRunner.class)
public class CleanupTest {

    /**
     * Sizes are in bytes; the big-file tests place files just around 10 MB.
     */
    private static final long MB = 1024L * 1024L;

    private Application app;
    private File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The media permissions are granted up front so the scans do not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        root = Environment.getExternalStorageDirectory();
        // The data partition reports 1,000,000 blocks, with 400,000 free and 400,000 available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 400_000, 400_000);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads the row names from the adapter behind a list, which holds MediaInfo or
     * SelectMediaEntity items depending on the screen; any other item type fails the cast.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(item instanceof MediaInfo ? ((MediaInfo) item).getName() : ((SelectMediaEntity) item).getMediaName());
        }
        return names;
    }

    /**
     * Checks that the intent targets the expected screen before building it.
     */
    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void hubOpensTheBigFileLeftoverAndJunkCleaners() {
        InnerStorageAnalyseActivity storage = Robolectric.buildActivity(InnerStorageAnalyseActivity.class).setup().get();

        TestUi.click(storage.findViewById(R.id.scanBigLayout));
        assertEquals(BigFileActivity.class.getName(), nextStarted().getComponent().getClassName());
        TestUi.click(storage.findViewById(R.id.clearRedundantLayout));
        assertEquals(SurplusFileActivity.class.getName(), nextStarted().getComponent().getClassName());
        TestUi.click(storage.findViewById(R.id.clearRubbishLayout));
        assertEquals(ClearRubbishActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bigFilesListsFilesFromTenMegabytesAndDeletingThemAllLeaves() throws IOException {
        // A file one byte under 10 MB stays out while exactly 10 MB is listed, so the threshold is
        // inclusive.
        File under = TestUi.file("Download/almost.bin", 10 * MB - 1);
        File edge = TestUi.file("Download/edge.bin", 10 * MB);
        File big = TestUi.file("Movies/big.bin", 12 * MB);
        BigFileActivity screen = Robolectric.buildActivity(BigFileActivity.class).setup().get();
        RecyclerView list = screen.mDataBinding.rvItem;
        TestUi.until("the big files", () -> list.getAdapter().getItemCount() > 0);
        // The names are sorted because the screen's own order is not what is being tested.
        assertEquals(List.of("big.bin", "edge.bin"), sortedNames(list));

        TestUi.click(screen.findViewById(R.id.tvSelectAll));
        TestUi.click(screen.findViewById(R.id.tvDelete));
        TestUi.confirmDialog();

        assertFalse(edge.exists());
        assertFalse(big.exists());
        assertTrue(under.exists());
        // After everything is deleted, the screen closes itself.
        TestUi.until("the screen to close", screen::isFinishing);
    }

    @Test
    public void bigMediaGoWithTheSystemsConsentAndTheOtherFilesOnlyAfterIt() throws IOException {
        FakeMediaStore media = FakeMediaStore.install();
        File video = TestUi.file("Movies/film.mp4", 20 * MB);
        // The video is registered as media with a 60 s duration; disk.img is a plain file that is
        // not in MediaStore.
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, 60_000);
        File other = TestUi.file("Download/disk.img", 20 * MB);
        BigFileActivity screen = Robolectric.buildActivity(BigFileActivity.class).setup().get();
        RecyclerView list = screen.mDataBinding.rvItem;
        TestUi.until("the big files", () -> list.getAdapter().getItemCount() == 2);

        TestUi.click(screen.findViewById(R.id.tvSelectAll));
        TestUi.click(screen.findViewById(R.id.tvDelete));
        // Tapping delete removes nothing yet: the media deletion waits on the system's consent,
        // and the plain file waits along with it.
        assertTrue(video.exists() && other.exists());
        int request = shadowOf(screen).getLastIntentSenderRequest().requestCode;
        media.consent();
        // Replays the consent result with the screen's own request code; only after this are both
        // files gone.
        screen.onActivityResult(request, Activity.RESULT_OK, null);

        assertFalse(video.exists() || other.exists());
        assertEquals(screen.getString(R.string.delete_finished), TestUi.lastToast());
    }

    private static List<String> sortedNames(RecyclerView list) {
        List<String> names = names(list);
        // A null comparator sorts by natural order, which here is alphabetical.
        names.sort(null);
        return names;
    }

    @Test
    public void bigFilesDeleteWithNothingChosenOnlyTellsTheUser() throws IOException {
        File big = TestUi.file("Movies/big.bin", 12 * MB);
        BigFileActivity screen = Robolectric.buildActivity(BigFileActivity.class).setup().get();
        TestUi.until("the big files", () -> screen.mDataBinding.rvItem.getAdapter().getItemCount() == 1);

        // Deleting with nothing selected only shows a toast and keeps the file.
        TestUi.click(screen.findViewById(R.id.tvDelete));

        assertEquals(screen.getString(R.string.no_select_file), TestUi.lastToast());
        assertTrue(big.exists());
    }

    @Test
    public void aTappedBigFileShowsItsCheckMark() throws IOException {
        TestUi.file("Movies/big.bin", 12 * MB);
        BigFileActivity screen = Robolectric.buildActivity(BigFileActivity.class).setup().get();
        RecyclerView list = screen.mDataBinding.rvItem;
        TestUi.until("the big files", () -> list.getAdapter().getItemCount() == 1);

        TestUi.clickRow(list, 0);

        View check = TestUi.row(list, 0).findViewById(R.id.ivArrow);
        assertEquals(View.VISIBLE, check.getVisibility());
        // The check mark must be both visible and in its selected state.
        assertTrue(check.isSelected());
    }

    /** A gray gradient picture, light to dark from left to right (or top to bottom), shifted by offset. */
    private File picture(String name, boolean vertical, int offset) throws IOException {
        // Each column, or each row when vertical, gets the gray level index * 3 + offset, capped
        // at 255. For example, index 10 with offset 20 gives 50. So a and b differ only by
        // brightness, while c runs the gradient the other way.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                int gray = Math.min(255, (vertical ? y : x) * 3 + offset);
                bitmap.setPixel(x, y, Color.rgb(gray, gray, gray));
            }
        }
        return TestUi.picture("DCIM/" + name, bitmap);
    }

    /**
     * Native graphics gives the pictures real pixels, so the similarity comparison has image data
     * to work on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void similarPhotosAndSameLengthVideosAreGroupedAndDeletedWithConsent() throws IOException {
        FakeMediaStore media = FakeMediaStore.install();
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture("a.png", false, 0), 0);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture("b.png", false, 20), 0);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture("c.png", true, 0), 0);
        // v1 and v2 last 65.1 s and 65.9 s and differ in size by 890 bytes; v3 has v1's size but
        // lasts 30 s.
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, TestUi.file("Movies/v1.mp4", 5 * MB + 10), 65_100);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, TestUi.file("Movies/v2.mp4", 5 * MB + 900), 65_900);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, TestUi.file("Movies/v3.mp4", 5 * MB + 10), 30_000);
        InnerStorageAnalyseActivity storage = Robolectric.buildActivity(InnerStorageAnalyseActivity.class).setup().get();
        // The similar block becomes visible once the hub's scan has finished.
        TestUi.until("the similar files", () -> storage.mDataBinding.similarContainer.getVisibility() == View.VISIBLE);

        TestUi.click(storage.findViewById(R.id.tvScanPic));
        DuplicateFileActivity duplicates = start(nextStarted(), DuplicateFileActivity.class);
        RecyclerView grid = duplicates.findViewById(R.id.rvList);
        // a and b are grouped as similar photos and v1 and v2 as same-length videos; c and v3 are
        // left out.
        assertEquals(List.of("a.png", "b.png", "v1.mp4", "v2.mp4"), sortedNames(grid));

        TestUi.click(duplicates.findViewById(R.id.tvSelectAll));
        // Selecting all and then unticking a.png leaves b.png, v1 and v2 to delete.
        TestUi.clickRow(grid, names(grid).indexOf("a.png"));
        TestUi.click(duplicates.findViewById(R.id.tvDelete));
        int request = shadowOf(duplicates).getLastIntentSenderRequest().requestCode;
        media.consent();
        duplicates.onActivityResult(request, Activity.RESULT_OK, null);

        // Only the unticked a.png remains in the grid.
        assertEquals(List.of("a.png"), names(grid));
        assertFalse(new File(root, "DCIM/b.png").exists());
        assertTrue(new File(root, "DCIM/a.png").exists());
    }

    @Test
    public void leftoverScanOffersOldTempFilesOnlyAndDeletingThemAllLeaves() throws IOException {
        // One hour old; the fresh thumb_1 keeps the current time.
        long hourAgo = System.currentTimeMillis() - 3600_000L;
        File old = TestUi.file("Android/data/" + app.getPackageName() + "/cache/old.tmp", 100);
        old.setLastModified(hourAgo);
        File journal = TestUi.file("DCIM/.thumbnails/journal.log", 100);
        journal.setLastModified(hourAgo);
        File fresh = TestUi.file("DCIM/.thumbnails/thumb_1.jpg", 100);
        File thumb = TestUi.file("DCIM/.thumbnails/thumb_2.jpg", 100);
        thumb.setLastModified(hourAgo);
        SurplusFileActivity screen = Robolectric.buildActivity(SurplusFileActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        TestUi.until("the leftovers", () -> list.getAdapter().getItemCount() > 0);
        // Only the old cache file and the old thumbnail are offered; the fresh thumbnail and the
        // old journal.log under .thumbnails are not.
        assertEquals(List.of("old.tmp", "thumb_2.jpg"), sortedNames(list));

        TestUi.click(screen.findViewById(R.id.tvSelectAll));
        TestUi.click(screen.findViewById(R.id.tvDelete));
        TestUi.confirmDialog();

        assertFalse(old.exists() || thumb.exists());
        // The files that were never offered are untouched by select-all and delete.
        assertTrue(fresh.exists() && journal.exists());
        TestUi.until("the screen to close", screen::isFinishing);
    }

    @Test
    public void junkTileCountsToAHundredThenShowsTheCleanedSize() {
        FileFragment files = TestUi.tab(R.id.tvTabFile, FileFragment.class);
        TestUi.click(files.mDataBinding.ivClearJunk);
        ClearRubbishActivity screen = start(nextStarted(), ClearRubbishActivity.class);
        TextView result = screen.findViewById(R.id.tvResult);

        // Waits until the result text is shown.
        TestUi.until("the result", () -> result.isShown());

        // The progress display ends at exactly 100%.
        assertEquals("100%", ((TextView) screen.findViewById(R.id.tvProgress)).getText().toString());
        // The result must contain a two-digit number from 30 to 39 with a non-digit on each side.
        assertTrue(result.getText().toString().matches(".*\\D3\\d\\D.*"));
    }

    @Test
    public void downloadTileOpensTheVideoGrid() {
        FileFragment files = TestUi.tab(R.id.tvTabFile, FileFragment.class);

        TestUi.click(files.mDataBinding.ivDownload);

        Intent videos = nextStarted();
        assertEquals(PicVideoManagerActivity.class.getName(), videos.getComponent().getClassName());
        // The boolean type extra set to true is what opens the grid in its video mode.
        assertTrue(videos.getBooleanExtra("type", false));
    }
}
