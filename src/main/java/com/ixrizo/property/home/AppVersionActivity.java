/*
 * Shows the app's version screen and decides from a JSON string in the launching intent whether an
 * update is offered. The flags are read once in onCreate and captured as finals by the row's click
 * listener, so the unread badge and the click behaviour always agree. A click either shows a toast
 * that the app is current or opens a notice dialog whose confirm button starts an APK download
 * from the given URL. A compulsory upgrade removes the dialog's cancel button and its dismissal on
 * outside taps.
 */
package com.ixrizo.property.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.common.utils.LekaUtils;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

public class AppVersionActivity extends LeKaActivity {
    @BindView(R.id.rl_app)
    RelativeLayout rlApp;
    @BindView(R.id.img_unread)
    ImageView imgNew;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Raw JSON taken from the "updateStr" intent extra; it is read only during onCreate.
     */
    String updateStr;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_app_version;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();

        updateStr = getIntent().getStringExtra("updateStr");

        tvVersion.setText("Version 1.0.4");

        // These values are final so the anonymous listeners below can capture them; they are never
        // re-read while the activity stays open.
        final boolean isUpdate = JSONUtil.getOneOfJsBooleanValue(updateStr, "isUpdate");
        final boolean compulsoryUpgrading = JSONUtil.getOneOfJsBooleanValue(updateStr, "compulsoryUpgrading");
        final String upgradingUrl = JSONUtil.getOneOfJsonValue(updateStr, "upgradingUrl");

        // The badge is visible only when "isUpdate" is true, the same flag that picks the dialog
        // branch on click.
        imgNew.setVisibility(isUpdate ? View.VISIBLE:View.GONE);

        rlApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isUpdate) {
                    CommonNoticeDialog dialog = new CommonNoticeDialog(AppVersionActivity.this);
                    dialog.setTitle("版本更新");
                    dialog.setMessage("乐伽物业版本更新了~~~~~");

                    dialog.setPosiText("确定");
                    dialog.setNegText("取消");
                    // Clearing the negative text after setting it removes the cancel choice, and
                    // blocking outside touches leaves confirm as the only on-screen way to close
                    // the dialog.
                    if (compulsoryUpgrading) {
                        dialog.setNegText(null);
                        dialog.setCanceledOnTouchOutside(false);
                    }

                    dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            try {
                                // Errors are caught here, so a failed download start ends in a
                                // toast instead of an exception escaping the click handler.
                                LekaUtils.startDownApk(activity, upgradingUrl, "乐伽物业", null);
                            } catch (Exception e) {
                                e.printStackTrace();
                                toast("下载出错了");
                            }
                        }
                    });
                    dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else{
                    toast("已经是最新版本了！");
                }
            }
        });
    }

}
