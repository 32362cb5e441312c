/*
 * Drives the feed tab under Robolectric against a local feed server and checks its tags, paging,
 * refresh, failed loads and the article screen. setUp starts a fresh FeedServer for each test and
 * points the app at it through the stk.api.base system property; tearDown clears the property
 * before it stops the server. failAnswers changes that property during a test so that later
 * requests fail. showFeed opens the tab and returns only once the first page of 20 rows has
 * arrived and the refresh layout is idle, so every test begins from a settled list. rowName and
 * footerText read back what the user would see.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import app.activity.ArticleDetailActivity;
import app.binding.RefreshRecycleBinding;
import feedserver.FeedServer;
import flc.ast.fragment.DataFragment;
import stark.common.bean.StkResBean;

/**
 * The feed (DataFragment) against the feed's server in stubs/feedserver and its data (first tag "Transfer
 * tips" with 23 articles): tags, the first page, load-more up to a short page ("no more data"),
 * pull-to-refresh, a tag tap, a failed page, and opening an article.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * A new server is started for each test, and the app reads its base address from the system
     * property.
     */
    private FeedServer server;
    /**
     * Set by showFeed; later steps reach the fragment's binding and tag adapter through it.
     */
    private DataFragment fragment;

    @Before
    public void setUp() throws IOException {
        // Initialises the utility library with the Robolectric application before any app code
        // that uses it runs.
        Utils.init(RuntimeEnvironment.getApplication());
        server = new FeedServer();
        // Must be set before the tab is opened, so that the very first request already goes to
        // this server.
        System.setProperty("stk.api.base", server.base());
    }

    @After
    public void tearDown() {
        // Cleared first, so no later test inherits the address of a stopped server.
        System.clearProperty("stk.api.base");
        server.stop();
    }

    /** Points the app at an address the server does not serve, so each answer fails with "HTTP 404". */
    private void failAnswers() {
        System.setProperty("stk.api.base", server.base() + "/gone");
    }

    private RefreshRecycleBinding showFeed() {
        // Opens the Data tab and returns the fragment shown behind it; the class passed must be
        // the page that tab shows.
        fragment = TestUi.tab(R.id.tvTabData, DataFragment.class);
        RefreshRecycleBinding binding = fragment.mDataBinding;
        // Both conditions are waited on: the 20 rows can arrive while the refresh animation is
        // still running, and later gestures should start from an idle layout.
        TestUi.until("the first page", () -> binding.rvDataList.getAdapter().getItemCount() == 20
                && binding.refreshLayout.getState() == RefreshState.None);
        return binding;
    }

    private static String rowName(RecyclerView list, int position) {
        // Casts the adapter to BaseQuickAdapter to reach the bound StkResBean; this throws a
        // ClassCastException if the list uses another adapter or item type.
        return ((StkResBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position)).getName();
    }

    private static String footerText(SmartRefreshLayout layout) {
        // Reads the title of the classic footer, which is the text checked against the
        // no-more-data string.
        return ((TextView) layout.getRefreshFooter().getView().findViewById(R.id.srl_classics_title)).getText().toString();
    }

    @Test
    public void showsTagsAndTheFirstTagsFirstPage() {
        RefreshRecycleBinding binding = showFeed();

        // The tag strip lists the three tags the server serves.
        assertEquals(3, binding.rvDataTab.getAdapter().getItemCount());
        assertEquals("Keep both phones on one Wi-Fi", rowName(binding.rvDataList, 0));
    }

    @Test
    public void loadMoreAppendsUntilAShortPageThenRefreshStartsOver() {
        RefreshRecycleBinding binding = showFeed();
        // Resolved from the app's resources, so the check follows the app's own wording.
        String nothing = fragment.getString(R.string.srl_footer_nothing);

        binding.refreshLayout.autoLoadMore();
        // 23 rows are the first page of 20 plus a short second page of 3. A page shorter than 20
        // is what marks the end of the data.
        TestUi.until("page 2", () -> binding.rvDataList.getAdapter().getItemCount() == 23);
        // Position 22 is the last of the 23 articles.
        assertEquals("Keep the screen on", rowName(binding.rvDataList, 22));
        // Waited on rather than asserted, because the footer switches to the no-more-data text
        // only after the short page has been handled.
        TestUi.until("the footer", () -> nothing.equals(footerText(binding.refreshLayout)));

        // A refresh starts again from page 1: the list drops back to 20 rows, and the no-more-data
        // footer is reset, which the final assertion checks.
        binding.refreshLayout.autoRefresh();
        TestUi.until("page 1 again", () -> binding.rvDataList.getAdapter().getItemCount() == 20
                && !binding.refreshLayout.isRefreshing());
        assertEquals("Keep both phones on one Wi-Fi", rowName(binding.rvDataList, 0));
        assertNotEquals(nothing, footerText(binding.refreshLayout));
    }

    @Test
    public void tappingATagLoadsThatTag() {
        RefreshRecycleBinding binding = showFeed();

        // Taps the second tag (position 1), which has 5 articles, fewer than one page.
        TestUi.clickRow(binding.rvDataTab, 1);
        // The first name is checked as well as the count, so the rows are known to belong to the
        // new tag.
        TestUi.until("tag 2", () -> binding.rvDataList.getAdapter().getItemCount() == 5
                && "Find the big files".equals(rowName(binding.rvDataList, 0)));

        // The tag adapter marks the tapped tag as selected.
        assertEquals(1, DataFragment.getDataTabAdapter(fragment).selectedPosition);
    }

    @Test
    public void aFailedLoadMoreShowsTheMessageAndAsksTheSamePageAgain() {
        RefreshRecycleBinding binding = showFeed();
        // From here on, every request goes to the missing path and fails.
        failAnswers();

        binding.refreshLayout.autoLoadMore();
        // The failure reaches the user as a toast that carries the HTTP status text.
        TestUi.until("the failure", () -> "HTTP 404".equals(TestUi.lastToast()));
        // Waits for the load-more to finish before counting, so a late append cannot be missed.
        TestUi.until("the footer to settle", () -> binding.refreshLayout.getState() == RefreshState.None);
        // The failed page adds nothing, and page 1's 20 rows remain.
        assertEquals(20, binding.rvDataList.getAdapter().getItemCount());

        // Restores the working address. The next load-more must still ask for page 2 and reach 23
        // rows. If the failure had moved the page counter on, page 3 would be empty and the count
        // would stay at 20.
        System.setProperty("stk.api.base", server.base());
        binding.refreshLayout.autoLoadMore();
        TestUi.until("page 2", () -> binding.rvDataList.getAdapter().getItemCount() == 23);
    }

    @Test
    public void aTagWhoseFirstPageFailsListsNothing() {
        RefreshRecycleBinding binding = showFeed();
        failAnswers();

        // The second tag's first page fails, so no rows replace the first tag's list.
        TestUi.clickRow(binding.rvDataTab, 1);
        TestUi.until("the failure", () -> "HTTP 404".equals(TestUi.lastToast()));

        // The list is emptied rather than keeping the previous tag's 20 rows.
        assertEquals(0, binding.rvDataList.getAdapter().getItemCount());
    }

    @Test
    public void tappingAnArticleOpensItsPage() {
        RefreshRecycleBinding binding = showFeed();

        // The row at position 3 leads to article 3 in the address checked below.
        TestUi.clickRow(binding.rvDataList, 3);
        // Robolectric records started activities instead of launching them, so the intent is taken
        // here and the activity is built from it by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());

        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        WebView page = detail.mDataBinding.browserView;
        // The detail screen loads the article from the same server.
        assertEquals(server.base() + "/article/tips/3", shadowOf(page).getLastLoadedUrl());

        // A frame's link stays in its frame; a failed load is reloaded once, not again and again.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // False means the WebView handles the subframe request itself, so the main page's last
        // loaded address stays the article.
        assertFalse(client.shouldOverrideUrlLoading(page, frameRequest("https://frame.example/next")));
        assertEquals(server.base() + "/article/tips/3", shadowOf(page).getLastLoadedUrl());

        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "offline", server.base() + "/article/tips/3");
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "offline", server.base() + "/article/tips/3");
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }

    /**
     * Builds a minimal WebResourceRequest for a subframe with a user gesture, which is enough to
     * drive shouldOverrideUrlLoading.
     */
    private static WebResourceRequest frameRequest(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
