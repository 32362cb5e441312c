package app.utils;

import android.content.Context;

import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.MyImgAndVideoItemBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Groups media files by the day they were last changed, and keeps the small key/value records of
 * CommonUtils' subscription code.
 */
public final class MediaGrouper {

    private static final String SP_NAME = "media_grouper";

    private MediaGrouper() {
    }

    /** One group per day ("yyyy-MM-dd"), in the order the days first appear in paths. */
    public static List<MyImgAndVideoBean> groupPaths(List<String> paths) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Map<String, MyImgAndVideoBean> groups = new LinkedHashMap<>();
        for (String path : paths) {
            String date = format.format(new Date(new File(path).lastModified()));
            MyImgAndVideoBean group = groups.get(date);
            if (group == null) {
                group = new MyImgAndVideoBean(date, new ArrayList<>(), false);
                groups.put(date, group);
            }
            group.getList().add(new MyImgAndVideoItemBean(path));
        }
        return new ArrayList<>(groups.values());
    }

    /** Keeps value under key. */
    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Records when key was last confirmed. */
    public static void update(Context context, String key) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putLong(key + "_time", System.currentTimeMillis()).apply();
    }
}
