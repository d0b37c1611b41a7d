/*
 * Shared constants: the built-in channels as parallel id and name arrays, and the base address
 * that ChannelUtils puts before every request path.
 */
package cn.callalin.android.qichetoutiao.lib;

public class AppConstants {
    /**
     * 默认频道，id 不大于 0 的是固定频道
     */
    public static final long[] categoryIds = {0, 1, 2, 3, 4};
    /**
     * Entry i names categoryIds[i], so both arrays need the same length.
     */
    public static final String[] categoryNames = {"推荐", "新车", "导购", "用车", "评测"};
    /**
     * 服务器地址，可改指别处
     */
    public static String serverUrl = "http://127.0.0.1:3000";
}
