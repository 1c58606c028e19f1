/*
 * Shows one static page for each layout resource ID in items. Each position is its own view type,
 * so position n inflates items[n]. Binding does nothing because the pages carry no data.
 */
package com.quaranor.app.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OnboardingAdapter(private val items: List<Int>) :
    RecyclerView.Adapter<OnboardingAdapter.PageViewHolder>() {

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        /**
         * Passing false lets RecyclerView attach the view itself. For example, with items [a, b],
         * position 1 inflates b.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(items[viewType], parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The position is used as view type so onCreateViewHolder can pick the page layout from items
        return position
    }
}
