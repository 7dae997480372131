/*
 * Shows owner payment records as pages in a ViewPager, filtered by a time range chosen with four
 * buttons and by optional search text. Tab titles and ids come from the presenter through
 * ownerTitle, which builds titleMap and selects the today range. Every later change rebuilds the
 * whole page adapter in initData from titleMap, mCurrentIndex and mContent: a range button, Enter
 * in the search box, or clearing the box. The tab strip stays hidden until titles arrive. The
 * range buttons share one highlight scheme: setSelectFragment turns all four back to the default
 * color, and the click handler then colors the chosen one.
 */
package com.ixrizo.property.owner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.owner.adapter.PageTabOwnerPayChargeAdapter;
import com.ixrizo.property.owner.bean.OwnerTitleBean;
import com.ixrizo.property.owner.presenter.impl.OwnerListPresenterImpl;
import com.ixrizo.property.owner.view.OwnerListView;
import com.ixrizo.property.util.ShadowUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OwnerPayChargeListActivity extends LeKaActivity<OwnerListView, OwnerListPresenterImpl> implements OwnerListView {
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.st_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_repair)
    ViewPager viewPager;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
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
    private PageTabOwnerPayChargeAdapter mAdapter;
    /**
     * Maps each tab title to its id in the order the presenter returned them. It stays null until
     * ownerTitle runs.
     */
    private Map<String, String> titleMap;
    /**
     * Holds the selected range key. The starting value matches none of TODAY, HEBDOMAD, MONTH or
     * ALL, so the first setSelectFragment("TODAY") from ownerTitle is never skipped as a repeat.
     */
    private String mCurrentIndex = "index";
    /**
     * Search text passed to every page. It is null until Enter is pressed or the box is emptied.
     */
    private String mContent;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_repair;
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerListPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivLocation.setVisibility(View.GONE);
        // The tab strip stays hidden until ownerTitle has titles to show.
        tabLayout.setVisibility(View.GONE);
        tv_comment_title.setText("业主缴费列表");
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvSearch);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvNowday);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvSevenDay);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvThirtyDay);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvAllDay);

        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    mContent = tvSearch.getText().toString();
                    // initData is called directly rather than through setSelectFragment, because
                    // that method returns early when the range has not changed.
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
                // Rebuild the pages without a filter once the search box has been cleared
                if (TextUtils.isEmpty(s)) {
                    mContent = s.toString();
                    // Clearing the box rebuilds the pages with empty search text and the current
                    // range.
                    initData(mCurrentIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the title request. No pages exist until ownerTitle receives the result.
        presenter.ownerPayQueryTitle();
    }


    /**
     * Builds a fresh adapter on every call, which replaces all existing pages. needDate is the
     * range key, for example "MONTH".
     */
    private void initData(String needDate) {
        // Tabs take a fixed width of 100 instead of sharing the strip's width equally.
        tabLayout.setTabSpaceEqual(false);
        tabLayout.setTabWidth(100);
        mAdapter = new PageTabOwnerPayChargeAdapter(getSupportFragmentManager(), titleMap, needDate, mContent);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(4); // 设置tab页，保留数为4页
        tabLayout.setViewPager(viewPager);
        // Reapplies the strip's current tab index to the newly attached pager.
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    @OnClick({R.id.iv_common_back, R.id.tv_nowday, R.id.tv_seven_day, R.id.tv_thirty_day, R.id.tv_all_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_nowday:
                // setSelectFragment resets all four buttons to the default color first, and the
                // next line then highlights this one. In the reverse order no button would stay
                // highlighted.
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
            default:
                break;
        }
    }

    /**
     * Returns early when the range is already selected, so pressing the same button again does not
     * rebuild the pages.
     */
    public void setSelectFragment(String id) {
        if (mCurrentIndex.equals(id))
            return;
        mCurrentIndex = id;
        initData(mCurrentIndex);
        setTextColor();
    }

    /**
     * Only resets the colors. The caller applies the highlight afterward.
     */
    public void setTextColor() {
        tvNowday.setTextColor(getResources().getColor(R.color.black_33));
        tvSevenDay.setTextColor(getResources().getColor(R.color.black_33));
        tvThirtyDay.setTextColor(getResources().getColor(R.color.black_33));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_33));
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadAll() {
    }

    @Override
    public void ownerSuc(List<RepairHomeBean> ownerBeans) {

    }

    @Override
    public void ownerTitle(List<OwnerTitleBean> ownerTitleBeanList) {
        // A new LinkedHashMap keeps the tabs in the order received. Two titles with the same name
        // keep only the later id.
        titleMap = new LinkedHashMap<String, String>();
        for (OwnerTitleBean ownerTitleBean : ownerTitleBeanList) {
            // Keyed by display name, with the id as the value.
            titleMap.put(ownerTitleBean.getName(), ownerTitleBean.getId());
        }
        // The tab strip becomes visible only once titles exist.
        tabLayout.setVisibility(View.VISIBLE);
        // Opens on the today range. Because mCurrentIndex still holds its starting value, this
        // builds the pages and resets the button colors before the next line highlights today.
        setSelectFragment("TODAY");
        tvNowday.setTextColor(getResources().getColor(R.color.blue_47));
    }
}
