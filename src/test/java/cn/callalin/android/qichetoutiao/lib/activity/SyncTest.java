/*
 * Robolectric tests of config upload and channel sync against the server at
 * AppConstants.serverUrl. Each test saves a user config whose role contains System.nanoTime, so
 * this run's entry can be found among the server's stored configs. The tests cover the
 * later-launch path from guide through splash to main, the merge of server channels with cached
 * ones, and a failed upload.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import static cn.callalin.android.qichetoutiao.lib.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import cn.callalin.android.qichetoutiao.lib.AppConstants;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.*;
import cn.callalin.android.qichetoutiao.lib.sync.ChannelUtils;

import java.net.URL;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    ConfigEntity config = new ConfigEntity();

    @Before
    public void saveConfig() {
        config.setConfigGroup("user");
        config.setConfig("{\"userRole\":\"" + System.nanoTime() + "\"}");
        CacheManager.getInstance().saveConfig(config);
    }

    @Test
    public void laterLaunchGoesThroughSplashAndSyncs() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Because a config is already saved, the guide goes straight to the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the upload has set a time and the cache holds the six channels from the
        // server.
        waitFor(() -> CacheManager.getInstance().getConfig().getUploadTime() > 0
                && CacheManager.getInstance().getAllCategories().size() == 6);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The \A delimiter makes next() return the whole response. The config is searched for with
        // its quotes escaped, as it appears inside a JSON string value.
        String configs = new Scanner(new URL(AppConstants.serverUrl + "/configs").openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(configs.contains(config.getConfig().replace("\"", "\\\"")));
    }

    @Test
    public void syncChannelsAddsNewAndKeepsKnownMine() {
        // Seeds channel id 2 as mine with sort 7 and an empty name. Sync must keep it mine with
        // sort 7, fill in its name, and add the server's other channels as not mine.
        CacheManager.getInstance().saveCategories(Arrays.asList(MainTest.channel(2, "", 1, 7)));
        ChannelUtils.syncChannels();
        assertEquals("[导购]", names(CacheManager.getInstance().getCategories(1)));
        assertEquals(7, ((CategoryEntity) CacheManager.getInstance().getCategories(1).get(0)).getSort());
        assertEquals("[推荐, 新车, 用车, 评测, 改装]", names(CacheManager.getInstance().getCategories(0)));
    }

    @Test
    public void failedUploadLeavesUploadTimeZero() {
        // Points the upload at an address the test expects to fail; the finally block restores the
        // URL so later tests reach the server again.
        AppConstants.serverUrl = "http://127.0.0.1:9";
        try {
            ChannelUtils.syncConfig(config);
        } finally {
            AppConstants.serverUrl = "http://127.0.0.1:3000";
        }
        // A failed upload must leave the upload time at 0, both on the object and in the cache.
        assertEquals(0, config.getUploadTime());
        assertEquals(0, CacheManager.getInstance().getConfig().getUploadTime());
    }
}
