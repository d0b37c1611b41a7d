/*
 * Shows a keyword as a title that can be swapped for a search box. Tapping the title copies the
 * keyword into the input and shows the input, the clear button and the search icon in place of the
 * title. Tapping the icon reads the typed text back into keyword and drops focus, and
 * SearchFocusListener reacts to that focus change.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.R;

/**
 * 新闻详情，标题显示关键词，点击标题进入搜索
 */
public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener {
    String keyword;
    EditText searchInput;
    View clearButton;
    TextView titleView;
    View searchIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toutiao__activity_news_details);
        // Must follow setContentView: titleView is only looked up in initViews, which runs inside
        // it.
        setKeyword(getIntent().getStringExtra("keyword"));
    }

    @Override
    public void initFragments() {
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.news_title);
        searchInput = (EditText) findViewById(R.id.news_search_input);
        clearButton = findViewById(R.id.news_search_clear);
        searchIcon = findViewById(R.id.news_search_icon);
        titleView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
    }

    @Override
    public void initOthers() {
    }

    @Override
    public String getStatName() {
        return "新闻详情";
    }

    void setKeyword(String keyword) {
        this.keyword = keyword;
        // Also updates the visible title, so titleView must already exist.
        titleView.setText(keyword);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; any view other than the title and the clear button falls
        // to the last branch, which here is the search icon.
        if (v == titleView) {
            searchInput.setText(keyword);
            searchInput.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            // Focus moves to the input so typing can start at once.
            searchInput.requestFocus();
        } else if (v == clearButton) {
            searchInput.setText("");
        } else {
            // 取输入的关键词，失去焦点时 SearchFocusListener 退出搜索
            keyword = searchInput.getText().toString();
            searchInput.clearFocus();
        }
    }
}
