/*
 * Binds RepairHomeBean records to rows laid out by record type. Activity records and records of
 * any other non-empty type show the head image, the date in the time view and the context text in
 * the content view. Access-control records hide the image, blank the time and put the date in the
 * content view. The head image is requested for every row whatever the type.
 */
package com.ixrizo.property.owner.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.property.R;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

public class OwnerDetailAdapter extends BaseQuickAdapter<RepairHomeBean, BaseViewHolder> {

    public OwnerDetailAdapter(int layoutResId, @Nullable List<RepairHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairHomeBean item) {
        helper.setText(R.id.tv_repair_title, item.getTitle());
        TextView mContent = helper.getView(R.id.tv_repair_content);
        TextView mTime = helper.getView(R.id.tv_repair_time);
        ImageView imageView = helper.getView(R.id.iv_repair_head);
        String recordType = item.getRecordType();
        // With an empty type no branch runs, so the time, content and image visibility keep
        // whatever this recycled row held before.
        if (!StringUtil.isEmpty(recordType)) {
            if (recordType.equals("ACTIVITY")){
                imageView.setVisibility(View.VISIBLE);
                mTime.setText(item.getDateTime());
                mContent.setText(item.getContextStr());
            }else if (recordType.equals("ACCESS_CONTROL")){
                mTime.setText("");
                mContent.setText(item.getDateTime());
                imageView.setVisibility(View.GONE);
            }else {
                mTime.setText(item.getDateTime());
                mContent.setText(item.getContextStr());
                imageView.setVisibility(View.VISIBLE);
            }
        }
        // This runs for every type, including rows whose image was just set to GONE.
        GlideApp.with(mContext)
                .load(item.getHeadUrl())
                .placeholder(R.mipmap.bg_default)
                .into(imageView);
    }
}
