/*
 * Shows a tabbed pager of property-service order lists, filtered by a date range (TODAY, HEBDOMAD,
 * MONTH, ALL) and an optional search text. The date buttons and the search box both end in
 * initData. initData rebuilds the pager adapter from mCurrentIndex and mContent, so those two
 * fields are the state every reload reads. setSelectFragment changes the range and turns all four
 * range buttons black. Callers must colour the chosen button blue after that call, not before, or
 * the reset undoes it.
 */
package com.ixrizo.property.property;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.constans.MapTableUtil;
import com.ixrizo.property.property.adapter.PageTabPropertyServiceAdapter;
import com.ixrizo.property.util.ShadowUtil;

public class PropertyServiceActivity extends LeKaActivity {
    @BindView(R.id.st_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_repair)
    ViewPager viewPager;
    @BindView(R.id.tv_nowday)
    TextView tvNowday;
    @BindView(R.id.tv_seven_day)
    TextView tvSevenDay;
    @BindView(R.id.tv_thirty_day)
    TextView tvThirtyDay;
    @BindView(R.id.tv_all_day)
    TextView tvAllDay;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.ll_top_item)
    LinearLayout llTopItem;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    private PageTabPropertyServiceAdapter mAdapter;
    /**
     * Starts as a value none of the range keys match, so the first setSelectFragment("TODAY") in
     * onCreate is never skipped as a repeat and always loads data.
     */
    private String mCurrentIndex = "index";
    /**
     * Search text passed to every page. It is null until the user presses Enter or empties the
     * box, then holds the box's text or an empty string.
     */
    private String mContent;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_repair;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_comment_title.setText("物业服务");
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvSearch);
        // Must come before the blue colour below, because setSelectFragment calls setTextColor,
        // which turns all four buttons black.
        setSelectFragment("TODAY");
        tvNowday.setTextColor(getResources().getColor(R.color.blue_47));
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvNowday);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvSevenDay);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvThirtyDay);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvAllDay);
        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 修改回车键功能
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Enter reloads the pages with the typed text under the current range, and
                    // returning true consumes the key so the box does not also handle it.
                    mContent = tvSearch.getText().toString();
                    initData(mCurrentIndex);
                    return true;
                }
                return false;
            }
        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box drops the filter and reloads, so the list returns unfiltered
                // without pressing Enter; non-empty edits wait for Enter.
                if (TextUtils.isEmpty(s)) {
                    mContent = "";
                    initData(mCurrentIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Replaces the whole adapter instead of updating the old one, so every page fragment is
     * created again with the new dateType and mContent in its arguments.
     */
    private void initData(String dateType) {
        mAdapter = new PageTabPropertyServiceAdapter(getSupportFragmentManager(), MapTableUtil.propertyServiceMap(), dateType, mContent);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        // Reapplies the tab layout's own current index once the new adapter is attached.
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    @OnClick({R.id.iv_common_back, R.id.tv_nowday, R.id.tv_seven_day, R.id.tv_thirty_day, R.id.tv_all_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                baseFinish();
                break;
            // Each range button reloads through setSelectFragment and then marks itself blue.
            // Tapping the range already selected skips the reload and the colour reset, so only
            // the blue is set again.
            case R.id.tv_nowday:
                setSelectFragment("TODAY");
                tvNowday.setTextColor(getResources().getColor(R.color.blue_47));
                break;
            case R.id.tv_seven_day:
                setSelectFragment("HEBDOMAD");
                tvSevenDay.setTextColor(getResources().getColor(R.color.blue_47));
                break;
            case R.id.tv_thirty_day:
                setSelectFragment("MONTH");
                tvThirtyDay.setTextColor(getResources().getColor(R.color.blue_47));
                break;
            case R.id.tv_all_day:
                setSelectFragment("ALL");
                tvAllDay.setTextColor(getResources().getColor(R.color.blue_47));
                break;
        }
    }

    /**
     * Ignores a repeat of the current range. Otherwise it stores the new range, reloads the pages
     * and blacks out all four buttons, leaving the caller to highlight one.
     */
    public void setSelectFragment(String currentIndex) {
        if (mCurrentIndex.equals(currentIndex)) {
            return;
        } else {
            mCurrentIndex = currentIndex;
            initData(mCurrentIndex);
            setTextColor();
        }

    }

    public void setTextColor() {
        tvNowday.setTextColor(getResources().getColor(R.color.black_33));
        tvSevenDay.setTextColor(getResources().getColor(R.color.black_33));
        tvThirtyDay.setTextColor(getResources().getColor(R.color.black_33));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_33));
    }
}
