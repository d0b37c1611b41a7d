/*
 * Talks to the server through request and copies the results into CacheManager. syncConfig posts a
 * config and stamps its upload time. syncChannels reads the channel list and merges it into the
 * cached categories. Both log and swallow every exception, so callers get no signal of failure.
 * Both block on the network and must run off the main thread.
 */
package cn.callalin.android.qichetoutiao.lib.sync;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.AppConstants;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 与服务器同步配置和频道
 */
public class ChannelUtils {

    /**
     * 上传配置，成功后记下上传时间；失败时上传时间不变，下次启动再传
     */
    public static void syncConfig(ConfigEntity configEntity) {
        try {
            JSONObject json = new JSONObject();
            // uploadTime is not sent; it is local bookkeeping.
            json.put("configGroup", configEntity.getConfigGroup());
            json.put("config", configEntity.getConfig());
            json.put("updateTime", configEntity.getUpdateTime());
            request("/configs", json.toString());
            // Reached only when request returned without throwing.
            configEntity.setUploadTime(System.currentTimeMillis());
            CacheManager.getInstance().saveConfig(configEntity);
        } catch (Exception e) {
            Logger.debug("Nalo", "syncConfig failed: " + e);
        }
    }

    /**
     * 取服务器的频道存入缓存：新频道不是我的，已有的保留 mine 和 sort
     */
    public static void syncChannels() {
        try {
            JSONArray channels = new JSONArray(request("/channels", null));
            // Keys are boxed Long values, and get with a long argument boxes to Long as well, so
            // lookups match.
            Map known = new HashMap();
            for (Object obj : CacheManager.getInstance().getAllCategories()) {
                known.put(((CategoryEntity) obj).getCategoryId(), obj);
            }
            List categories = new ArrayList();
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.getJSONObject(i);
                // An existing entity keeps its mine and sort; a new one gets 0 for both, so it is
                // not one of my channels.
                CategoryEntity entity = (CategoryEntity) known.get(channel.getLong("id"));
                if (entity == null) {
                    entity = new CategoryEntity();
                    entity.setCategoryId(channel.getLong("id"));
                }
                entity.setCategoryName(channel.getString("categoryName"));
                categories.add(entity);
            }
            // Rows are only replaced: cached channels missing from the server stay as they are.
            // The save also notifies CHANNEL_URI.
            CacheManager.getInstance().saveCategories(categories);
        } catch (Exception e) {
            Logger.debug("Nalo", "syncChannels failed: " + e);
        }
    }

    private static String request(String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.serverUrl + path).openConnection();
        try {
            // setDoOutput makes the connection send a POST; with no body, the request stays a GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // The \A delimiter makes the whole response a single token. An empty body throws
            // NoSuchElementException, and an error status makes getInputStream throw.
            return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } finally {
            // Runs even when writing or reading fails.
            connection.disconnect();
        }
    }
}
