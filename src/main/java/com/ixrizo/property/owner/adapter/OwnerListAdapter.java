/*
 * Binds each RepairHomeBean to a resident row showing the name, a door number built from floor and
 * house, the phone, the last entry time and a rounded avatar. It also adds one text line per
 * family member into a container. Because rows are recycled, that container is emptied and
 * refilled on every bind.
 */
package com.ixrizo.property.owner.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.property.R;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.bean.UserFamily;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

public class OwnerListAdapter extends BaseQuickAdapter<RepairHomeBean, BaseViewHolder> {

    public OwnerListAdapter(int layoutResId, @Nullable List<RepairHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairHomeBean item) {
        helper.setText(R.id.tv_jf_name, item.getName());
        // Floor name and house number are joined with a hyphen after a fixed label, so floor 3 and
        // house 201 show as 3-201.
        helper.setText(R.id.tv_jf_content, "门牌号：" + item.getFloorName() + "-" + item.getHouseNumber());
        helper.setText(R.id.tv_jf_time, "联系电话：" + item.getTelephone());
        LinearLayout llFamily = helper.getView(R.id.ll_family);
        helper.setText(R.id.tv_jf_home, "家庭基本结构：");
        // Removes the family lines of the entry this recycled row showed before; without this,
        // lines from earlier binds would pile up.
        llFamily.removeAllViews();
        List<UserFamily> list = item.getUserFamilies();
        for (UserFamily userFamily : list){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv_content,null);
            TextView tv = view.findViewById(R.id.tv_family);
            // Each member is shown as name, sex name and relation name joined by hyphens.
            tv.setText(userFamily.getName() + "-" + userFamily.getSexName() + "-" + userFamily.getRelationName());
            llFamily.addView(tv);
        }
        ImageView imageView = helper.getView(R.id.iv_jf_head);
        // An empty last date is shown as a fixed no-record text after the label instead of a
        // blank.
        helper.setText(R.id.tv_mj_time, "最后一次出入时间：" + (StringUtil.isEmpty(item.getLastDateStr())?"无":item.getLastDateStr()));
        GlideApp.with(mContext)
                .load(item.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext, 24))))
                .placeholder(R.mipmap.tx_img)
                .into(imageView);
    }
}
