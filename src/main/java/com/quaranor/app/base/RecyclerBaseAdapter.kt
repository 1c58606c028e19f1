package com.quaranor.app.base

import android.content.Context
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: holds the context and the row click listener that the
 * subclasses call when a row is tapped.
 */
abstract class RecyclerBaseAdapter<VH : RecyclerView.ViewHolder>(open var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnItemClickListener is called, so subclasses must check it before calling
     * onItemClick.
     */
    var itemClickListener: AdapterView.OnItemClickListener? = null

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        itemClickListener = listener
    }
}
