// Stand-in for Tooltip's dismiss listener (not served by any registry): told when the tooltip goes.
package com.tooltip;

public interface OnDismissListener {

    void onDismiss();
}
