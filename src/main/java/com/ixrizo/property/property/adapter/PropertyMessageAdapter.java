/*
 * Binds notice items into list rows showing title, text, time and a rounded thumbnail, and opens
 * PropertyDynamicDetailActivity with the tapped item.
 */
package com.ixrizo.property.property.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.property.R;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.property.PropertyDynamicDetailActivity;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.List;

public class PropertyMessageAdapter extends BaseQuickAdapter<RepairHomeBean, BaseViewHolder> {

    public PropertyMessageAdapter(int layoutResId, @Nullable List<RepairHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RepairHomeBean item) {
        helper.setText(R.id.tv_repair_title, item.getTitle());
        helper.setText(R.id.tv_repair_content, item.getContextStr());
        helper.setText(R.id.tv_repair_time, item.getNoticeTime());
        ImageView imageView = helper.getView(R.id.iv_repair_head);
        // The corner radius is 24dp converted to pixels for the device, and the placeholder shows
        // while the image loads.
        GlideApp.with(mContext)
                .load(item.getImageUrl())
                .apply(RequestOptions
                        .bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext, 24))))
                .placeholder(R.mipmap.tx_img)
                .into(imageView);
        // A listener is set on every bind, replacing the one from the row's earlier item, so a
        // recycled row opens the item it currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item travels under the "bean" key. This compiles only if
                // RepairHomeBean is Serializable or Parcelable, and the detail screen has to read
                // it back under that key.
                mContext.startActivity(new Intent(mContext, PropertyDynamicDetailActivity.class)
                .putExtra("bean",item)
                );
            }
        });

    }

}
