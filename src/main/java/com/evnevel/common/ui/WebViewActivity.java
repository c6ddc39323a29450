package com.evnevel.common.ui;

import com.evnevel.common.base.BaseActivity;

// SHELL: to be written by the start/profile issue.
public class WebViewActivity extends BaseActivity {
}
