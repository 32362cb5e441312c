package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.ActivityHomeBinding;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnTheTransferTabAndSwitchesTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityHomeBinding binding = activity.mDataBinding;
        assertEquals("Transfer", binding.tvTabTransfer.getText().toString());
        assertEquals("Articles", binding.tvTabData.getText().toString());
        assertTrue(binding.tvTabTransfer.isSelected());

        binding.tvTabFile.performClick();
        assertTrue(binding.tvTabFile.isSelected());
        assertFalse(binding.tvTabTransfer.isSelected());
    }
}
