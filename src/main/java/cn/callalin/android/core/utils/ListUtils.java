/*
 * Null-safe emptiness checks for lists, plus a helper that opens a URL through a system app
 * chooser.
 */
package cn.callalin.android.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class ListUtils {

    /**
     * A null list counts as empty.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }

    /**
     * 用浏览器打开网页，title 是选择器的标题
     */
    public static void openWebPage(Context context, String url, String title) {
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title);
        // Needed when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
