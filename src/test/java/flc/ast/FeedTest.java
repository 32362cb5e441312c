package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.ArticleDetailActivity;
import app.binding.RefreshRecycleBinding;
import flc.ast.fragment.DataFragment;
import stark.common.bean.StkResBean;

/**
 * The feed (DataFragment) against a local HTTP server standing in for the resource API: tags, the first
 * page, load-more up to a short page ("no more data"), pull-to-refresh, a tag tap, a failed page, and
 * opening an article.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** Pages (as "tag:page") the server answers with an error once. */
    private final List<String> failOnce = new CopyOnWriteArrayList<>();
    private DataFragment fragment;

    @Before
    public void setUp() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/tag/", this::answer);
        server.start();
        System.setProperty("stk.api.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("stk.api.base");
        server.stop(0);
    }

    /** Two tags; each tag has 20 resources on page 1 and 3 on page 2. */
    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        requests.add(path + "?" + query);
        String body;
        if (path.equals("/api/tag/getChildTagList/ovXLi54Jct9")) {
            body = "{\"code\":0,\"msg\":\"\",\"data\":[{\"hashid\":\"t1\",\"name\":\"News\"},"
                    + "{\"hashid\":\"t2\",\"name\":\"Tech\"}]}";
        } else {
            String tag = path.substring(path.lastIndexOf('/') + 1);
            int page = Integer.parseInt(query.replaceAll(".*page=(\\d+).*", "$1"));
            if (failOnce.remove(tag + ":" + page)) {
                body = "{\"code\":1,\"msg\":\"server busy\",\"data\":null}";
            } else {
                StringBuilder data = new StringBuilder();
                int count = page == 1 ? 20 : page == 2 ? 3 : 0;
                for (int i = 0; i < count; i++) {
                    int n = (page - 1) * 20 + i;
                    data.append(i == 0 ? "" : ",").append("{\"name\":\"").append(tag).append('-').append(n)
                            .append("\",\"url\":\"http://127.0.0.1/").append(tag).append('/').append(n)
                            .append("\",\"thumbUrl\":\"\"}");
                }
                body = "{\"code\":0,\"msg\":\"\",\"data\":[" + data + "]}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private RefreshRecycleBinding showFeed() {
        fragment = TestUi.tab(R.id.tvTabData, DataFragment.class);
        RefreshRecycleBinding binding = fragment.mDataBinding;
        TestUi.until("the first page", () -> binding.rvDataList.getAdapter().getItemCount() == 20
                && !binding.refreshLayout.isRefreshing());
        return binding;
    }

    private static String rowName(RecyclerView list, int position) {
        return ((StkResBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position)).getName();
    }

    private static String footerText(SmartRefreshLayout layout) {
        return ((TextView) layout.getRefreshFooter().getView().findViewById(R.id.srl_classics_title)).getText().toString();
    }

    @Test
    public void showsTagsAndTheFirstTagsFirstPage() {
        RefreshRecycleBinding binding = showFeed();

        assertEquals(2, binding.rvDataTab.getAdapter().getItemCount());
        assertEquals("t1-0", rowName(binding.rvDataList, 0));
        assertTrue(requests.contains("/api/tag/getTagResourceList/t1?page=1&pageSize=20"));
    }

    @Test
    public void loadMoreAppendsUntilAShortPageThenRefreshStartsOver() {
        RefreshRecycleBinding binding = showFeed();
        String nothing = fragment.getString(R.string.srl_footer_nothing);

        binding.refreshLayout.autoLoadMore();
        TestUi.until("page 2", () -> binding.rvDataList.getAdapter().getItemCount() == 23);
        assertEquals("t1-22", rowName(binding.rvDataList, 22));
        assertTrue(requests.contains("/api/tag/getTagResourceList/t1?page=2&pageSize=20"));
        TestUi.until("the footer", () -> nothing.equals(footerText(binding.refreshLayout)));

        binding.refreshLayout.autoRefresh();
        TestUi.until("page 1 again", () -> binding.rvDataList.getAdapter().getItemCount() == 20
                && !binding.refreshLayout.isRefreshing());
        assertEquals("/api/tag/getTagResourceList/t1?page=1&pageSize=20", requests.get(requests.size() - 1));
        assertNotEquals(nothing, footerText(binding.refreshLayout));
    }

    @Test
    public void tappingATagLoadsThatTag() {
        RefreshRecycleBinding binding = showFeed();

        TestUi.clickRow(binding.rvDataTab, 1);
        TestUi.until("tag 2", () -> binding.rvDataList.getAdapter().getItemCount() == 20
                && "t2-0".equals(rowName(binding.rvDataList, 0)));

        assertEquals(1, DataFragment.getDataTabAdapter(fragment).selectedPosition);
    }

    @Test
    public void aFailedLoadMoreShowsTheMessageAndAsksTheSamePageAgain() {
        RefreshRecycleBinding binding = showFeed();
        failOnce.add("t1:2");

        binding.refreshLayout.autoLoadMore();
        TestUi.until("the failure", () -> "server busy".equals(TestUi.lastToast()));
        TestUi.until("the footer to settle", () -> binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(20, binding.rvDataList.getAdapter().getItemCount());

        binding.refreshLayout.autoLoadMore();
        TestUi.until("page 2", () -> binding.rvDataList.getAdapter().getItemCount() == 23);
        assertEquals("/api/tag/getTagResourceList/t1?page=2&pageSize=20", requests.get(requests.size() - 1));
    }

    @Test
    public void tappingAnArticleOpensItsPage() {
        RefreshRecycleBinding binding = showFeed();

        TestUi.clickRow(binding.rvDataList, 3);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());

        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        WebView page = detail.mDataBinding.browserView;
        assertEquals("http://127.0.0.1/t1/3", shadowOf(page).getLastLoadedUrl());
    }
}
