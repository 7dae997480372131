/*
 * Shows repair photos as thumbnails. Tapping one opens a full-screen preview of the whole photo
 * list, starting at the tapped image. On every bind the adapter's current data is turned into the
 * LocalMedia list that the preview uses.
 */
package com.ixrizo.property.owner.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.property.R;
import com.ixrizo.property.owner.bean.RepairDetailBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailAdapter extends BaseQuickAdapter<RepairDetailBean.ImageBean, BaseViewHolder> {

    public RepairDetailAdapter(int layoutResId, @Nullable List<RepairDetailBean.ImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RepairDetailBean.ImageBean item) {
        ImageView imageView = helper.getView(R.id.iv_repair_detail);
        // If the load fails, the default background image is shown instead.
        GlideApp.with(mContext).load(item.getUrl()).error(R.mipmap.bg_default).into(imageView);
        final List<RepairDetailBean.ImageBean> data = getData();
        // Rebuilt on each bind from all items, in the adapter's order, so the preview reflects the
        // data as it stood at this bind.
        final List<LocalMedia> medias = new ArrayList<>();
        for (RepairDetailBean.ImageBean model : data){
            LocalMedia media = new LocalMedia();
            media.setPath(model.getUrl());
            medias.add(media);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires mContext to be an Activity. indexOf finds the tapped item in
                // the data, so tapping the third photo opens the preview at index 2.
                PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_default_style).
                        openExternalPreview(data.indexOf(item), medias);
            }
        });
    }
}
