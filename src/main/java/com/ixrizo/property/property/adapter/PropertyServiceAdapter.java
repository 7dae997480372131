/*
 * Binds service records into list rows with title, content, creation time, type name and a rounded
 * image, and opens PropertyDetailActivity for the tapped row. The service type string given at
 * construction is the same for every row and is forwarded with each click.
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
import com.ixrizo.property.webview.PropertyDetailActivity;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.List;

public class PropertyServiceAdapter extends BaseQuickAdapter<RepairHomeBean, BaseViewHolder> {
    /**
     * Set once in the constructor. Every detail screen opened from this list receives this value,
     * not one taken from the item.
     */
    String serverType;
    public PropertyServiceAdapter(int layoutResId, @Nullable List<RepairHomeBean> data,String serverType) {
        super(layoutResId, data);
        this.serverType=serverType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RepairHomeBean item) {
        helper.setText(R.id.tv_jf_name, item.getTitle());
        helper.setText(R.id.tv_jf_content, item.getContent());
        helper.setText(R.id.tv_jf_time, item.getCreateTime());
        ImageView imageView = helper.getView(R.id.iv_jf_head);

        helper.setText(R.id.tv_service_type, item.getTypeName());
        // Loads the item's image address with 24dp corners converted to pixels, showing a
        // placeholder while the image loads.
        GlideApp.with(mContext)
                .load(item.getImageAddress())
                .apply(RequestOptions
                        .bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext, 24))))
                .placeholder(R.mipmap.tx_img)
                .into(imageView);
        // Rebinding a recycled row replaces its listener, so each tap refers to the item currently
        // shown.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item goes under "SERVICE_BEAN" and the list's type under "serverType", and
                // the receiving screen has to read them under these keys.
                mContext.startActivity(new Intent(mContext, PropertyDetailActivity.class)
                        .putExtra("SERVICE_BEAN", item)
                .putExtra("serverType",serverType)
                );
            }
        });
    }

}
