// Stand-in for the maker's unpublished framework (stark.common): the resource feed's HTTP client. It asks
// GET <url>?page=..&pageSize=.. on a background thread and hands the answer to the callback on the main
// thread, unless the asking screen is gone. The answer is JSON {"code":0,"msg":"..","data":[..]}, code 0
// for success. The host in the app's urls is a placeholder: the system property "stk.api.base"
// (e.g. "http://127.0.0.1:8080") replaces the scheme and host when it is set.
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class StkResApi {

    public static final String BASE_PROPERTY = "stk.api.base";
    private static final int TIMEOUT_MS = 15000;
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }

    /** The child tags of the tag in the url; the maker's flag isn't needed by this client. */
    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, Object> params, boolean flag,
                                       IReqRetCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {
        }.getType(), callback);
    }

    /** The resources of the tag in the url. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IReqRetCallback<List<StkResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkResBean>>() {
        }.getType(), callback);
    }

    private static <T> void request(LifecycleOwner owner, String url, Map<String, Object> params, Type dataType,
                                    IReqRetCallback<T> callback) {
        Schedulers.io().scheduleDirect(() -> {
            boolean success = false;
            String msg;
            T data = null;
            try {
                JsonObject answer = GSON.fromJson(get(address(url, params)), JsonObject.class);
                int code = answer.has("code") ? answer.get("code").getAsInt() : -1;
                msg = answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "";
                if (code == 0) {
                    success = true;
                    data = answer.has("data") ? GSON.fromJson(answer.get("data"), dataType) : null;
                }
            } catch (Exception e) {
                msg = String.valueOf(e.getMessage());
            }
            boolean ok = success;
            String message = msg;
            T result = data;
            MAIN.post(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                callback.onResult(ok, message, result);
            });
        });
    }

    /** The url with the base address of the system property, if set, and the parameters as its query. */
    private static String address(String url, Map<String, Object> params) {
        Uri uri = Uri.parse(url);
        String base = System.getProperty(BASE_PROPERTY);
        if (base != null && !base.isEmpty()) {
            Uri baseUri = Uri.parse(base);
            uri = uri.buildUpon().scheme(baseUri.getScheme()).encodedAuthority(baseUri.getEncodedAuthority())
                    .encodedPath(stripSlash(baseUri.getEncodedPath()) + uri.getEncodedPath()).build();
        }
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.build().toString();
    }

    private static String stripSlash(String path) {
        if (path == null) return "";
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) throw new Exception("HTTP " + status);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
