/*
 * Robolectric tests of the first-launch guide. Each test builds GuideActivity and waits until
 * getCategories(1) holds five channels. It then works the role buttons, the car picker, the option
 * pages or the channel grid. assertConfig checks the config JSON saved in CacheManager, that
 * MainActivity was started and that the guide is finishing. The After hook waits for the config
 * upload, so background work from one test does not write into the next test's cache.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import static cn.callalin.android.qichetoutiao.lib.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.support.v4.view.ViewPager;
import android.content.*;
import android.view.*;
import android.widget.*;

import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.*;
import cn.callalin.android.select.car.SelectCarActivity;

import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    GuideActivity guide;
    View screen;

    @Before
    public void launch() throws Exception {
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        screen = guide.getWindow().getDecorView();
        // The guide fills the channel cache in the background, and the channel assertions below
        // depend on all five entries being there.
        waitFor(() -> CacheManager.getInstance().getCategories(1).size() == 5);
    }

    /** Lets the guide's upload end before the next test's cache is made. */
    @After
    public void awaitUpload() throws Exception {
        // Passes when there is no config (no role was chosen) or when the saved config has a
        // non-zero upload time.
        waitFor(() -> CacheManager.getInstance().getConfig() == null || CacheManager.getInstance().getConfig().getUploadTime() > 0);
    }

    @Test
    public void firstLaunchShowsRolesAndCachesChannels() {
        for (String role : new String[]{"有车一族", "打算买车", "随便看看"}) {
            assertTrue(withText(screen, role).isShown());
        }
        assertEquals("[推荐, 新车, 导购, 用车, 评测]", names(CacheManager.getInstance().getAllCategories()));
    }

    @Test
    public void carOwner() throws Exception {
        guide.findViewById(R.id.rb1).performClick();
        Button car = (Button) guide.findViewById(R.id.start2_btn_choose_car);
        car.performClick();
        ShadowActivity shadow = shadowOf(guide);
        // The choose-car button must have started an activity for result; that same intent is used
        // to build a real SelectCarActivity.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        SelectCarActivity picker = Robolectric.buildActivity(SelectCarActivity.class, pick).setup().get();
        // Row 1 is the second brand. Feeding the picker's result intent back to the guide makes it
        // set the button text to that brand's name.
        picker.getListView().performItemClick(null, 1, 1);
        shadow.receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("丰田", car.getText().toString());
        withText(page(car), "1-3年").performClick();
        page(car).findViewById(R.id.btn_next).performClick();
        // carSerialId joins the picked brand's serial id and name, giving "102-丰田".
        assertConfig("{'userRole':'有车一族','carSerialId':'102-丰田','drivingAge':'1-3年'}");
    }

    @Test
    public void buyer() throws Exception {
        GridView grid = toChannelPage("家用", "自驾游", "10-20万");
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        page(grid).findViewById(R.id.btn_next).performClick();
        // The categories array and the cache order checked next both follow from the two grid
        // taps, which came in the order position 1, then position 0.
        assertConfig("{'userRole':'打算买车','carUsages':['家用','自驾游'],'budget':'10-20万','categories':[null,'3','4','2','1']}");
        assertEquals("[推荐, 用车, 评测, 导购, 新车]", names(CacheManager.getInstance().getCategories(1)));
    }

    @Test
    public void justBrowsing() throws Exception {
        ((RadioGroup) guide.findViewById(R.id.start1_radio_group)).getChildAt(2).performClick();
        assertConfig("{'userRole':'随便看看'}");
    }

    @Test
    public void addStatStoresEmptyPlainOrArray() throws Exception {
        // addStat with no values stores an empty string, with one value a plain string and with
        // several an array; carUsages is stored as an array even when it has one value.
        guide.addStat("none");
        guide.addStat("one", "a");
        guide.addStat("many", "a", "b");
        guide.addStat("carUsages", "a");
        assertEquals(new JSONObject("{'none':'','one':'a','many':['a','b'],'carUsages':['a']}").toString(), guide.getStatJson().toString());
    }

    @Test
    public void roleChosenAgainKeepsOnlyItsPages() {
        guide.findViewById(R.id.rb2).performClick();
        // Returning to page 0 and rebuilding the fragments must drop the pages added for the
        // earlier choice, so the adapter count falls back to two.
        guide.setPageIndex(0);
        guide.refreshFragments();
        assertEquals(2, ((ViewPager) guide.findViewById(R.id.start_view_pager)).getAdapter().getCount());
    }

    @Test
    public void channelPageLeavesOutFixedChannelsAndNoPickMarksAllMine() {
        GridView grid = toChannelPage();
        // The grid shows four channels, one fewer than the five cached.
        assertEquals(4, grid.getAdapter().getCount());
        List categories = CacheManager.getInstance().getAllCategories();
        // Every channel is cleared from mine and nothing is picked; pressing next must then mark
        // all five as mine again.
        for (Object category : categories) {
            ((CategoryEntity) category).setMine(0);
        }
        CacheManager.getInstance().saveCategories(categories);
        page(grid).findViewById(R.id.btn_next).performClick();
        assertEquals(5, CacheManager.getInstance().getCategories(1).size());
    }

    /**
     * Chooses the buyer role and taps each given label. It then presses next on the usage page and
     * the budget page, which it finds through the '家用' and '10-20万' labels, so those labels need
     * not be picked. It ends on pager index 3.
     */
    GridView toChannelPage(String... picks) {
        guide.findViewById(R.id.rb2).performClick();
        for (String pick : picks) {
            withText(screen, pick).performClick();
        }
        page(withText(screen, "家用")).findViewById(R.id.btn_next).performClick();
        page(withText(screen, "10-20万")).findViewById(R.id.btn_next).performClick();
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.start_view_pager)).getCurrentItem());
        return (GridView) guide.findViewById(R.id.start4_grid);
    }

    /**
     * The expected text is parsed and written out again by org.json, so single-quoted literals can
     * be used here; the comparison is on the written text.
     */
    void assertConfig(String json) throws Exception {
        assertEquals(new JSONObject(json).toString(), CacheManager.getInstance().getConfig().getConfig());
        // getNextStartedActivity removes the intent it returns, so each test calls assertConfig
        // only once.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
