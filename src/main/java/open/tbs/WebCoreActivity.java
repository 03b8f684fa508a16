/*
 * Shows a web page in a Tencent X5 WebView with a title bar, a back button and a load progress
 * bar. init finds the views and sets the title from the extra. It then enables JavaScript and
 * installs WebCoreClient for link handling, plus a chrome client that drives the progress bar and
 * the title. Last, it loads the url extra. The back key walks back through the page history before
 * it closes the screen, and onDestroy releases the WebView.
 */
package open.tbs;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 应用内网页（X5 WebView），由 WebCoreAction 打开：extra "url" 地址，"title" 标题
 */
public class WebCoreActivity extends BaseActivity {
    private TextView tvTitle;
    private ProgressBar pbBar;
    private WebView wvContent;

    @Override
    public void init() {
        tvTitle = findViewById(R.id.tv_title);
        pbBar = findViewById(R.id.pb_bar);
        wvContent = findViewById(R.id.wv_content);
        findViewById(R.id.llay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Kept final so the chrome client below can read it. An empty or absent title lets the
        // page's own titles take over later.
        final String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        pbBar.setMax(100);

        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wvContent.setWebViewClient(new WebCoreClient(this, wvContent));
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbBar.setProgress(newProgress);
                // The bar hides once a load reaches 100. It shows again when a new load reports
                // lower progress, for example 35 after a link is clicked.
                pbBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // 未指定标题时显示网页标题
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // The url is loaded only after both clients are installed, so the first page's progress,
        // title and link clicks already go through them.
        wvContent.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public int setLayout() {
        return R.layout.activity_web_core;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 网页可后退时先后退
        if (keyCode == KeyEvent.KEYCODE_BACK && wvContent != null && wvContent.canGoBack()) {
            wvContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Uses the same null check as onKeyDown, for the case where init never assigned the view.
        if (wvContent != null) {
            wvContent.destroy();
        }
        super.onDestroy();
    }
}
