// Stand-in for ScrollablePanel (a table that scrolls both ways, not served by any registry): a vertical
// scroll view around a horizontal one around a TableLayout, so the cells of a column share one width.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollablePanel extends ScrollView {

    private final TableLayout table;

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(table);
        addView(horizontal);
    }

    /** Rebuilds the table: one view holder created and bound for each cell the adapter gives. */
    public void setPanelAdapter(PanelAdapter adapter) {
        table.removeAllViews();
        for (int row = 0; row < adapter.getRowCount(); row++) {
            TableRow tableRow = new TableRow(getContext());
            for (int column = 0; column < adapter.getColumnCount(); column++) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(tableRow, adapter.getItemViewType(row, column));
                adapter.onBindViewHolder(holder, row, column);
                tableRow.addView(holder.itemView);
            }
            table.addView(tableRow);
        }
    }
}
