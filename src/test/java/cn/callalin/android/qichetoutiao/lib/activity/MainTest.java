/*
 * Robolectric tests of MainActivity's channel pages. Each test seeds three cached channels, starts
 * the activity and then sends in-app broadcasts that edit or refresh channels. It checks
 * channelFragments and the cache afterwards. send idles the main looper so receivers run before
 * the assertions, and pages reads the names from each fragment's category.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import static cn.callalin.android.qichetoutiao.lib.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;

import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.*;
import cn.callalin.android.qichetoutiao.lib.fragment.ChannelFragment;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    MainActivity main;

    @Before
    public void launch() {
        CacheManager.getInstance().saveCategories(Arrays.asList(
                channel(1, "新车", 1, 2), channel(2, "导购", 1, 1), channel(3, "用车", 0, 0)));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void pagesFollowMineChannelsInSortOrder() {
        // Only mine channels become pages, ordered by ascending sort, so 导购 (sort 1) comes before
        // 新车 (sort 2).
        assertEquals("[导购, 新车]", pages());
        assertNotNull(withText(((ChannelFragment) main.channelFragments.get(0)).getView(), "导购"));
    }

    @Test
    public void toolbarEntryOpensItsUrl() {
        ((ViewGroup) main.findViewById(R.id.main_toolbar)).getChildAt(0).performClick();
        // The started intent carries the actual ACTION_VIEW intent inside EXTRA_INTENT.
        Intent view = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/violations", view.getDataString());
    }

    @Test
    public void editBroadcastsAddRemoveAndReload() {
        // Operation 1 adds the given category, here 用车 with sort 3. It is appended as a page and
        // saved, giving three entries in getCategories(1).
        edit(1, 0, channel(3, "用车", 0, 3));
        assertEquals("[导购, 新车, 用车]", pages());
        assertEquals(3, CacheManager.getInstance().getCategories(1).size());
        // Operation 2 removes by id. Ids 0 and 9 match no page and change nothing. Id 1 removes
        // 新车, which the cache then lists under getCategories(0).
        edit(2, 0, null);
        edit(2, 9, null);
        assertEquals("[导购, 新车, 用车]", pages());
        edit(2, 1, null);
        assertEquals("[导购, 用车]", pages());
        assertEquals("[新车]", names(CacheManager.getInstance().getCategories(0)));
        // Operation 0 reloads from the cache; 新车 was saved again as mine with sort 0, so it
        // becomes the first page.
        CacheManager.getInstance().saveCategories(Arrays.asList(channel(1, "新车", 1, 0)));
        edit(0, 0, null);
        assertEquals("[新车, 导购, 用车]", pages());
    }

    @Test
    public void refreshBroadcastReloadsShownChannel() {
        CacheManager.getInstance().saveCategories(Arrays.asList(channel(2, "导购频道", 1, 1)));
        // The refresh broadcast makes the first fragment read its channel again and show the new
        // name 导购频道.
        send(new Intent("cn.callalin.android.qichetoutiao.REFRESH_CHANNEL"));
        assertNotNull(withText(((ChannelFragment) main.channelFragments.get(0)).getView(), "导购频道"));
    }

    @Test
    public void channelChangeUploadsConfig() throws Exception {
        ConfigEntity config = new ConfigEntity();
        config.setConfigGroup("user");
        CacheManager.getInstance().saveConfig(config);
        CacheManager.getInstance().saveCategories(Arrays.asList(channel(4, "评测", 0, 0)));
        // Saving a user config and then changing the channels must start an upload, which shows as
        // a non-zero upload time.
        waitFor(() -> CacheManager.getInstance().getConfig().getUploadTime() > 0);
    }

    void edit(int operation, long id, CategoryEntity category) {
        send(new Intent("cn.callalin.android.qichetoutiao.EDIT_CHANNEL").putExtra("qc_extra_channel_operation", operation)
                .putExtra("qc_extra_category_id", id).putExtra("qc_extra_category", category));
    }

    void send(Intent intent) {
        // setPackage keeps the broadcast within the app, and idling the main looper delivers it
        // before send returns.
        main.sendBroadcast(intent.setPackage(main.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    String pages() {
        List categories = new ArrayList();
        for (Object fragment : main.channelFragments) {
            categories.add(((ChannelFragment) fragment).getCategory());
        }
        return names(categories);
    }

    /**
     * Builds a channel with the id, name, mine flag and sort that the activity and cache read.
     */
    static CategoryEntity channel(long id, String name, int mine, int sort) {
        CategoryEntity entity = new CategoryEntity();
        entity.setCategoryId(id);
        entity.setCategoryName(name);
        entity.setMine(mine);
        entity.setSort(sort);
        return entity;
    }
}
