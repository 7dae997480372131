/*
 * Binds each RepairHomeBean to a repair row. Title, content and date go to three text views, and
 * the image address is loaded into a round-cornered avatar.
 */
package com.ixrizo.property.home.adapter;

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

public class RepairHomeAdapter extends BaseQuickAdapter<RepairHomeBean,BaseViewHolder> {

    public RepairHomeAdapter(int layoutResId, @Nullable List<RepairHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairHomeBean item) {
        // setText returns the helper, which lets the three bindings be chained.
        helper.setText(R.id.tv_repair_title,item.getTitle())
                .setText(R.id.tv_repair_content,item.getContent())
                .setText(R.id.tv_repair_time,item.getDate());
        ImageView mImage = helper.getView(R.id.iv_repair_head);
        // The corner radius is 24dp converted to pixels, and tx_img is shown until the image
        // loads.
        GlideApp.with(mContext)
                .load(item.getImageAddress())
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext,24))))
                .placeholder(R.mipmap.tx_img)
                .into(mImage);
    }
}
