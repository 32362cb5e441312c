/*
 * Checks the Files tab of the launcher: the storage header's used, free and percent figures, and
 * which screen or toast each tile leads to with access granted or denied. The storage figures come
 * from ShadowStatFs stats registered for the data directory before the activity is built. The
 * access state comes from Robolectric's shadow AppOpsManager and the granted permissions. tap and
 * allowAllFiles are public static helpers; tap builds a new HomeActivity on every call, so each
 * tap starts from a fresh launcher with nothing queued.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import app.activity.AppManagerActivity;
import app.activity.AudioManagerActivity;
import app.activity.DocManagerActivity;
import app.activity.FileAnalyseActivity;
import app.activity.LocalFileActivity;
import app.binding.EditFormBaseBinding;
import flc.ast.fragment.FileFragment;

/** The Files tab: its storage header and the buttons that open the file-manager screens. */
@RunWith(RobolectricTestRunner.class)
public class FilesTabTest {

    @Before
    public void setUp() {
        // Initialises the utility library with the Robolectric application before the launcher is
        // built.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Opens the Files tab in the launcher, taps the button and returns the screen it starts (or null). */
    public static Intent tap(int buttonId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabFile.performClick();
        // The button is looked up across the whole activity after the Files tab click has shown
        // its page.
        home.findViewById(buttonId).performClick();
        // Runs posted main-thread work, so any activity start triggered by the click has happened
        // before the started intent is read.
        ShadowLooper.idleMainLooper();
        // Returns null when the tap started nothing, for example when it only showed a toast.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * All-files access: Environment.isExternalStorageManager() needs an external dir (none under
     * Robolectric until one is added); then the app op decides, which Robolectric allows unless set.
     */
    public static void allowAllFiles(boolean allowed) {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set for this app's own uid and package. MODE_ERRORED denies access and
        // MODE_ALLOWED grants it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void headerShowsUsedFreeAndPercentOfInternalStorage() {
        // 1024 blocks of 4 KiB = 4 MB, 256 available: 3 MB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 256, 256);
        // Built after the stats are registered, so the header reads them when the tab is shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabFile.performClick();
        EditFormBaseBinding binding = fileFragment(home).mDataBinding;

        // (1024 − 256) × 4096 = 3145728 bytes, shown as 3.000MB out of 4194304 bytes, which is
        // 4.000MB.
        assertEquals("3.000MB/4.000MB", binding.tvMemory.getText().toString());
        // 256 free blocks × 4096 = 1048576 bytes, which is 1.000MB.
        assertEquals("Free: 1.000MB", binding.tvResidual.getText().toString());
        // 768 used blocks out of 1024 gives 75 percent.
        assertEquals(75, binding.pbMemory.getProgress());

        // The bar only shows; a drag does not move it.
        long now = SystemClock.uptimeMillis();
        // A down and up at the same point would be enough to move a draggable bar.
        binding.pbMemory.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        binding.pbMemory.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(75, binding.pbMemory.getProgress());
    }

    @Test
    public void buttonsOpenTheirScreensOnceAllowed() {
        // All-files access and the three media read permissions are both granted, so no tile is
        // stopped by an access check.
        allowAllFiles(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        // Each tap builds its own launcher. The ids do not follow the screens they open:
        // ivAPPPackage opens the audio screen and ivWXRubbishClean the documents screen.
        assertEquals(AppManagerActivity.class.getName(), tap(R.id.ivAPPManager).getComponent().getClassName());
        assertEquals(LocalFileActivity.class.getName(), tap(R.id.ivFileManager).getComponent().getClassName());
        assertEquals(AudioManagerActivity.class.getName(), tap(R.id.ivAPPPackage).getComponent().getClassName());
        assertEquals(DocManagerActivity.class.getName(), tap(R.id.ivWXRubbishClean).getComponent().getClassName());
        assertEquals(FileAnalyseActivity.class.getName(), tap(R.id.ivFileRepeat).getComponent().getClassName());
    }

    @Test
    public void eachButtonSaysWhatItOpensAndItsAccessTip() {
        // All-files access is denied and no media permission is granted, so each tile shows its
        // tip instead of opening a screen.
        allowAllFiles(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabFile.performClick();
        View videos = fileFragment(home).mDataBinding.ivDownload;
        // The Videos label is read from the image's parent view, not from the image itself.
        assertEquals("Videos", TestUi.text((View) videos.getParent(), R.id.tvVideos));
        TestUi.click(videos);
        assertEquals("Photo and video access is needed to show your videos.", TestUi.lastToast());

        // Row i pairs the label and toast for ids[i], so both arrays must stay in the same order.
        // Clear junk and Storage scan share one tip.
        String[][] tiles = {
                {"File manager", "All-files access is needed to manage your files."},
                {"Audio", "Audio access is needed to list your audio files."},
                {"Clear junk", "Photo and video access is needed to scan your storage."},
                {"Photos", "Photo and video access is needed to show your photos."},
                {"Storage scan", "Photo and video access is needed to scan your storage."},
                {"Documents", "All-files access is needed to list your documents."}};
        int[] ids = {R.id.ivFileManager, R.id.ivAPPPackage, R.id.ivClearJunk, R.id.ivFilePhoto, R.id.ivFileRepeat,
                R.id.ivWXRubbishClean};
        for (int i = 0; i < ids.length; i++) {
            View tile = home.findViewById(ids[i]);
            // The label is a TextView found inside the tile view.
            assertEquals(tiles[i][0], TestUi.find(tile, TextView.class).getText().toString());
            TestUi.click(tile);
            assertEquals(tiles[i][1], TestUi.lastToast());
        }
    }

    @Test
    public void fileManagerStaysClosedWithoutAllFilesAccess() {
        allowAllFiles(false);
        // Even without the access, tap returns an intent, but one carrying the settings action
        // rather than the file manager component.
        Intent next = tap(R.id.ivFileManager);
        // The settings screen that grants the access opens instead.
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next.getAction());
    }

    private static FileFragment fileFragment(HomeActivity home) {
        // Searches the launcher's top-level fragments and fails the test if the Files page was
        // never added.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileFragment) {
                return (FileFragment) fragment;
            }
        }
        throw new AssertionError("no FileFragment");
    }
}
