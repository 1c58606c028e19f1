/*
 * Gives a RecyclerView the same footer and load-more scheme as the list adapter, but its rows come
 * from a mutable map. Position p binds the p-th entry in the map's iteration order, and the init
 * lambda receives that entry's key, value and position. The footer appears only while load-more is
 * enabled and the entry count reaches canLoadMoreMinCount, and it is always placed after the last
 * entry. Load-state setters store a state and redraw; onBindViewHolder shows that state or a
 * custom text. The footer listener is attached only when the footer holder is created, so it must
 * be set before that happens.
 */
package com.quaranor.app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class AbsRecyclerAdapterMapKt<K, V>(
    override var context: Context,
    @LayoutRes private val layoutId: Int = 0,
    private var items: MutableMap<K, V>,

    open var init: (View, key: K, value: V, position: Int) -> Unit
) : RecyclerBaseAdapter<AbsRecyclerAdapterMapKt.ItemHolder<in K, in V>>(context) {
    private var footerState: Int = 0

    private var newFooterText: String? = null
    private var isLoadMoreEnable: Boolean = false

    companion object {
        const val FOOTER = 99999
        const val MIN_COUNT = 10
    }

    /**
     * Example: with 15 entries, load-more enabled and a minimum of 10, this returns 16 and
     * position 15 is the footer; with 4 entries it returns 4.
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
            // Kept so setFooterText can reach the latest footer; a listener set after this point
            // misses footers that already exist.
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

    /**
     * Clears the backing map and then copies the entries in, so the row order follows the backing
     * map's own iteration order, which need not match dataMap's.
     */
    fun setMap(dataMap: Map<K, V>) {
        items.clear()
        items.putAll(dataMap)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing map; changes made through it appear in the list only after a notify
     * call.
     */
    fun getMap(): Map<K, V> {
        return items
    }

    /**
     * Keys that are already present get the new value without adding rows, so the row count rises
     * only by the number of new keys.
     */
    open fun appendMap(dataMap: Map<K, V>) {
        items.putAll(dataMap)
        notifyDataSetChanged()
    }
    fun append(key: K, value: V) {
        items.put(key, value)
        notifyDataSetChanged()
    }

    /**
     * Looks up by key, not by position; returns null both for an absent key and for a key mapped
     * to null.
     */
    fun getItem(key: K) : V? {
        return items.get(key)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == FOOTER) {
            val footerHolder = holder as FooterViewHolder
            if (newFooterText == null) footerHolder.setLoadState(footerState) else footerHolder.footerView?.text = newFooterText
            // Attaches the extra view only while the footer layout has fewer than two children, so
            // rebinds do not add it again.
            if (otherFooterView != null && footerHolder.footerLayout.childCount < 2) {
                footerHolder.addOtherFooterView(otherFooterView!!)
            }
        } else {
            holder as ItemHolder<K, V>
            // elementAt walks the entry set from its start on every bind, so the cost grows with
            // the position; a LinkedHashMap gives insertion order.
            val entry = items.entries.elementAt(position)
            holder.bind(entry.key, entry.value, position)
            // Reassigned on each bind; the lambda uses the position captured at bind time.
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(null, it, position, getItemId(position))
            }
        }
    }


    /**
     * Final so the footer stays last; subclass row types go through getItemViewTypeImpl and must
     * differ from FOOTER.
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
     * Based on getDataCount, which a subclass can redefine, while the footer row is still counted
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
     * Values of 5 or less become MIN_COUNT: 2 gives 10, while 12 gives 12.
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
     * With isConst false any value is stored unchanged, including values of 5 or less;
     * one-argument calls go to the overload above.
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
     * A null hides only an already created footer view and leaves earlier text stored for later
     * binds.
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

    class ItemHolder<K, V>(val view: View, val init: (View, key: K, value: V, position: Int) -> Unit) : RecyclerView.ViewHolder(view) {


        fun bind(key: K, value: V, position: Int
        ) {
            init.invoke(view, key, value, position)
        }
    }
}
