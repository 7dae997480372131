/*
 * Shows one owner's record, read from the launching intent under the key "OWNER_DETAIL". It shows
 * a rounded avatar, the name with a sex label, phone, house number, plate numbers, getMyIntegral,
 * and one row per family member, followed by a tabbed pager of record pages for that owner.
 * onCreate fills the fixed fields first and then calls initData, which builds the pager from the
 * same bean's id. The back button closes the screen through baseFinish.
 */
package com.ixrizo.property.owner;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.constans.MapTableUtil;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.bean.UserFamily;
import com.ixrizo.property.owner.adapter.PageTabOwnerDetailAdapter;
import com.ixrizo.property.util.ShadowUtil;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

public class OwnerDetailActivity extends LeKaActivity {

    private PageTabOwnerDetailAdapter pageTabOwnerDetailAdapter;
    /**
     * Set once in onCreate before initData runs, because initData reads getId() from it.
     */
    private RepairHomeBean detailBean;

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;

    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;

    @BindView(R.id.st_layout)
    SlidingTabLayout stLayout;

    @BindView(R.id.vp_detail)
    ViewPager viewPager;

    @BindView(R.id.tv_owner_name_or_sex)
    TextView tvOwnerNameOrSex;

    @BindView(R.id.tv_owner_family_structure)
    TextView tvOwnerFamilyStructure;

    @BindView(R.id.tv_owner_plate_number)
    TextView tvOwnerPlateNumber;

    @BindView(R.id.tv_owner_phone)
    TextView tvOwnerPhone;

    @BindView(R.id.tv_owner_car_site)
    TextView tvOwnerCarSite;

    @BindView(R.id.tv_bank_time)
    TextView tvBankTime;

    @BindView(R.id.iv_detail_head)
    ImageView ivDetailHead;

    @BindView(R.id.ll_family_detail)
    LinearLayout llFamilyDetail;

    @BindView(R.id.rl_detail)
    LinearLayout rlDetail;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_owner_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv_comment_title.setText("业主详情");

        detailBean = (RepairHomeBean) getIntent().getSerializableExtra("OWNER_DETAIL");

        // The avatar is clipped with a 28dp corner transform, and the tx_img mipmap is used both
        // while loading and when loading fails.
        GlideApp.with(activity).load(detailBean.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(activity, 28))))
                .placeholder(R.mipmap.tx_img)
                .error(R.mipmap.tx_img).into(ivDetailHead);

        // Only the exact strings "MAN" and "WOMAN" map to a label, and any other or empty value
        // leaves sexStr empty. The name line then still ends in a space: name "A" with sex "MAN"
        // gives "A 男", while an unknown sex gives "A ".
        String sexStr = "";
        if (!StringUtil.isEmpty(detailBean.getSex()) && detailBean.getSex().equals("MAN"))
            sexStr = "男";
        else if (!StringUtil.isEmpty(detailBean.getSex()) && detailBean.getSex().equals("WOMAN"))
            sexStr = "女";

        tvOwnerNameOrSex.setText(StringUtil.getNotNullStr(detailBean.getName()) + " " + sexStr);
        tvOwnerFamilyStructure.setText("业主家庭结构: ");
        tvOwnerPhone.setText("业主电话: " + detailBean.getTelephone());
        tvOwnerPlateNumber.setText("业主门牌号: " + StringUtil.getNotNullStr(detailBean.getFloorName()) + "-" + StringUtil.getNotNullStr(detailBean.getHouseNumber()));
        tvOwnerCarSite.setText("业主车牌号: " + StringUtil.getNotNullStr(detailBean.getCarNumbers()));
        tvBankTime.setText("业主积分: " + StringUtil.getNotNullStr(detailBean.getMyIntegral()));

        // The container is cleared first so that it ends up with exactly one row per family
        // member. Each row is inflated from item_tv_content, and only its tv_family TextView is
        // added, with the text name-sexName-relationName.
        llFamilyDetail.removeAllViews();
        for (UserFamily userFamily : detailBean.getUserFamilies()) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_tv_content, null);
            TextView textView = inflate.findViewById(R.id.tv_family);
            String s = userFamily.getName() + "-" + userFamily.getSexName() + "-" + userFamily.getRelationName();
            textView.setText(s);
            llFamilyDetail.addView(textView);
        }
        // Draws the card background on rlDetail with a white fill and a color_db shadow colour.
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), rlDetail);
        initData();
    }

    /**
     * The tabs and pages come from MapTableUtil.ownerRecordMap(), and each page is built for
     * detailBean's id. The offscreen limit is set to the number of tabs, so the ViewPager keeps
     * every page once it has been created.
     */
    private void initData() {
        // Tabs get a fixed width of 100 instead of being spread equally across the strip.
        stLayout.setTabSpaceEqual(false);
        stLayout.setTabWidth(100);
        pageTabOwnerDetailAdapter = new PageTabOwnerDetailAdapter(getSupportFragmentManager(), MapTableUtil.ownerRecordMap(), detailBean.getId());
        viewPager.setAdapter(pageTabOwnerDetailAdapter);
        viewPager.setOffscreenPageLimit(MapTableUtil.ownerRecordMap().size());
        stLayout.setViewPager(viewPager);
        stLayout.setCurrentTab(stLayout.getCurrentTab());
    }

    @OnClick({R.id.iv_common_back})
    public void onClick() {
        baseFinish();
    }

}
