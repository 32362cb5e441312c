package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stark.common.basic.utils.FastClickUtil;

/**
 * The tests' one helper: waits for background work, taps views, list rows, dialogs and popups as the user
 * does, reads the last toast, forgets the statics that outlive a test, and plants files and contacts.
 */
public final class TestUi {

    private TestUi() {
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time, until the condition holds; background jobs run
     * on real threads, so it gives up only after a few seconds of real time.
     */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits until every progress dialog shown is gone: each loader shows one and closes it when its
     * result comes in, so none is left to land in the next test.
     */
    public static void settle() {
        until("loads done", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Starts the launcher, taps the tab (its view id) and returns the tab's page, which is a page. */
    public static <F extends Fragment> F tab(int tabId, Class<F> page) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        click(home.findViewById(tabId));
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " after tapping the tab");
    }

    /**
     * Forgets the last click that FastClickUtil let through: it keeps it in a static, and each test starts
     * its clock afresh, so a click kept from an earlier test would read as too fast.
     */
    public static void forgetLastClick() {
        try {
            Field last = FastClickUtil.class.getDeclaredField("sLastClick");
            last.setAccessible(true);
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap that FastClickUtil lets through: the last click is forgotten and the clock moves on a second. */
    public static void click(View view) {
        forgetLastClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row view at the position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** A tap on the list's row at the position. */
    public static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** Taps the confirm button of the dialog shown last. */
    public static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The content of the popup shown last. */
    public static View popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no popup shown", dialog != null && dialog.isShowing());
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the entry of the popup shown last. */
    public static void tapPopup(int entryId) {
        popup().findViewById(entryId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the name into the shown name popup and confirms. */
    public static void enterName(String name) {
        View popup = popup();
        ((EditText) popup.findViewById(R.id.etName)).setText(name);
        popup.findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the text view with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of the type in the tree, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast shown (utilcode's toasts carry it in their own view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = find(toast.getView(), TextView.class);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Forgets the FileProvider's roots (a static cache), which name the storage folders of the test
     * that shared a file first; each test has folders of its own.
     */
    public static void forgetSharedRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The file with the content, its folders made. */
    public static File file(File file, byte[] content) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    /** A file of the length (zero bytes), its folders made. */
    public static File file(File file, long length) throws IOException {
        file(file, new byte[0]);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    /** A file of the length (zero bytes) at the path under shared storage. */
    public static File file(String path, long length) throws IOException {
        return file(new File(Environment.getExternalStorageDirectory(), path), length);
    }

    /** A file of the text at the path under shared storage. */
    public static File file(String path, String content) throws IOException {
        return file(new File(Environment.getExternalStorageDirectory(), path), content.getBytes(StandardCharsets.UTF_8));
    }

    /** The bitmap as a PNG file at the path under shared storage. */
    public static File picture(String path, Bitmap bitmap) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return file(new File(Environment.getExternalStorageDirectory(), path), png.toByteArray());
    }

    /** A contact with the phone number, inserted through the contacts provider (FakeMediaStore.install()). */
    public static void addContact(String name, String phone) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }
}
