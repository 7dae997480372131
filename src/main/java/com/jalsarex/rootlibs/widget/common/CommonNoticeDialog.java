/*
 * A themed dialog whose constructor sets its layout, binds the views and starts with only the
 * confirm button. Setters hide the icon, title or cancel button when given nothing. Clicks go
 * through onClick to click, which calls the matching listener with the DialogInterface button
 * code, or dismisses when no listener is set. A listener that wants the dialog closed must call
 * dismiss itself.
 */
package com.jalsarex.rootlibs.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.R;

import butterknife.ButterKnife;

/**
 * 通用提示对话框：图标、标题、内容、确定/取消按钮。
 * 布局在构造时设置并绑定，调用方在show()之前setContentView(View)换成自己的布局也可以。
 * 按钮只回调监听，由监听自己dismiss；未设监听时点击直接关闭。
 */
public class CommonNoticeDialog extends Dialog {

    TextView titleTv;

    ImageView iconIv;

    TextView contentTv;

    Button positiveBtn;

    Button cancelBtn;

    /**
     * 两个按钮之间的竖线，随取消按钮显示/隐藏
     */
    private View btnLine;

    private DialogInterface.OnClickListener positiveListener;

    private DialogInterface.OnClickListener cancelListener;

    public CommonNoticeDialog(Context context) {
        super(context, R.style.CommonNoticeDialog);
        setContentView(R.layout.common_notice_dialog);
        ButterKnife.bind(this);
        // The divider line may be missing from a layout, hence the null check in setNegText.
        btnLine = findViewById(R.id.v_notice_dialog_btn_line);
        // Runs after bind because it touches cancelBtn and positiveBtn; null hides cancel, so a
        // new dialog shows only the confirm button.
        setNegText(null);
    }

    /**
     * resId <= 0 时隐藏图标
     */
    public void setIcon(int resId) {
        if (resId > 0) {
            iconIv.setImageResource(resId);
            iconIv.setVisibility(View.VISIBLE);
        } else {
            iconIv.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        // Without the cast, the call would resolve to this same String method and recurse forever.
        // The cast routes it to the CharSequence override, which applies the rule that an empty
        // title is hidden.
        setTitle((CharSequence) title);
    }

    /**
     * 标题为空时隐藏
     */
    @Override
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String msg) {
        contentTv.setText(msg);
    }

    /**
     * 为空时保留默认文字“确定”
     */
    public void setPosiText(String text) {
        if (!TextUtils.isEmpty(text)) {
            positiveBtn.setText(text);
        }
    }

    /**
     * null或空时隐藏取消按钮，只剩确定按钮
     */
    public void setNegText(String text) {
        boolean show = !TextUtils.isEmpty(text);
        if (show) {
            cancelBtn.setText(text);
        }
        cancelBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        if (btnLine != null) {
            btnLine.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Confirm's background depends on whether cancel is visible, so the single-button and
        // two-button layouts each get their own drawable.
        positiveBtn.setBackgroundResource(show ? R.drawable.common_dialog_btn_right_selector : R.drawable.common_dialog_btn_all_selector);
    }

    /**
     * 内容文字的对齐方式，如 Gravity.CENTER
     */
    public void setContentPosi(int gravity) {
        contentTv.setGravity(gravity);
    }

    public void setPositiveBtnListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setCancelBtnListener(DialogInterface.OnClickListener listener) {
        cancelListener = listener;
    }

    void onClick(View view) {
        if (view.getId() == R.id.btn_notice_dialog_confirm) {
            click(positiveListener, DialogInterface.BUTTON_POSITIVE);
        } else if (view.getId() == R.id.btn_notice_dialog_cancel) {
            click(cancelListener, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    private void click(DialogInterface.OnClickListener listener, int which) {
        if (listener != null) {
            // The listener gets BUTTON_POSITIVE or BUTTON_NEGATIVE, and the dialog stays open
            // unless the listener dismisses it.
            listener.onClick(this, which);
        } else {
            dismiss();
        }
    }
}
