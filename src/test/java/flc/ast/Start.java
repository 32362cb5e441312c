package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import app.binding.RefreshRecycleBinding;
import feedserver.FeedServer;
import flc.ast.fragment.DataFragment;

/**
 * Starts the app under Robolectric, its host here: starts the feed's server (stubs/feedserver) and points
 * the app at it, gives StatFs the figures of this machine's disk that holds the app's data folder, runs the launcher, opens the tab
 * named by the system property "tab" (Transfer, Send, Files or Articles; Transfer if unset), prints the
 * texts on its screen and writes a picture of the screen to target/screen.png. Run by the README's start
 * command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        FeedServer feed = new FeedServer();
        System.setProperty("stk.api.base", feed.base());
        File data = RuntimeEnvironment.getApplication().getDataDir();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (data.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (data.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (data.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        String tab = System.getProperty("tab", "Transfer");
        int[] tabs = {R.id.tvTabTransfer, R.id.tvTabSend, R.id.tvTabFile, R.id.tvTabData};
        for (int id : tabs) {
            TextView view = activity.findViewById(id);
            if (view.getText().toString().equalsIgnoreCase(tab)) {
                TestUi.click(view);
            }
        }
        TestUi.settle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof DataFragment && !page.isHidden()) {
                RefreshRecycleBinding binding = ((DataFragment) page).mDataBinding;
                TestUi.until("the feed", () -> binding.rvDataList.getAdapter().getItemCount() > 0
                        && binding.refreshLayout.getState() == RefreshState.None);
            }
        }
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
        System.clearProperty("stk.api.base");
        feed.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText() + (view.isSelected() ? "  [selected]" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
