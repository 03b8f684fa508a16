package open.tbs;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebViewClient: links open inside the same WebView instead of an outside browser.
 */
public class WebCoreClient extends WebViewClient {
    /**
     * The context and WebView are those of the page host; every WebView this client is set on
     * handles its own link clicks.
     */
    public WebCoreClient(Context mContext, WebView mWebView) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
