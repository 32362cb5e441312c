/*
 * Checks the launcher's bottom tabs. The launcher opens on the Transfer tab, and clicking each tab
 * selects it and shows its page alone. The tab and page arrays are walked in step, so they must
 * stay in matching order; the walk ends back on Transfer. assertShown counts visible fragments and
 * requires exactly one, of the expected class, with its view on screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.binding.ActivityHomeBinding;
import flc.ast.fragment.DataFragment;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.SendFragment;
import flc.ast.fragment.TransferFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startsOnTheTransferTabAndOpensEachTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityHomeBinding binding = activity.mDataBinding;
        assertTrue(binding.tvTabTransfer.isSelected());
        assertShown(activity, TransferFragment.class);

        TextView[] tabs = {binding.tvTabSend, binding.tvTabFile, binding.tvTabData, binding.tvTabTransfer};
        Class<?>[] pages = {SendFragment.class, FileFragment.class, DataFragment.class, TransferFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            // Runs main-thread work the click may have queued, such as the page switch, before the
            // selection and the page are checked.
            ShadowLooper.idleMainLooper();
            assertTrue(tabs[i].isSelected());
            assertShown(activity, pages[i]);
        }
        // The loop ended on Transfer, so Data, chosen earlier in the loop, must have lost its
        // selection.
        assertFalse(binding.tvTabData.isSelected());
        // Lets any remaining background work finish before the test ends.
        TestUi.settle();
    }

    /** Exactly one page is visible, the given one, with its view on screen. */
    private static void assertShown(HomeActivity activity, Class<?> page) {
        int visible = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only visible fragments are counted; pages already added but hidden are skipped.
            if (fragment.isVisible()) {
                visible++;
                assertEquals(page, fragment.getClass());
                assertTrue(fragment.getView().isShown());
            }
        }
        // Exactly one means no other page is showing at the same time.
        assertEquals(1, visible);
    }
}
