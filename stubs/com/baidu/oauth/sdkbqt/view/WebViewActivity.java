// Stand-in for com.baidu.oauth.sdkbqt.view.WebViewActivity, the Baidu OAuth SDK's web page (not served; its field is
// obfuscated and kept as called): the web view it shows (c).
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    public WebView c;
}
