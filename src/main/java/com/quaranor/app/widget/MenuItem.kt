/*
 * Holds one menu entry's label, normal and checked icons, check state, and an optional action that
 * runs on click.
 */
package com.quaranor.app.widget

class MenuItem(
    var id: Int,
    var name: String = "",  // 菜单名称
    var isAttrResId: Boolean = false,
    var iconResId: Int = 0,  // 菜单正常icon
    var iconCheckedResId: Int = 0,  // 菜单选择icon
    var isCheckable: Boolean = false,  // 是否可保持选中
    var isChecked: Boolean = false,  // 是否被选择
    var runnable: Runnable? = null
)
