/*
 * Robolectric tests that drive the app manager, export records, app folder and install screens
 * through their real layouts, with apps registered in the shadow package manager. setUp installs a
 * user app and a system app, each backed by a 2 KB APK file and a launcher activity, so that
 * listing, details, launching, sharing and exporting all have something to act on. Each test
 * reaches a screen by tapping its entry tile, builds the activity from the intent that tap fires,
 * and waits with until for background loading before it asserts.
 */
package app.activity;

import static flc.ast.TestUi.click;
import static flc.ast.TestUi.confirmDialog;
import static flc.ast.TestUi.file;
import static flc.ast.TestUi.lastToast;
import static flc.ast.TestUi.popup;
import static flc.ast.TestUi.tapPopup;
import static flc.ast.TestUi.text;
import static flc.ast.TestUi.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.model.AeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import flc.ast.FilesTabTest;
import flc.ast.R;
import flc.ast.TestUi;
import flc.ast.bean.AppBean;
import model.SelectableResource;

/**
 * The app screens: installed apps (details, open, share), exported APK records, the app list
 * with uninstall, installing received APKs, exporting an app's APK.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * This is the user app every test looks for; its APK lives at cache/apps/<package>.apk.
     */
    private static final String PKG = "com.example.notes";
    private Application app;

    @Before
    public void setUp() throws IOException {
        // The blankj utilities need the application registered before the screens use them.
        Utils.init(RuntimeEnvironment.getApplication());
        // Resets TestUi state carried over from a previous test: the last click and the shared
        // roots.
        TestUi.forgetLastClick();
        TestUi.forgetSharedRoots();
        app = RuntimeEnvironment.getApplication();
        install(PKG, "Notes", 0);
        // The FLAG_SYSTEM app is the one the manager must leave out, as the first test checks.
        install("com.example.system", "Sys", ApplicationInfo.FLAG_SYSTEM);
    }

    /** Installs an app whose APK is a 2 KB file; it can be launched. */
    private void install(String pkg, String label, int flags) throws IOException {
        // 2048 bytes is the size the app folder later shows as 2.000KB.
        File apk = file(new File(app.getCacheDir(), "apps/" + pkg + ".apk"), 2048);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // Both source dirs point at the real file, so export and share have actual bytes to copy
        // or send.
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        // A MAIN/LAUNCHER filter on a known component lets the Open action resolve a launch intent
        // for the package.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /**
     * Finds a package in either kind of list: AppBean rows from the manager and app folder, or
     * AeExportInfo rows from the export records. It returns -1 when the package is absent, and any
     * other item type fails the cast.
     */
    private static int indexOf(List<?> items, String pkg) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            String name = item instanceof AppBean ? ((AppBean) item).getPackageName()
                    : ((com.valtaza.apkextract.lib.model.AeExportInfo) item).packageName;
            if (pkg.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens the manager from the files-tab tile, checks that the tile targets AppManagerActivity,
     * and waits until the background scan has listed Notes.
     */
    private AppManagerActivity openAppManager() {
        Intent intent = FilesTabTest.tap(R.id.ivAPPManager);
        assertEquals(AppManagerActivity.class.getName(), intent.getComponent().getClassName());
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class, intent).setup().get();
        until("the app list", () -> indexOf(AppManagerActivity.getAppAdapter(activity).getData(), PKG) >= 0);
        return activity;
    }

    @Test
    public void appManagerListsUserAppsAndOpensDetailsTheAppAndShare() {
        AppManagerActivity activity = openAppManager();
        List<AppBean> apps = AppManagerActivity.getAppAdapter(activity).getData();
        // The system app must not appear in the list.
        assertEquals(-1, indexOf(apps, "com.example.system"));
        View row = TestUi.row(activity.mDataBinding.recyclerView, indexOf(apps, PKG));
        assertEquals("Notes", text(row, R.id.tvTitle));

        // Each action opens the row popup again before tapping one entry.
        row.performClick();
        tapPopup(R.id.tvDetail);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:" + PKG), details.getData());

        row.performClick();
        tapPopup(R.id.tvOpenApp);
        assertEquals(new ComponentName(PKG, PKG + ".Main"), shadowOf(activity).getNextStartedActivity().getComponent());

        row.performClick();
        tapPopup(R.id.tvSharing);
        // Sharing goes through a chooser started from the application, so the real send intent is
        // the one carried in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/vnd.android.package-archive", share.getType());
        // The stream points at the installed APK, whose file name ends with the package name.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(PKG + ".apk"));
    }

    @Test
    public void withNoUserAppsTheManagerShowsItsEmptyViewAndClosesTheLoading() {
        // No user app: this one preinstalled as a system app, and Notes not installed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).removePackage(PKG);
        // With no user app left, the empty view must show and the list must be gone.
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class,
                FilesTabTest.tap(R.id.ivAPPManager)).setup().get();
        until("the empty view", () -> activity.mDataBinding.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mDataBinding.recyclerView.getVisibility());
        // Runs the remaining queued work before the test ends.
        TestUi.settle();
    }

    @Test
    public void rowPopupExportsTheApkAndAsksBeforeExportingAgain() throws IOException {
        // Grants all-files access so the export can write to the export root.
        FilesTabTest.allowAllFiles(true);
        AppManagerActivity manager = openAppManager();
        View row = TestUi.row(manager.mDataBinding.recyclerView, indexOf(AppManagerActivity.getAppAdapter(manager).getData(), PKG));
        row.performClick();
        tapPopup(R.id.tvExport);
        // Export asks for confirmation first, and the copy only starts after it.
        confirmDialog();
        // The expected target is the export root plus the file name AeExporter derives from the
        // package.
        File exported = new File(AeExporter.getExportRootDir(), AeExporter.getExportFileName(PKG));
        until("the export", () -> "Exported".equals(lastToast()));
        File apk = new File(app.getCacheDir(), "apps/" + PKG + ".apk");
        // Byte-for-byte equality shows the APK contents were copied, not just that an empty file
        // was created.
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(exported.toPath()));

        row.performClick();
        tapPopup(R.id.tvExport);
        // A second export of the same package is not copied again; instead a dialog names the
        // existing file and its folder.
        assertEquals(app.getString(R.string.export_exists_content, exported.getName(), AeExporter.getExportRootDir()),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        click(manager.mDataBinding.ivRecord);
        OutPutRecordActivity records = Robolectric.buildActivity(OutPutRecordActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // The new export is the first entry in the records list.
        until("the records", () -> indexOf(OutPutRecordActivity.getExportInfoAdapter(records).getData(), PKG) == 0);
    }

    @Test
    public void exportRecordsOpenTheInstallerShareTheExportAndDeleteAfterConfirm() throws IOException {
        // An APK exported earlier.
        File exported = file(new File(AeExporter.getExportRootDir(), AeExporter.getExportFileName(PKG)), 1000);
        AppManagerActivity manager = openAppManager();
        click(manager.mDataBinding.ivRecord);
        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals(OutPutRecordActivity.class.getName(), intent.getComponent().getClassName());
        OutPutRecordActivity records = Robolectric.buildActivity(OutPutRecordActivity.class, intent).setup().get();
        // There should be exactly one record: the file created above.
        until("the records", () -> OutPutRecordActivity.getExportInfoAdapter(records).getData().size() == 1);

        View row = TestUi.row(records.mDataBinding.recycleView, 0);
        assertEquals("Notes", text(row, R.id.tvTitle));
        row.performClick();
        // Open hands the exported file to the installer; only the ending of the data uri is
        // checked.
        tapPopup(R.id.tvOpen);
        Intent install = shadowOf(records).getNextStartedActivity();
        assertTrue(install.getData().toString().endsWith(exported.getName()));

        // Share sends the exported file, not the app installed now.
        row.performClick();
        tapPopup(R.id.tvSharing);
        Intent share = shadowOf(records).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", share.getType());
        assertEquals(AeUtil.file2Uri(exported), share.getParcelableExtra(Intent.EXTRA_STREAM));

        row.performClick();
        tapPopup(R.id.tvDelete);
        // Delete removes the file only after the confirm dialog is accepted.
        confirmDialog();
        until("the empty list", () -> records.mDataBinding.tvNoData.getVisibility() == View.VISIBLE);
        assertFalse(exported.exists());
        // Once the list is empty, it is hidden and the no-data view shows instead.
        assertEquals(View.GONE, records.mDataBinding.recycleView.getVisibility());
    }

    @Test
    public void appFolderUninstallsOnlyAfterConfirm() {
        // The app folder is reached from the storage hub tile, not from the files tab.
        Intent intent = StorageAnalyseTest.tapHub(R.id.tvAppPackage);
        AppFolderActivity activity = Robolectric.buildActivity(AppFolderActivity.class, intent).setup().get();
        until("the app list", () -> indexOf(AppFolderActivity.getAppFolderAdapter(activity).getData(), PKG) >= 0);
        int position = indexOf(AppFolderActivity.getAppFolderAdapter(activity).getData(), PKG);
        View row = TestUi.row(activity.mDataBinding.recyclerView, position);
        assertEquals("Notes", text(row, R.id.tvAppName));
        // The 2048-byte APK is shown as 2048 / 1024 with three decimals.
        assertEquals("2.000KB", text(row, R.id.tvAppSize));

        row.performClick();
        tapPopup(R.id.tvDetail);
        assertEquals(Uri.parse("package:" + PKG), shadowOf(activity).getNextStartedActivity().getData());

        row.performClick();
        tapPopup(R.id.tvUninstall);
        // Tapping uninstall alone starts nothing; the confirm popup must be accepted first.
        assertNull(shadowOf(app).getNextStartedActivity());
        ((ConfirmPopupView) popup()).tvConfirm.performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        // Accepting starts the system uninstall intent for the package.
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:" + PKG), uninstall.getData());
    }

    @Test
    public void installNeedsAChosenApk() throws IOException {
        // Two received APKs in the app's external files folder, passed in as app-type
        // SelectableResources through the two-argument constructor.
        File first = file(new File(app.getExternalFilesDir(null), "received/a.apk"), 100);
        File second = file(new File(app.getExternalFilesDir(null), "received/b.apk"), 100);
        InstallAppActivity.start(app, List.of(new SelectableResource(first.getPath(), 100),
                new SelectableResource(second.getPath(), 100)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        InstallAppActivity activity = Robolectric.buildActivity(InstallAppActivity.class, intent).setup().get();

        // Installing with no row chosen only shows a toast and starts nothing.
        click(activity.mDataBinding.tvInstallApp);
        assertEquals("Select a file first", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        View row = TestUi.row(activity.mDataBinding.rvApp, 1);
        assertEquals("b.apk", text(row, R.id.tvTitle));
        row.performClick();
        // The row is looked up again after the click, so the check reads the row as it is bound
        // now.
        assertTrue(TestUi.row(activity.mDataBinding.rvApp, 1).findViewById(R.id.ivArrow).isSelected());
        click(activity.mDataBinding.tvInstallApp);
        Intent install = shadowOf(app).getNextStartedActivity();
        // Only the chosen second file, b.apk, goes to the installer.
        assertTrue(install.getData().toString().endsWith("b.apk"));
    }
}
