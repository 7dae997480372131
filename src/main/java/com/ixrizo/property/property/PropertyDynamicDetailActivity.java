/*
 * Shows one property notice, handed over by a PropertyMessageAdapter row in the "bean" extra: the
 * notice's title and image in the header, and its content as HTML in a WebView. The screen has no
 * request of its own; the title bar's back returns through initGoBack.
 */
package com.ixrizo.property.property;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.jalsarex.rootlibs.image.GlideApp;

public class PropertyDynamicDetailActivity extends LeKaActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_comment_title)
    TextView tvCoTitle;
    @BindView(R.id.iv_common_back)
    ImageView imgBack;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private RepairHomeBean bean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_property_dynamic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvCoTitle.setText("消息详情");

        bean = (RepairHomeBean) getIntent().getSerializableExtra("bean");
        tvTitle.setText(bean.getTitle());
        GlideApp.with(activity)
                .load(bean.getImageUrl())
                .into(imgBg);
        webView.loadDataWithBaseURL(null, bean.getContextStr(), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
