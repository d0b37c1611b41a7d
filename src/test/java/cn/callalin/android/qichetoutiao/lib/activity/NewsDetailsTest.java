/*
 * Robolectric tests of NewsDetailsActivity's title and search box. Setup opens the activity with
 * keyword SUV and taps the title. It checks that search mode shows the keyword prefilled and
 * focused. Each test then either submits a new keyword or drops focus, and assertTitle checks that
 * title mode returns with the expected keyword.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import static org.junit.Assert.assertEquals;

import android.content.*;
import android.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {
    NewsDetailsActivity news;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("keyword", "SUV");
        news = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        assertEquals("SUV", news.titleView.getText().toString());
        news.titleView.performClick();
        assertEquals(View.GONE, news.titleView.getVisibility());
        assertEquals(View.VISIBLE, news.searchIcon.getVisibility());
        assertEquals("SUV", news.searchInput.getText().toString());
        assertEquals(true, news.searchInput.hasFocus());
    }

    @Test
    public void searchShowsNewKeyword() {
        news.clearButton.performClick();
        assertEquals("", news.searchInput.getText().toString());
        news.searchInput.setText("轿车");
        // Tapping the search icon submits the typed keyword, which becomes the title.
        news.searchIcon.performClick();
        assertTitle("轿车");
    }

    @Test
    public void leavingFocusKeepsOldKeyword() {
        news.searchInput.setText("轿车");
        // Losing focus leaves search mode without submitting, so the typed text is dropped and SUV
        // stays the title.
        news.searchInput.clearFocus();
        assertTitle("SUV");
    }

    void assertTitle(String keyword) {
        assertEquals(View.VISIBLE, news.titleView.getVisibility());
        assertEquals(View.GONE, news.searchInput.getVisibility());
        assertEquals(View.GONE, news.clearButton.getVisibility());
        assertEquals(keyword, news.titleView.getText().toString());
    }
}
