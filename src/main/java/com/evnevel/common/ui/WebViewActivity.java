package com.evnevel.common.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnevel.R;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.housie.ui.activity.MainActivity;

/**
 * Shows the about page ({@link MainActivity#ABOUT_URL}) in a WebView; its links open in the same view.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MainActivity.ABOUT_URL);
    }
}
