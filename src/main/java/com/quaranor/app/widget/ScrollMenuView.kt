/*
 * A horizontally scrolling row of MenuItemView children held in one inner LinearLayout. The
 * constructors read XML attributes for sizes, colours, column count, weight mode and check
 * behaviour. addMenus rebuilds the row from a list of MenuItem, so each child index equals the
 * item's list position. A tap highlights the item, either permanently or for 100 ms, then runs the
 * item's runnable and finally the OnMenuClickListener. showRedPoint and clearRedPoint address
 * children by that same position.
 */
package com.quaranor.app.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.quaranor.handclapping.R

/**
 * 可横向滚动的菜单
 */
class ScrollMenuView : HorizontalScrollView {
    /**
     * A value of 0 keeps each item's default text size; only values above 0 are applied.
     */
    private var textSize: Int = 0  // 菜单文本大小
    /**
     * When above 0, setWeightMode also turns on weight mode and copies this value to the inner
     * layout.
     */
    private var weightSum: Float = 0f  // 总权重，权重大小即占比
    /**
     * In weight mode each item gets weight 1 and width 0, so the items share the row width.
     */
    private var usingWeightMode: Boolean = false  // 是否使用权重模式
    /**
     * When there are more items than this, and there is no fixed width and no weight mode, item
     * widths are computed so that about this many fit on screen.
     */
    private var maxShowColumn: Int = MAX_COLUMNS  // 一屏最多显示item数量
    /**
     * Icon sizes are applied only when both are above 0; the WRAP_CONTENT default is negative and
     * is skipped.
     */
    private var iconWidth: Int  // 菜单图标宽度
    private var iconHeight: Int  // 菜单图标高度
    private var normalTextColor: Int  // 正常颜色
    private var checkedTextColor: Int  // 选择颜色
    /**
     * A value of 0 or less, including WRAP_CONTENT, allows calculateWidth to set the width.
     */
    private var menuWidth: Int  // 单个菜单宽度
    private var menuHeight: Int  // 单个菜单高度
    /**
     * A view-level switch: when on, taps on checkable items stay selected, and taps on other items
     * only flash.
     */
    private var isCheckable: Boolean = false  // 支持保持选中

    /**
     * The only child of the scroll view; menu positions are its child indices.
     */
    private var mChildLayout: LinearLayout? = null
    private var mOnMenuClickListener: OnMenuClickListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context, attributeSet)
    }

    /**
     * Runs before each secondary constructor body, so these defaults are in place before init
     * reads any attributes.
     */
    init {
        maxShowColumn = MAX_COLUMNS
        iconWidth = LayoutParams.WRAP_CONTENT
        iconHeight = LayoutParams.WRAP_CONTENT
        normalTextColor = Color.DKGRAY
        checkedTextColor = Color.BLACK
        menuWidth = LayoutParams.WRAP_CONTENT
        menuHeight = LayoutParams.WRAP_CONTENT
    }

    private fun init(context: Context, attrs: AttributeSet?) {

        var array: TypedArray? = null
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            if (attrs != null) {
                array = context.obtainStyledAttributes(attrs, R.styleable.ScrollMenuView)
                // weightSum is read here but weight mode is switched on later, by setWeightMode in
                // addMenusImpl.
                weightSum = array.getFloat(R.styleable.ScrollMenuView_smvWeightSum, 0f)
                usingWeightMode = array.getBoolean(R.styleable.ScrollMenuView_smvUsingWeightMode, false)
                maxShowColumn = array.getInt(R.styleable.ScrollMenuView_smvColumn, MAX_COLUMNS)
                isCheckable = array.getBoolean(R.styleable.ScrollMenuView_smvCheckable, false)
                iconWidth = array.getDimensionPixelSize(
                    R.styleable.ScrollMenuView_smvIconWidth,
                    LayoutParams.WRAP_CONTENT
                )
                iconHeight = array.getDimensionPixelSize(
                    R.styleable.ScrollMenuView_smvIconHeight,
                    LayoutParams.WRAP_CONTENT
                )

                textSize =
                    array.getDimensionPixelSize(R.styleable.ScrollMenuView_smvTextSize, 0)

                normalTextColor =
                    array.getColor(R.styleable.ScrollMenuView_smvNormalTextColor, Color.DKGRAY)

                checkedTextColor =
                    array.getColor(R.styleable.ScrollMenuView_smvCheckedTextColor, Color.BLACK)

                menuWidth = array.getDimensionPixelSize(
                    R.styleable.ScrollMenuView_smvMenuWidth,
                    LayoutParams.WRAP_CONTENT
                )

                menuHeight = array.getDimensionPixelSize(
                    R.styleable.ScrollMenuView_smvMenuHeight,
                    LayoutParams.WRAP_CONTENT
                )
            }
        } finally {
            array?.recycle()
        }

        // Stretches the inner layout to the viewport width so that weighted items fill the visible
        // width.
        isFillViewport = true
        mChildLayout = LinearLayout(context)
        mChildLayout?.orientation = LinearLayout.HORIZONTAL
        mChildLayout?.gravity = Gravity.CENTER_VERTICAL
        // FrameLayout params are used because HorizontalScrollView lays its child out as a
        // FrameLayout.
        mChildLayout?.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(mChildLayout)
    }

    /**
     * @param menuList   item的数据
     */
    private fun checkTabs(menuList: List<MenuItem>?) {
        if (menuList == null || menuList.isEmpty()) {
            // An empty list throws too; the message shows size 0, or null when the list itself is
            // null.
            throw NullPointerException("menu list is null or empty: ${menuList?.size}")
        }
    }

    /**
     * @param menuList   item的数据
     */
    fun addMenus(menuList: List<MenuItem>?) {
        checkTabs(menuList)
        // After checkTabs the list cannot be null; run only narrows its type for addMenusImpl.
        menuList?.run {
            addMenusImpl(this)
        }
    }

    /**
     * @param menuList   item的数据
     */
    private fun addMenusImpl(menuList: List<MenuItem>) {
        // Clearing first makes repeated calls replace the menu instead of adding to it.
        mChildLayout?.run { removeAllViews() }
        // Enables weight mode from the XML weightSum; a value of 0 leaves the mode unchanged.
        setWeightMode(weightSum)

        menuList.forEachIndexed { index, menu ->  // 循环创建item
            val itemView = MenuItemView(context)
            // Starts from the configured menu size; weight mode or calculateWidth may replace the
            // width.
            val layoutParams = LinearLayout.LayoutParams(menuWidth, menuHeight)
            if (usingWeightMode) {
                layoutParams.weight = 1f
                layoutParams.width = 0
            }
            if (iconWidth > 0 && iconHeight > 0) {
                itemView.setImageSize(iconWidth, iconHeight)
            }
            itemView.setTextColor(normalTextColor, checkedTextColor)
            itemView.setText(menu.name)
            itemView.setImageResource(menu.isAttrResId, menu.iconResId, menu.iconCheckedResId)
            if (textSize > 0) {
                itemView.setTextSizePixel(textSize.toFloat())
            }

            // Sets a transparent background.
            itemView.setBackgroundColor(0)
            itemView.setOnClickListener {
                // When the item is not clickable the highlight is skipped, but the item's runnable
                // and the listener still fire.
                if (it.isClickable) {
                    if (isCheckable) { // 支持保持选中
                        if (menu.isCheckable) {
                            menu.isChecked = true
                            // Checks this item and unchecks every other child.
                            setCheckedDisplayedItemImpl(index)
                        } else {
                            menu.isChecked = false
                            setDisplayedItemImpl(index)
                            // Shows the item as checked for 100 ms, then unchecks it, so it gives
                            // only a brief highlight.
                            handler.postDelayed(
                                { setNotDisplayedItemImpl(index) }, 100
                            )
                        }
                    } else {    // 不支持保持选中，短暂高亮后恢复
                        setDisplayedItemImpl(index)
                        handler.postDelayed(
                            { setNotDisplayedItemImpl(index) }, 100
                        )
                    }
                }
                // The runnable runs before the listener, for every tap.
                menu.runnable?.run()
                mOnMenuClickListener?.onMenuClicked(menu, index)
            }

            // Runs after the weight-mode assignment, but it does nothing in weight mode.
            calculateWidth(menuList.size, layoutParams)
            itemView.layoutParams = layoutParams //  设置该item的布局
            mChildLayout?.addView(itemView) // 将改item布局 添加到 主上。

        }
    }

    /**
     * @param menuCount   item个数
     * @param lp     为item设置宽度大小
     */
    private fun calculateWidth(menuCount: Int, lp: LinearLayout.LayoutParams) {
        if (needCalculateWidth(menuCount)) {
            // 均分屏幕宽度
            val rowWidth = mChildLayout?.run { measuredWidth } ?: 0
            if (rowWidth > 0) {
                // Takes one eighth of the row width off before dividing. Example: a row of 1080
                // with 4 columns gives (1080 - 135) / 4 = 236 per item.
                lp.width = (rowWidth - (rowWidth / 4 / 2)) / maxShowColumn
            }
        }
    }

    /**
     * @param menuCount   item个数
     */
    private fun needCalculateWidth(menuCount: Int): Boolean {
        // All three must hold: more items than columns, no weight mode, and no positive menuWidth.
        return menuCount > maxShowColumn && !usingWeightMode && menuWidth <= 0
    }

    /**
     * Checks only the child at the given position and leaves all others as they are; a position
     * out of range does nothing.
     */
    private fun setDisplayedItemImpl(position: Int) {
        val childCount = mChildLayout?.run { childCount } ?: 0
        for (i in 0 until childCount) {
            if (position != i) {
                continue
            }
            val view = mChildLayout?.run { getChildAt(position) }
            if (view is MenuItemView) {
                view.setChecked(true)
            }
            break
        }
    }

    /**
     * Unchecks only the child at the given position; a position out of range does nothing.
     */
    private fun setNotDisplayedItemImpl(position: Int) {
        val childCount = mChildLayout?.run { childCount } ?: 0
        for (i in 0 until childCount) {
            if (i != position) {
                continue
            }
            val view = mChildLayout?.run { getChildAt(position) }
            if (view is MenuItemView) {
                view.setChecked(false)
            }
            break
        }
    }

    /**
     * A position out of range leaves every child unchecked.
     */
    private fun setCheckedDisplayedItemImpl(position: Int) {
        val childCount = mChildLayout?.run { childCount } ?: 0
        for (i in 0 until childCount) {
            val view = mChildLayout?.run { getChildAt(i) }
            if (view is MenuItemView) {
                view.setChecked(position == i)
            }
        }
    }

    fun setOnMenuClickListener(listener: OnMenuClickListener?) {
        mOnMenuClickListener = listener
    }

    interface OnMenuClickListener {
        fun onMenuClicked(menu: MenuItem, position: Int)
    }

    /**
     * A position outside the current children is ignored.
     */
    fun showRedPoint(position: Int) {
        val childCount = mChildLayout?.run { childCount } ?: 0
        if (position < 0 || position >= childCount) {
            return
        }
        val view = mChildLayout?.run { getChildAt(position) }
        if (view is MenuItemView) {
            view.showRedPoint()
        }
    }

    fun clearRedPoint(position: Int) {
        val childCount = mChildLayout?.run { childCount } ?: 0
        if (position < 0 || position >= childCount) {
            return
        }
        val view = mChildLayout?.run { getChildAt(position) }
        if (view is MenuItemView) {
            view.clearRedPoint()
        }
    }

    /**
     * A value of 0 or less is ignored, so this method never turns weight mode off. Because the
     * inner layout gets weightSum, weightSum 5 with three weight-1 items fills only 3/5 of the
     * row.
     */
    fun setWeightMode(weightSum: Float) {
        if (weightSum > 0) {
            this.weightSum = weightSum
            this.usingWeightMode = true
            mChildLayout?.run { this.weightSum = weightSum }
        }
    }

    companion object {
        /**
         * The default for maxShowColumn when no smvColumn attribute is given.
         */
        private const val MAX_COLUMNS = 4
    }

}
