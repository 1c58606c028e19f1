/*
 * A callback that reports a clicked item's position together with its data object of type T.
 */
package com.quaranor.app.widget

interface OnItemClickListener<T> {
    fun onItemClick(position: Int, bean: T)
}
