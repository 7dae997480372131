/*
 * Shows the payment tab: a titled header without a back button, a search box and tabs over a
 * ViewPager whose pages come from MapTableUtil.payChargeMap. initData builds a new
 * PageTabPayChargeAdapter from that map and the search text in mContent, attaches it and relinks
 * the tab strip. The Enter key reruns it with the box's current text, and emptying the box reruns
 * it with an empty string.
 */
package com.ixrizo.property.home.fragment;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.constans.MapTableUtil;
import com.ixrizo.property.home.adapter.PageTabPayChargeAdapter;
import com.ixrizo.property.util.ShadowUtil;

/**
 * @Description 缴费
 */

public class PayChargeFragment extends LeKaFragment {


    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.st_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_charge)
    ViewPager viewPager;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    /**
     * Search text handed to each new adapter; read from the box at init, on Enter and when the box
     * becomes empty.
     */
    private String mContent;

    private PageTabPayChargeAdapter mAdapter;

    @Override
    protected void init() {
        super.init();

        // Gives the search box a white background with a shadow in color_db.
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white),
                getResources().getColor(R.color.color_db), tvSearch);
        iv_common_back.setVisibility(View.GONE);
        tv_comment_title.setText(R.string.home_tab_charge);
        mContent = tvSearch.getText().toString();
        initData();
        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter key runs the search with the current text
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    mContent = tvSearch.getText().toString();
                    initData();
                    return true;
                }
                return false;
            }
        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only a change to empty reloads, so deleting the last character shows the pages
                // without a filter at once; other edits wait for Enter.
                if (TextUtils.isEmpty(charSequence)) {
                    mContent = charSequence.toString();
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * A fresh adapter is built each time because the search text is fixed when it is constructed;
     * after relinking, the strip is set back to the tab index it reports.
     */
    private void initData() {
        mAdapter = new PageTabPayChargeAdapter(getChildFragmentManager(), MapTableUtil.payChargeMap(), mContent);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_charge;
    }
}
