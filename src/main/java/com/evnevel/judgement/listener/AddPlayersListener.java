/*
 * Callback from the add-players adapter, reporting a player removed at an index or dragged by its
 * view holder.
 */
package com.evnevel.judgement.listener;

import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.judgement.ui.adapter.AddPlayersAdapter;

public interface AddPlayersListener {

    void onRemove(JudgementGamePlayer player, int index);

    void onDrag(JudgementGamePlayer player, AddPlayersAdapter.ViewHolder viewHolder);
}
