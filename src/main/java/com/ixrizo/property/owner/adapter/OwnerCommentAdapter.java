/*
 * Binds each RepairHomeBean to a list row with a rounded avatar, content text, pay date and the
 * name in the title view. The base adapter calls convert for each row it shows, so every view is
 * rewritten on each bind.
 */
package com.ixrizo.property.owner.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.property.R;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.List;

public class OwnerCommentAdapter extends BaseQuickAdapter<RepairHomeBean, BaseViewHolder> {

    public OwnerCommentAdapter(int layoutResId, @Nullable List<RepairHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairHomeBean item) {
        helper.setText(R.id.tv_staff_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_staff_head);
        // Loads the image address with corners rounded by 24dp, converted to pixels for the screen
        // density; the placeholder shows while the image loads.
        GlideApp.with(mContext)
                .load(item.getImageAddress())
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext, 24))))
                .placeholder(R.mipmap.tx_img)
                .into(imageView);
        helper.setText(R.id.tv_staff_content, item.getContent());
        helper.setText(R.id.tv_repair_time, item.getPayDate());
        // This later call replaces the text set from getTitle, so the title view ends up showing
        // the name.
        helper.setText(R.id.tv_staff_title, item.getName());
    }
}
