/*
 * Binds AddPriceActivity's view fields by ID and connects its three clickable views to
 * onViewClicked; ButterKnife.bind hands back an object of this kind. The constructor looks up each
 * required view under the given root and fails at once if an ID is missing or the view has another
 * type. unbind clears those fields and listeners, and works only once.
 */
package com.evnevel.housie.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class AddPriceActivity_ViewBinding implements Unbinder {
    private AddPriceActivity target;

    /**
     * These three views are kept so unbind can detach their click listeners.
     */
    private View ivAddPriceView;
    private View tvCancelView;
    private View tvStartGameView;

    @UiThread
    public AddPriceActivity_ViewBinding(AddPriceActivity target) {
        // Uses the window's decor view as the root, so any ID in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPriceActivity_ViewBinding(final AddPriceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of another class; the string names the field in that
        // error message.
        target.etGameName = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'etGameName'", CustomEditText.class);
        target.etGamePlayers = Utils.findRequiredViewAsType(source, R.id.et_game_players, "field 'etGamePlayers'", CustomEditText.class);
        target.etGameAmount = Utils.findRequiredViewAsType(source, R.id.et_game_amount, "field 'etGameAmount'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_price, "field 'ivAddPrice' and method 'onViewClicked'");
        target.ivAddPrice = Utils.castView(view, R.id.iv_add_price, "field 'ivAddPrice'", AppCompatImageView.class);
        ivAddPriceView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so one quick double tap can't open two dialogs or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_price, "field 'tvNoPrice'", CustomTextView.class);
        target.rvAddPriceShow = Utils.findRequiredViewAsType(source, R.id.rv_add_price, "field 'rvAddPriceShow'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_game, "field 'tvStartGame' and method 'onViewClicked'");
        target.tvStartGame = Utils.castView(view, R.id.tv_start_game, "field 'tvStartGame'", CustomTextView.class);
        tvStartGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        AddPriceActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etGameName = null;
        target.etGamePlayers = null;
        target.etGameAmount = null;
        target.ivAddPrice = null;
        target.tvNoPrice = null;
        target.rvAddPriceShow = null;
        target.tvCancel = null;
        target.tvStartGame = null;
        target.adView = null;

        // Clearing the listeners stops the views from keeping references back to the activity.
        ivAddPriceView.setOnClickListener(null);
        ivAddPriceView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvStartGameView.setOnClickListener(null);
        tvStartGameView = null;
    }
}
