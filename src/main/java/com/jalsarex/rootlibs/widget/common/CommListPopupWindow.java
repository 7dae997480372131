/*
 * Shows a list of CommListPopBean entries in a full-width popup, in either single-select or
 * multi-select mode. The list gets its adapter only when one of the two listener setters is
 * called, so one of them must run before the popup shows any rows. Multi-select toggles the
 * selected flag on the caller's own items list, and the confirm button reads those flags back.
 * setSelected and setMutiSelected pre-mark entries in that same list by matching titles, either
 * before or after a mode is chosen.
 */
package com.jalsarex.rootlibs.widget.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.adapter.CommListPopAdapter;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.bean.CommListPopBean;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommListPopupWindow extends PopupWindow {

    private View popupView;

    private ListView contentLv;

    private Context mcontext;

    private LinearLayout ll_fangxiang,bottomLl;

    private LayoutInflater mInflater;

    private CommListPopMultipleSelectListener multipleSelectListener;

    AdapterView.OnItemClickListener itemClickListener;

    private Button confirmBtn,cancelBtn;

    CommListPopAdapter adapter;

    private List<CommListPopBean> items;

    /**
     * More than five items caps the height at half the screen height. For example, 1920 px gives
     * 960 px. Otherwise the popup wraps its content. A popupStyle other than Gravity.RIGHT,
     * including any unrelated value, centers the list.
     */
    public CommListPopupWindow(Context context, List<CommListPopBean> items, int popupStyle) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
        this.items = items;
        popupView = mInflater.inflate(R.layout.common_popup_list_dialog, null);
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key is consumed only on the back key's down event while showing, so the up
                // event and all other keys pass through.
                if (isShowing() && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setContentView(popupView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        if (items != null && items.size() > 5)
            setHeight((context.getResources().getDisplayMetrics().heightPixels) * 5 / 10);
        else
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        contentLv = popupView.findViewById(R.id.listView);
        bottomLl = popupView.findViewById(R.id.ll_listpop_bottom);
        //浮层的方向，右边或者居中
        ll_fangxiang = popupView.findViewById(R.id.ll_fangxiang);
        if (popupStyle == Gravity.RIGHT) {
            ll_fangxiang.setGravity(Gravity.RIGHT);
        } else {
            ll_fangxiang.setGravity(Gravity.CENTER);
        }
        confirmBtn = popupView.findViewById(R.id.confirm_button);
        cancelBtn = popupView.findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Focus is what lets the back key reach the content view's key listener. The non-null
        // background lets touches outside the popup dismiss it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        update();

    }

    /**
     * Single-select mode hides the confirm and cancel bar and hands item clicks straight to the
     * caller's listener. The popup stays open after a click unless that listener dismisses it. A
     * null listener leaves the list without an adapter.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemClickListener itemClickListener) {
        if (itemClickListener != null && contentLv != null) {
            bottomLl.setVisibility(View.GONE);
            adapter = new CommListPopAdapter(mcontext,items,false);
            contentLv.setAdapter(adapter);
            contentLv.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Multi-select mode builds the adapter with true instead of false and keeps the bottom bar
     * visible. Calling this after setOnItemSelectedListener replaces that adapter and click
     * handling.
     */
    public void setOnMutipleSelectedListener(CommListPopMultipleSelectListener multipleSelectListener) {
        if (multipleSelectListener != null) {
            adapter = new CommListPopAdapter(mcontext,items,true);
            contentLv.setAdapter(adapter);
            contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The flag is toggled on the shared items list, so selections persist after
                    // the popup is dismissed and shown again.
                    items.get(position).setSelected(!items.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                }
            });
            bottomLl.setVisibility(View.VISIBLE);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> txts = new ArrayList<>();
                    List<Integer> positions = new ArrayList<>();
                    // Titles and positions are collected in list order as parallel lists. For
                    // example, items A, B and C with B and C selected give [B, C] and [1, 2].
                    for (int i = 0; i < items.size(); i++) {
                        CommListPopBean item = items.get(i);
                        if (item.isSelected()) {
                            txts.add(item.getTitle());
                            positions.add(i);
                        }
                    }
                    // With nothing selected, a toast is shown and the listener is not called.
                    // Confirm never dismisses the popup itself.
                    if (txts.isEmpty()) {
                        CToast.showShort(mcontext,mcontext.getString(R.string.common_select));
                        return;
                    }
                    multipleSelectListener.onMultipleSelected(txts,positions);
                }
            });

            confirmBtn.setVisibility(View.VISIBLE);
        }
    }

    public void isShowCancel(boolean isShow) {
        if (isShow) {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The check is posted so that it runs after layout, when the content height is known. It only
     * shrinks the popup to half the screen height and never grows it.
     */
    private void reSize() {
        popupView.post(new Runnable() {
            @Override
            public void run() {
                if (getContentView().getHeight() > mcontext.getResources().getDisplayMetrics().heightPixels * 5 / 10)
                    setHeight(mcontext.getResources().getDisplayMetrics().heightPixels * 5 / 10);
            }
        });
    }

    /**
     * 设置选中
     */
    public void setSelected(BaseSiftTxt selected) {
        // A null selection or one with an empty sift value is ignored.
        if(selected != null && !StringUtil.isEmpty(selected.getSift()))
            setMutiSelected(Collections.singletonList(selected));
    }

    /**
     * 设置选中的项
     */
    public void setMutiSelected(List<BaseSiftTxt> items) {
        // Each incoming sift value marks only the first entry whose title equals it. Selections
        // are only ever added. Entries not listed keep their current flag, so earlier marks are
        // never cleared here.
        if (!CollectionUtil.isEmpty(items) && !CollectionUtil.isEmpty(this.items)) {
            boolean isNotify = false;
            for (int i = 0; i < items.size(); i++) {
                for (int j = 0; j < this.items.size(); j++) {
                    BaseSiftTxt sift = items.get(i);
                    if (this.items.get(j).getTitle().equals(sift.getSift())) {
                        this.items.get(j).setSelected(true);
                        isNotify = true;
                        break;
                    }
                }
            }

            if (isNotify && this.adapter != null) { // 未设监听前尚无adapter，设监听时新建的adapter会读到选中项
                this.adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Receives the selected titles and their indices in the items list. The two lists have the
     * same length and order.
     */
    public interface CommListPopMultipleSelectListener {
        /**
         * 多选项被选择时触发的事件
         */
        void onMultipleSelected(List<String> items, List<Integer> positions);
    }
}
