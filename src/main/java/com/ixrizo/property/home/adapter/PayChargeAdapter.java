/*
 * Binds RepairHomeBean rows for a charge list: name, content, a date picked by the mode string, a
 * round-cornered avatar and a selection checkbox. The checkbox is shown or hidden by the flag
 * given at construction. Its clicks go through the adapter's child-click listener, and
 * getSelectData later collects the ids of beans whose checked flag is set. Because each bind
 * resets the checkbox from the bean, the click handler must update the bean's flag for a selection
 * to persist.
 */
package com.ixrizo.property.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.property.R;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PayChargeAdapter extends BaseQuickAdapter<RepairHomeBean,BaseViewHolder>{

    private String mType;
    private boolean mIsVisible;

    public PayChargeAdapter(int layoutResId, @Nullable List<RepairHomeBean> data,boolean visible,String type) {
        super(layoutResId,data);
        mType = type;
        mIsVisible = visible;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairHomeBean item) {
        helper.setText(R.id.tv_jf_name,item.getName());
        helper.setText(R.id.tv_jf_content,item.getContent());
        TextView mDate = helper.getView(R.id.tv_jf_time);
        ImageView mImage = helper.getView(R.id.iv_jf_head);
        CheckBox checkBox = helper.getView(R.id.cb_box);
        // Visibility is set on every bind in both branches, because recycled row views keep their
        // previous state.
        if (mIsVisible){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }
        // Registers cb_box for the adapter's item-child click callback, where the bean's checked
        // state is expected to be toggled.
        helper.addOnClickListener(R.id.cb_box);
        // The checkbox always mirrors the bean, so a tick that was not written back to the bean is
        // lost when the row rebinds.
        if (item.isChecked()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        // "PAID" shows the pay date and "STAY" shows the end date; for any other value the time
        // text is not set by this call.
        if(mType.equals("PAID")){
            mDate.setText(item.getPayDate());
        }else if(mType.equals("STAY")){
            mDate.setText(item.getEndDate());
        }
        // The avatar is loaded with corners rounded to 24dp converted to pixels, and shows tx_img
        // as the placeholder.
        GlideApp.with(mContext)
                .load(item.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext,24))))
                .placeholder(R.mipmap.tx_img)
                .into(mImage);
    }

    /**
     * Walks the adapter's current data list in order and returns the ids of checked beans; it
     * returns an empty list if nothing is checked.
     */
    public List<String> getSelectData(){
        List<String> ids = new ArrayList<>();
        for (RepairHomeBean bean : mData){
            if (bean.isChecked()){
                ids.add(bean.getId());
            }
        }
        return ids;
    }
}
