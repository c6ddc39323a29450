package com.evnevel.common.util.common;

/**
 * Tells a screen which row of a list was tapped.
 */
public interface ItemClickListener<T> {

    void onItemClick(T item, int position);
}
