package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.TransferableSendManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.AppActivity;
import app.activity.ContactActivity;
import app.activity.FileReceiveActivity;
import app.activity.FileScanQrActivity;
import app.activity.FileSendActivity;
import app.activity.FileSendShowQrActivity;
import app.activity.InstallAppActivity;
import app.activity.SendFileActivity;
import flc.ast.bean.SendBean;
import flc.ast.bean.TransferBean;
import flc.ast.manager.ReceiveRecordManager;
import flc.ast.manager.SendRecordManager;
import flc.ast.manager.TransferQueue;
import model.SelectableResource;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import util.QrCodeUtils;

/**
 * The transfer itself: the sender's QR screen, old-phone migration, scanning to receive,
 * installing received apps, and one transfer of real files and a contact over 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * Every controller built by start() in this test, in start order; JUnit makes a new instance
     * per test, so the list starts empty each time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Set by transfer(), so it is only read after a transfer has run.
     */
    private FileSendActivity sender;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        TestUi.forgetLastClick();
        FakeMediaStore.install();
        // Both singletons outlive a test; without clearing, items from an earlier test would be
        // sent or counted again.
        TransferQueue.getInstance().items.clear();
        TransferableSendManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        // Waits for the loaders' progress dialogs first, so none is left showing when the screens
        // are destroyed.
        TestUi.settle();
        // Closes the screens' sockets so that the next test finds the ports free.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // Cleared again so a server socket or items left by this test don't reach the next one.
        TransferableSendManager.getInstance().clear();
        TestUi.forgetLastClick();
    }

    @Test
    public void filesAndAContactGoFromSenderToReceiverAndAreRecorded() throws Exception {
        // The texts give the byte lengths the summaries below state: "photo bytes" is 11, the song
        // text 27, "notes" 5 and "apk bytes" 9.
        File photo = TestUi.file("DCIM/photo.jpg", "photo bytes");
        File song = TestUi.file("Music/song.mp3", "song bytes, a little longer");
        File notes = TestUi.file("Documents/notes.txt", "notes");
        File apk = TestUi.file("Download/game.apk", "apk bytes");
        ContactInfo ann = new ContactInfo();
        ann.setName("Ann");
        ann.setPhone("12345");
        // One transferable per kind, plus a batch holding one contact. The song goes as a file:
        // URI string rather than a plain path.
        TransferableSendManager.getInstance().setTransferables(Arrays.asList(
                new FileInfo(photo.getName(), photo.getPath(), FileType.IMAGE, photo.length()),
                new FileInfo(song.getName(), Uri.fromFile(song).toString(), FileType.AUDIO, song.length()),
                new FileInfo(notes.getName(), notes.getPath(), FileType.OTHER, notes.length()),
                new FileInfo(apk.getName(), apk.getPath(), FileType.APK, apk.length()),
                new TfContactInfo(new ArrayList<>(Arrays.asList(ann)))));
        // Summary rows for the QR screen, one per kind, each with a count of 1 and a size matching
        // its file above.
        FileSendShowQrActivity.sTransferBeans = new ArrayList<>(Arrays.asList(new TransferBean("Pictures", "1", "11B"),
                new TransferBean("Audio", "1", "27B"), new TransferBean("Files", "1", "5B"),
                new TransferBean("Apps", "1", "9B"), new TransferBean("Contacts", "1", "8B")));
        // Five transferables, the four files and the one contact batch, so the receiver ends at
        // "5/5".
        FileReceiveActivity receive = transfer("5/5");

        assertEquals("5/5", sender.mDataBinding.tvCount.getText().toString());
        assertEquals(100, sender.mDataBinding.sbProgress.getProgress());
        assertEquals("Received", receive.mDataBinding.tvReceiveState.getText().toString());
        // The receiver's inbox is the FileTransfer folder under public Downloads, and each sent
        // file must arrive there byte for byte.
        File inbox = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FileTransfer");
        for (File sent : new File[]{photo, song, notes, apk}) {
            assertArrayEquals(sent.getName(), Files.readAllBytes(sent.toPath()), Files.readAllBytes(new File(inbox, sent.getName()).toPath()));
        }

        // One record per kind, in the order apps, pictures, audio, contacts, other.
        List<SendBean> records = new ReceiveRecordManager().getCollectList();
        int[] types = new int[records.size()];
        for (int i = 0; i < types.length; i++) types[i] = records.get(i).getType();
        // In that order the type codes are apps 5, pictures 1, audio 4, contacts 3 and other 6;
        // indexes 1 and 3 below are the pictures and contacts records.
        assertArrayEquals(new int[]{5, 1, 4, 3, 6}, types);
        assertEquals(new File(inbox, "photo.jpg").getPath(), records.get(1).getBeans().get(0).getPath());
        assertEquals("Ann", records.get(3).getBeans().get(0).getName());
        assertEquals("12345", records.get(3).getBeans().get(0).getTell());
        // The transferables were set directly, skipping the old-phone screen, so no send record is
        // expected.
        assertTrue(new SendRecordManager().getCollectList().isEmpty());

        // The apps row leads to the installer screen with the received APK.
        TestUi.row(receive.mDataBinding.rvTransfer, 0).performClick();
        // Row 0 is the apps record, so tapping it opens the installer with the received file.
        assertEquals(InstallAppActivity.class.getName(), shadowOf(receive).getNextStartedActivity().getComponent().getClassName());
        // The installer screen gets its files through this static list, which points at the inbox
        // copy rather than the sent file.
        assertEquals(new File(inbox, "game.apk").getPath(), InstallAppActivity.selectFileBeanList.get(0).path);
        receive.mDataBinding.ivBack.performClick();
        assertTrue(receive.isFinishing());
    }

    @Test
    public void theQrCodeCarriesThisPhonesAddressUnderItsName() {
        // An empty list, so the QR screen starts with no summaries left by another test.
        FileSendShowQrActivity.sTransferBeans = new ArrayList<>();
        FileSendShowQrActivity qr = start(FileSendShowQrActivity.class, null);
        Bitmap code = ((BitmapDrawable) qr.mDataBinding.ivQrCode.getDrawable()).getBitmap();
        // The pattern accepts either a dotted IPv4 address or the literal invalid_ip.
        assertTrue(decode(code).matches("\\d+\\.\\d+\\.\\d+\\.\\d+|invalid_ip"));
        // The expected name is the device model with all whitespace removed, after the "Device: "
        // prefix.
        assertEquals("Device: " + Build.MODEL.replaceAll("\\s", ""), qr.mDataBinding.tvDeviceName.getText().toString());
    }

    @Test
    public void aPictureWithoutACodeScansToNothing() {
        FileScanQrActivity scan = start(FileScanQrActivity.class, null);
        // A blank 200×200 bitmap holds no code, so the scanner must stay open and start nothing.
        scan.scanBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());
        scan.findViewById(R.id.tvTitleBack).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void leavingTheReceiverBeforeTheEndAsksFirst() {
        // The receiver takes the sender's address from the "content" extra, the same extra the
        // scanner sets in transfer().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileReceiveActivity.class).putExtra("content", "127.0.0.1");
        FileReceiveActivity receive = start(FileReceiveActivity.class, intent);
        receive.mDataBinding.ivBack.performClick();
        // Back before the end doesn't finish the screen; it shows a confirm popup.
        assertFalse(receive.isFinishing());
        // The popup lives in a dialog window, so it is looked up by type under that dialog's decor
        // view.
        ConfirmPopupView popup = TestUi.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ConfirmPopupView.class);
        assertNotNull("no confirm popup", popup);
        assertEquals("Stop receiving and leave?", popup.tvTitle.getText().toString());
        popup.tvConfirm.performClick();
        assertTrue(receive.isFinishing());
    }

    @Test
    public void oldPhoneSendsAllContactsAfterAskingForAChoice() {
        TestUi.addContact("Ann", "12345");
        TestUi.addContact("Bob", "678");
        grantAll();
        SendFileActivity old = start(SendFileActivity.class, null);
        // Contacts load off the main thread, so the test polls until the count text shows both.
        TestUi.until("contacts", () -> old.mDataBinding.tvContactNum.getText().toString().contains("2"));

        // With nothing ticked, start only shows a toast and opens no screen.
        TestUi.click(old.mDataBinding.tvStartSend);
        assertEquals("Select at least one item", TestUi.lastToast());
        assertNull(shadowOf(old).getNextStartedActivity());

        TestUi.click(old.mDataBinding.ivContactCheck);
        TestUi.click(old.mDataBinding.tvStartSend);
        assertEquals(FileSendShowQrActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        // The old-phone screen fills the QR screen's static summary list: one "Contacts" row
        // counting 2.
        assertEquals("Contacts", FileSendShowQrActivity.sTransferBeans.get(0).getName());
        assertEquals("2", FileSendShowQrActivity.sTransferBeans.get(0).getCount());
        List<SendBean> records = new SendRecordManager().getCollectList();
        assertEquals(1, records.size());
        // Type 3 is the contacts record, and Bob is second, in insertion order.
        assertEquals(3, records.get(0).getType());
        assertEquals("Bob", records.get(0).getBeans().get(1).getName());

        // Both go as one batch: the receiver counts each contact once.
        transfer("1/1");
        List<SendBean> received = new ReceiveRecordManager().getCollectList();
        assertEquals(2, received.get(0).getBeans().size());
    }

    @Test
    public void oldPhoneTakesTheContactsChosenInThePicker() {
        TestUi.addContact("Ann", "12345");
        TestUi.addContact("Bob", "678");
        grantAll();
        SendFileActivity old = start(SendFileActivity.class, null);
        TestUi.until("contacts", () -> old.mDataBinding.tvContactNum.getText().toString().contains("2"));

        // The contact entry opens the picker for a result; the picker is then built from that same
        // intent.
        TestUi.click(old.findViewById(R.id.ll_select_contact));
        ShadowActivity.IntentForResult pick = shadowOf(old).getNextStartedActivityForResult();
        assertEquals(ContactActivity.class.getName(), pick.intent.getComponent().getClassName());
        ContactActivity picker = start(ContactActivity.class, pick.intent);
        // Row 1 is Bob, the second contact added.
        TestUi.row(picker.mDataBinding.recyclerView, 1).performClick();
        TestUi.click(picker.mDataBinding.tvSend);
        // Hands the picker's result code and intent back to the old-phone screen as the system
        // would.
        shadowOf(old).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The count text ends with one of two chosen.
        assertTrue(old.mDataBinding.tvContactNum.getText().toString().endsWith("1/2)"));
        TestUi.click(old.mDataBinding.tvStartSend);
        List<SendBean> records = new SendRecordManager().getCollectList();
        assertEquals(1, records.get(0).getBeans().size());
        // Only the contact picked in the picker is recorded.
        assertEquals("Bob", records.get(0).getBeans().get(0).getName());
    }

    @Test
    public void oldPhoneOpensTheAppPickerOnTheFirstTapAfterTheGrant() {
        // The list holds this app itself.
        SendFileActivity old = start(SendFileActivity.class, null);
        TestUi.settle();
        TestUi.click(old.findViewById(R.id.ll_select_app));
        // The first tap on the app entry asks for permissions; they are granted and the result is
        // delivered with the request's code.
        ShadowActivity.PermissionsRequest request = shadowOf(old).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        old.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        // Drops the head of the queue, so the wait below can only be met by a start made after the
        // grant.
        shadowOf(old).getNextStartedActivityForResult();
        // The app list loads in the background, so the test polls for the picker start instead of
        // checking once.
        TestUi.until("the app picker", () -> {
            ShadowActivity.IntentForResult pick = shadowOf(old).peekNextStartedActivityForResult();
            return pick != null && AppActivity.class.getName().equals(pick.intent.getComponent().getClassName());
        });
    }

    @Test
    public void aChosenReceivedAppOpensTheSystemInstaller() throws Exception {
        // The file sits in the receiver's inbox folder under Downloads.
        File apk = TestUi.file("Download/FileTransfer/game.apk", "apk bytes");
        InstallAppActivity.selectFileBeanList = new ArrayList<>(Arrays.asList(new SelectableResource(apk.getPath(), apk.length())));
        InstallAppActivity install = start(InstallAppActivity.class, null);
        TestUi.click(install.mDataBinding.tvInstallApp);
        assertEquals("Select a file first", TestUi.lastToast());
        // The application's queue is read here, since the installer intent lands there rather than
        // on the screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        TestUi.row(install.mDataBinding.rvApp, 0).performClick();
        TestUi.click(install.mDataBinding.tvInstallApp);
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The installer intent carries the APK MIME type and points at the chosen file.
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString().endsWith("game.apk"));
    }

    /**
     * Runs the sender's QR and progress screens for the items set, and a receiver that scans a QR code of
     * 127.0.0.1, until the receiver counts the given "done/total"; returns the receiver.
     */
    private FileReceiveActivity transfer(String count) {
        FileSendShowQrActivity qr = start(FileSendShowQrActivity.class, null);
        // The scanner is fed only once the sender's server exists, so the receiver's connect can't
        // arrive before anything listens.
        TestUi.until("sender listening", TransferTest::senderListening);
        FileScanQrActivity scan = start(FileScanQrActivity.class, null);
        // A QR code of the loopback address, so sender and receiver meet on this machine.
        scan.scanBitmap(QrCodeUtils.createQrCode(400, "127.0.0.1"));
        TestUi.until("scan done", scan::isFinishing);
        Intent receiveIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals("127.0.0.1", receiveIntent.getStringExtra("content"));
        FileReceiveActivity receive = start(FileReceiveActivity.class, receiveIntent);

        // One-slot array, because the lambda can't assign a local; the wait both finds the intent
        // and keeps it.
        Intent[] sendIntent = new Intent[1];
        TestUi.until("send screen", () -> (sendIntent[0] = shadowOf(qr).getNextStartedActivity()) != null);
        assertEquals(FileSendActivity.class.getName(), sendIntent[0].getComponent().getClassName());
        sender = start(FileSendActivity.class, sendIntent[0]);
        // Waits on the receiver's count first, then on the sender's status; both run on real
        // threads.
        TestUi.until("received", () -> count.equals(receive.mDataBinding.tvCount.getText().toString()));
        TestUi.until("sent", () -> "Sent".equals(sender.mDataBinding.tvStatus.getText().toString()));
        return receive;
    }

    /**
     * Builds the screen through setup(), which runs its lifecycle up to resumed, and keeps the
     * controller for tearDown.
     */
    private <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * The media, contacts and package-query permissions, granted so the old-phone screen loads
     * without asking.
     */
    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.QUERY_ALL_PACKAGES);
    }

    /** Whether the sender's server is taking connections, without taking the one it waits for. */
    private static boolean senderListening() {
        // Reads the send manager's private server socket by reflection; a non-null value counts as
        // listening.
        try {
            java.lang.reflect.Field field = TransferableSendManager.class.getDeclaredField("mServerSocket");
            field.setAccessible(true);
            return field.get(TransferableSendManager.getInstance()) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String decode(Bitmap bitmap) {
        // Copies the bitmap's ARGB pixels row by row for ZXing's luminance source.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // Binarizes the pixels and decodes them with ZXing's multi-format reader, returning
            // the decoded text.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // Any decode failure, including no code found, fails the test.
            throw new AssertionError("no QR code", e);
        }
    }
}
