/*
 * Base activity whose default click handling hides the soft keyboard for the tapped view.
 */
package com.evnevel.judgement.ui.activity;

import android.view.View;

import com.evnevel.common.base.BaseActivity;

public abstract class BaseJudgementActivity extends BaseActivity {

    protected void onViewClicked(View view) {
        hideKeyBoard(view);
    }
}
