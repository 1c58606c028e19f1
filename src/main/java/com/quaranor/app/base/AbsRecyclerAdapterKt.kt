/*
 * Backs a RecyclerView with a mutable list, turning each row into an ItemHolder that passes the
 * view, the item and its position to the init lambda. It can also append one footer row that shows
 * load-more state. getItemCount and getItemViewType agree on that footer: it exists only while
 * load-more is enabled and canLoadMore holds, and it always takes the last position. The
 * setLoading methods store a state and redraw, and onBindViewHolder passes that state, or a custom
 * footer text once set, to the footer holder. The footer click listener must be set before the
 * footer holder is created, and the extra footer view before it is bound.
 */
package com.quaranor.app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class AbsRecyclerAdapterKt<T>(
    override var context: Context,
    @LayoutRes private val layoutId: Int = 0,
    private var items: MutableList<T>,

    open var init: (View, item: T, position: Int) -> Unit
) : RecyclerBaseAdapter<AbsRecyclerAdapterKt.ItemHolder<in T>>(context) {
    private var footerState: Int = 0

    /**
     * Once non-null, this text replaces the load-state display on every footer bind; a later
     * setFooterText(null) leaves it in place.
     */
    private var newFooterText: String? = null
    private var isLoadMoreEnable: Boolean = false

    companion object {
        const val FOOTER = 99999
        const val MIN_COUNT = 10
    }

    /**
     * Example: with 12 items, load-more enabled and a minimum of 10, this returns 13 and position
     * 12 is the footer; with 8 items it returns 8 and no footer appears.
     */
    override fun getItemCount(): Int {
        if (isLoadMoreEnable && canLoadMore()) {
            return items.size + 1
        } else {
            return items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FOOTER) {
            // Kept so setFooterText can reach the most recently created footer; the click listener
            // is attached only here, so a listener set later reaches only footers created
            // afterwards.
            footerViewHolder = FooterViewHolder(context)

            if (null != listener) {
                footerViewHolder?.footerView?.setOnClickListener(listener)
            }
            return footerViewHolder ?: FooterViewHolder(context)
        }
        return ItemHolder(
            LayoutInflater.from(context)
                .inflate(if (layoutId == 0) getLayoutIdByViewType(viewType) else layoutId, parent, false),
            init)
    }

    @LayoutRes
    open fun getLayoutIdByViewType(viewType: Int): Int {
        return layoutId
    }

    fun setList(dataList: List<T>) {
        // Copied first, so the adapter's own list can be passed back in.
        val newItems = ArrayList(dataList)
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    val list: List<T>
        get() = items

    open fun appendList(dataList: List<T>) {
        items.addAll(dataList)
        notifyDataSetChanged()
    }
    fun append(newData: T) {
        items.add(newData)
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for any position outside the data, including the footer
     * position.
     */
    fun getItem(position: Int) : T? {
        return if (position in 0 until items.size) items[position] else null
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == FOOTER) {
            val footerHolder = holder as FooterViewHolder
            if (newFooterText == null) footerHolder.setLoadState(footerState) else footerHolder.footerView?.text = newFooterText
            // The child-count check stops the extra view from being added again on rebinds once
            // the footer layout holds two children.
            if (otherFooterView != null && footerHolder.footerLayout.childCount < 2) {
                footerHolder.addOtherFooterView(otherFooterView!!)
            }
        } else {
            holder as ItemHolder<T>
            holder.bind(items[position], position)
            // The listener is replaced on every bind and captures the position as it was at bind
            // time.
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(null, it, position, getItemId(position))
            }
        }
    }

    /**
     * Final so the footer check cannot be bypassed; subclasses supply their own types through
     * getItemViewTypeImpl, which must not return FOOTER or rows would be cast to the footer
     * holder.
     */
    @CallSuper
    final override fun getItemViewType(position: Int): Int {
        //position + 1 == getItemCount 这句话就是当前布局是不是进入最后一个item
        //isLoadMoreEnable 是否需要加载尾部的布局
        //canLoadMore true可以加载尾部，否则不能加载  
        return if (position + 1 == itemCount && isLoadMoreEnable && canLoadMore())
            FOOTER
        else
            getItemViewTypeImpl(position)
    }

    private var canLoadMoreMinCount = MIN_COUNT

    /**
     * Uses getDataCount, which a subclass may override, while getItemCount still adds the footer
     * on top of items.size.
     */
    open fun canLoadMore(): Boolean {
        return getDataCount() >= canLoadMoreMinCount
    }

    open fun getDataCount(): Int {
        return items.size
    }

    open fun setLoadMoreEnable(enable: Boolean) {
        this.isLoadMoreEnable = enable
    }

    private fun setLoadState(state: Int) {
        this.footerState = state
        notifyDataSetChanged()
    }

    open fun setLoadingMore() {
        setLoadState(FooterViewHolder.LOADING)
    }

    open fun setLoadingComplete() {
        setLoadState(FooterViewHolder.COMPLETE)
    }

    open fun setLoadingNothing() {
        setLoadState(FooterViewHolder.COMPLETE)
    }

    fun setLoadingEnd() {
        setLoadState(FooterViewHolder.END)
    }

    /**
     * Values of 5 or less fall back to MIN_COUNT: 3 gives 10, while 8 is kept as 8.
     */
    fun setCanLoadMoreMinCount(minCount: Int) {
        if (minCount <= 5) {
            this.canLoadMoreMinCount = MIN_COUNT
        } else {
            this.canLoadMoreMinCount = minCount
        }
    }

    fun getCanLoadMoreMinCount(): Int {
        return canLoadMoreMinCount
    }

    /**
     * With isConst false the value is stored as given, so 3 stays 3; a call with one argument
     * resolves to the overload above, not to this one.
     */
    fun setCanLoadMoreMinCount(minCount: Int, isConst: Boolean = true) {
        if (isConst) {
            this.setCanLoadMoreMinCount(minCount)
        } else {
            this.canLoadMoreMinCount = minCount
        }
    }

    private var footerViewHolder: FooterViewHolder? = null//底部视图的填充器 ,帮助类

    /**
     * Visibility changes reach only a footer that has already been created; a null hides it but
     * keeps any earlier text.
     */
    fun setFooterText(text: String?) {
        if (text == null) {
            footerViewHolder?.footerView?.visibility = View.GONE
        } else {
            footerViewHolder?.footerView?.visibility = View.VISIBLE
            newFooterText = text
        }
    }

    private var otherFooterView: View? = null

    fun addFooterOtherView(view: View) {
        otherFooterView = view
    }

    private var listener: View.OnClickListener? = null

    open fun setOnFooterClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    open fun getItemViewTypeImpl(position: Int): Int {
        return 0
    }

    class ItemHolder<T>(val view: View, val init: (View, item: T, position: Int) -> Unit) : RecyclerView.ViewHolder(view) {


        fun bind(
            item: T, position: Int
        ) {
            init.invoke(view, item, position)
        }
    }
}
