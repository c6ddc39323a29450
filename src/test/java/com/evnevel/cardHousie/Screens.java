package com.evnevel.cardHousie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evnevel.R;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.housie.ui.dialog.CustomDialog;

/** Shared steps of the Card Housie screen tests. */
final class Screens {

    private Screens() {
    }

    static CardHousieGame game(String name, int deck, String cards, int declared, long priceId, String custom) {
        CardHousieGame game = new CardHousieGame(4L, name, deck, "Jan 01, 2026", "08:00 PM", cards, declared, priceId, custom);
        game.save();
        return game;
    }

    /** Clicks the view, then runs the main looper so ButterKnife takes the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Checks the shared confirmation dialog's message, then taps Yes or No. */
    static String answer(FragmentActivity activity, boolean yes) {
        View view = dialog(activity, CustomDialog.class, CustomDialog.class.getName()).getView();
        String message = text(view, R.id.tv_dialog_msg);
        click(view.findViewById(yes ? R.id.tv_positive_button : R.id.tv_negative_button));
        return message;
    }
}
