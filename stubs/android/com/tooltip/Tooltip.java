// Stand-in for Tooltip (a popup hint beside a view, not served by any registry): a PopupWindow with the
// text on the gravity's side of the anchor (below it when that side has no room), kept on the screen, in
// the colours given.
package com.tooltip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;

public final class Tooltip {

    private Tooltip() {
    }

    public static class Builder {

        private final View anchor;
        private int backgroundColor = Color.DKGRAY, textColor = Color.WHITE, gravity = Gravity.BOTTOM, text;
        private boolean cancelable, dismissOnClick;
        private OnDismissListener onDismissListener;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /** Cancelable: a touch outside dismisses it. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Gravity.START, END, TOP or BOTTOM: the anchor's side it shows on. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public Builder setText(@StringRes int text) {
            this.text = text;
            return this;
        }

        /** Shows the popup beside the anchor. */
        public void show() {
            TextView view = new TextView(anchor.getContext());
            int pad = Math.round(8 * anchor.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setText(text);
            view.setTextColor(textColor);
            view.measure(View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
            PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            popup.setOutsideTouchable(cancelable);
            if (dismissOnClick) {
                view.setOnClickListener(v -> popup.dismiss());
            }
            popup.setOnDismissListener(() -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            });
            int[] at = new int[2];
            anchor.getLocationOnScreen(at);
            View screen = anchor.getRootView();
            int x = at[0] + (anchor.getWidth() - w) / 2, y = at[1] + (anchor.getHeight() - h) / 2;
            int side = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection());
            // With no room on the asked side, it shows below the anchor instead.
            if (side == Gravity.LEFT && at[0] < w || side == Gravity.TOP && at[1] < h
                    || side == Gravity.RIGHT && at[0] + anchor.getWidth() + w > screen.getWidth()) {
                side = Gravity.BOTTOM;
            }
            switch (side) {
                case Gravity.LEFT: x = at[0] - w; break;
                case Gravity.RIGHT: x = at[0] + anchor.getWidth(); break;
                case Gravity.TOP: y = at[1] - h; break;
                default: y = at[1] + anchor.getHeight(); break;
            }
            // Pulled inside the screen's edges.
            x = Math.max(0, Math.min(x, screen.getWidth() - w));
            y = Math.max(0, Math.min(y, screen.getHeight() - h));
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }
}
