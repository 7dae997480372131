/*
 * Displays a web page in the com.tencent.smtt WebView, taking the address from the "url" extra and
 * the header text from the "title" extra. onCreate clears stored web data and installs a client
 * that keeps navigation inside the view and hands "tel" links to an ACTION_VIEW intent. It also
 * installs a chrome client that drives the progress bar, then loads the page and syncs cookies.
 * JavaScript is switched on in onResume and off in onStop, so scripts run only while the screen is
 * in the foreground, and onDestroy stops and releases the view.
 */
package com.ixrizo.property.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class PensionWebViewActivity extends LeKaActivity {

    private static final String TAG = "PensionWebViewActivity";
    @BindView(R.id.wb_pension)
    WebView mWebView;

    private String strTitle;
    private String pageUrl;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pension_webview;
    }

    @BindView(R.id.title)
    View title;
    @BindView(R.id.iv_message)
    ImageView imgMsg;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageUrl = getIntent().getStringExtra("url");


        // Clears web storage left by earlier pages before the first load.
        WebStorage.getInstance().deleteAllData();
        mWebView.requestFocus();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The text after the last slash becomes the intent's URI when it is a tel: link; for
                // example "a/b/tel:12345" gives "tel:12345".
                String pho = url.substring(url.lastIndexOf("/") + 1);
                if (pho.startsWith("tel:")) {
                    Log.i("add", pho);
                    Uri uri = Uri
                            .parse(pho);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                // Returning true means the view never continues the original request itself; the
                // else branch loads it again through loadUrl instead.
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden and network images are unblocked; any lower value shows
                // the bar again, so it returns for each new page.
                if (newProgress == 100) {
                    view.getSettings().setBlockNetworkImage(false);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        initGoBack();

        strTitle = getIntent().getStringExtra("title");
        tvTitle.setText(strTitle);


        // onCreate already runs on the UI thread, so runOnUiThread runs this Runnable at once,
        // before the cookie sync below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(pageUrl);
            }
        });
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // onResume follows onCreate and every return to the foreground, so JavaScript is
            // re-enabled each time after onStop turns it off.
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * 销毁WebView
     */
    @Override
    protected void onDestroy() {
        try {
            // Nulling the field after destroy makes the null checks in onResume and onStop skip
            // the view; exceptions are only logged so super.onDestroy still runs.
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        super.onDestroy();
    }


}
