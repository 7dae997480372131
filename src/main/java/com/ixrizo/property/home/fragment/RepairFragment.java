/*
 * Repair home screen: a pager of repair tabs above four time-range filters and a search box, plus
 * a version check shown as a dialog. Each filter change or search rebuilds the pager adapter from
 * MapTableUtil.repairMap() with the range code in mCurrentIndex and the search text in mContent,
 * so every tab page is recreated with those values. init starts the version check on the
 * presenter, styles the views, attaches the search listeners and selects "TODAY"; the presenter
 * answers through checkVersion.
 */
package com.ixrizo.property.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.constans.MapTableUtil;
import com.ixrizo.property.home.adapter.PageTabRepairAdapter;
import com.ixrizo.property.home.presenter.impl.CheckVersionPresenterImpl;
import com.ixrizo.property.home.view.CheckVersionView;
import com.ixrizo.property.property.PropertyMemberClockActivity;
import com.ixrizo.property.property.PropertyMessageActivity;
import com.ixrizo.property.util.ShadowUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

/**
 * 保修首页
 */
public class RepairFragment extends LeKaFragment<CheckVersionView, CheckVersionPresenterImpl> implements CheckVersionView {
    @BindView(R.id.vp_repair)
    ViewPager viewPager;
    @BindView(R.id.st_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tv_nowday)
    TextView tvNowday;
    @BindView(R.id.tv_seven_day)
    TextView tvSevenDay;
    @BindView(R.id.tv_thirty_day)
    TextView tvThirtyDay;
    @BindView(R.id.tv_all_day)
    TextView tvAllDay;
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_search)
    EditText tvSearch;

    /**
     * Range code of the current filter; it starts at "index", which matches none of the four
     * codes, so the first setSelectFragment call in init always builds the pager.
     */
    private String mCurrentIndex = "index";
    /**
     * Search text handed to every rebuilt pager; updated only on Enter or when the box is emptied,
     * not on each keystroke.
     */
    private String mContent = "";

    @OnClick({R.id.iv_message, R.id.tv_nowday, R.id.tv_seven_day, R.id.tv_thirty_day, R.id.tv_all_day, R.id.iv_location})
    public void onClick(View view) {
        // Each filter case lets setSelectFragment reset all four labels to black first, then
        // colours its own label blue; a repeat tap on the active filter skips the rebuild and only
        // recolours that label.
        switch (view.getId()) {
            case R.id.iv_message:
                startActivity(new Intent(activity, PropertyMessageActivity.class));
                break;
            case R.id.iv_location:
                startActivity(new Intent(activity, PropertyMemberClockActivity.class));
                break;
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
     * Replaced by a new instance on every initData call rather than updated in place.
     */
    private PageTabRepairAdapter mAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_repair;
    }

    @Override
    protected void init() {
        super.init();
        // The presenter reports the result back through checkVersion.
        presenter.checkUpdateVersion();
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvSearch);
        iv_common_back.setVisibility(View.GONE);
        ivMessage.setVisibility(View.GONE);
        ivLocation.setVisibility(View.VISIBLE);
        tv_comment_title.setText(R.string.home_tab_home);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvNowday);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvSevenDay);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvThirtyDay);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvAllDay);
        // Read before the listeners are attached, so the first pager build uses whatever text the
        // box already holds.
        mContent = tvSearch.getText().toString();
        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter applies the typed text to the current filter and consumes the key; other
                // keys pass through untouched.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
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
                // Clearing the box reloads the pages without a search term at once, without
                // waiting for Enter; non-empty edits do nothing here.
                if (TextUtils.isEmpty(s)) {
                    mContent = s.toString();
                    initData(mCurrentIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Builds the pager for the default range, since mCurrentIndex still holds its initial
        // value.
        setSelectFragment("TODAY");
        tvNowday.setTextColor(getResources().getColor(R.color.blue_47));
    }

    @Override
    protected void createPresenter() {
        presenter = new CheckVersionPresenterImpl();
    }


    private void initData(String model) {
        // The child fragment manager ties the tab pages to this fragment's lifecycle.
        mAdapter = new PageTabRepairAdapter(getChildFragmentManager(), MapTableUtil.repairMap(), model, mContent);
        viewPager.setAdapter(mAdapter);
        // Keeps two pages on each side of the visible one alive, so swiping between neighbouring
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        // Reapplies the tab index the tab layout reports after it is pointed at the new pager.
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    public void setSelectFragment(String model) {
        // Rebuilds and resets label colours only when the range changes; passing the current range
        // does nothing.
        if (!mCurrentIndex.equals(model)) {
            mCurrentIndex = model;
            initData(mCurrentIndex);
            setTextColor();
        }
    }

    /**
     * Resets all four filter labels to black; callers colour the chosen one blue after this.
     */
    public void setTextColor() {
        tvNowday.setTextColor(getResources().getColor(R.color.black_33));
        tvSevenDay.setTextColor(getResources().getColor(R.color.black_33));
        tvThirtyDay.setTextColor(getResources().getColor(R.color.black_33));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_33));
    }

    @Override
    public void checkVersion(String jsonData) {
        // Both flags and the URL are read from the presenter's JSON string; the dialog appears
        // only when isUpdate is true.
        boolean isUpdate = JSONUtil.getOneOfJsBooleanValue(jsonData, "isUpdate");
        boolean compulsoryUpgrading = JSONUtil.getOneOfJsBooleanValue(jsonData, "compulsoryUpgrading");
        // Final so the confirm listener below can use it.
        final String upgradingUrl = JSONUtil.getOneOfJsonValue(jsonData, "upgradingUrl");
        if (isUpdate) {
            final CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
            dialog.setTitle("版本更新");
            dialog.setMessage("示例社区版本更新了~~~~~");
            dialog.setPosiText("确定");
            dialog.setNegText("取消");
            // For a forced upgrade the cancel text is cleared and taps outside the dialog no
            // longer close it.
            if (compulsoryUpgrading) {
                dialog.setNegText(null);
                dialog.setCanceledOnTouchOutside(false);
            }

            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The dialog is already dismissed here; a failure to start the download is
                    // printed and reported with a toast instead of being thrown.
                    try {
                        LekaUtils.startDownApk(activity, upgradingUrl, "示例社区", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("下载出错了");
                    }
                }
            });
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
