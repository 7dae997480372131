/*
 * Binds each RepairHomeBean to an entrance row that shows the user name, door name and creation
 * time as text, plus an avatar loaded from the image address with rounded corners.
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

public class OwnerEntraceAdapter extends BaseQuickAdapter<RepairHomeBean, BaseViewHolder> {

    public OwnerEntraceAdapter(int layoutResId, @Nullable List<RepairHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairHomeBean item) {
        helper.setText(R.id.tv_owner_name, item.getUsername());
        helper.setText(R.id.tv_owner_door, item.getDoorName());
        helper.setText(R.id.tv_owner_time, item.getCreateTimeStr());
        ImageView imageView = helper.getView(R.id.iv_owner_head);
        // The corner radius is 24dp turned into pixels for the current density, so the rounding is
        // the same visual size on any screen; the placeholder shows until the load completes.
        GlideApp.with(mContext)
                .load(item.getImageAddress())
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext, 24))))
                .placeholder(R.mipmap.tx_img)
                .into(imageView);
    }
}
