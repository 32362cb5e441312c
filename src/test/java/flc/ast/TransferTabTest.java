/*
 * Drives the launcher's two Transfer entries under Robolectric and checks which screen each tap
 * starts by reading the shadow activity's queue of started intents. One test follows the receive
 * entry through the runtime permission round trip. The first started intent is the system's
 * request, and the scanner opens only after the test grants the permissions and feeds a granted
 * result back into onRequestPermissionsResult. The other test grants everything up front and
 * counts taps: three open the scanner, the fourth starts nothing and leaves a toast, and the
 * old-phone entry still opens.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import app.activity.FileScanQrActivity;
import app.activity.SendFileActivity;

/** The Transfer tab's two entries: receive and old phone, each behind a pay gate. */
@RunWith(RobolectricTestRunner.class)
public class TransferTabTest {

    @Before
    public void setUp() {
        // utilcode's helpers need the application before any screen uses them, and the click
        // guard's static is reset before each test.
        Utils.init(RuntimeEnvironment.getApplication());
        TestUi.forgetLastClick();
    }

    @Test
    public void receiveAsksForTheCameraThenOpensTheScanner() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnHomeReceive).performClick();
        // The system's permission dialog opens first, not the scanner.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());

        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // One result per requested permission, each PERMISSION_GRANTED. They are delivered with
        // the request's own code so the activity can match them to the request it made.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        // getNextStartedActivity pops the queue, so this reads the start that came after the
        // permission request popped above.
        assertEquals(FileScanQrActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachEntryIsFreeThreeTimesThenMustBeBought() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View receive = home.findViewById(R.id.btnHomeReceive);
        // Each pass pops the start that its own tap made, so a tap that opened nothing would show
        // up as null in that pass.
        for (int i = 0; i < 3; i++) {
            receive.performClick();
            assertEquals(FileScanQrActivity.class.getName(), opened(home));
        }
        receive.performClick();
        // The fourth tap on the same entry leaves the queue empty.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(TestUi.lastToast().contains("must be purchased"));

        // The other entry counts its own uses.
        home.findViewById(R.id.btnHomeGotoOld).performClick();
        assertEquals(SendFileActivity.class.getName(), opened(home));
    }

    /**
     * Pops the next started intent and returns its class name, or null when nothing was started,
     * so the assert reports a null instead of throwing.
     */
    private static String opened(HomeActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
