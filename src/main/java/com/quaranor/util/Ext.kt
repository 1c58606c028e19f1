/*
 * Helpers for views and device info: a vertical gradient shader for text, the installed version
 * name, and the screen width and height in pixels.
 */
package com.quaranor.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView

fun TextView.setVerticalGradientTextColor(colors: IntArray) {
    // The height is read when this is called, so before layout it is 0 and the gradient spans no
    // distance.
    val height = this.height.toFloat()
    val shader = LinearGradient(
        0f, 0f,  // 起点坐标 (x, y)
        0f, height,  // 终点坐标 (x, y)，方向为垂直
        colors,
        null,
        Shader.TileMode.CLAMP
    )
    this.paint.shader = shader
}
/**
 * Returns null, after printing the stack trace, when the package lookup fails.
 */
fun Context.versionName(): String? {
    return try {
        val packageInfo: PackageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
}
fun getScreenWidth(context: Context): Int =
    context.resources.displayMetrics.widthPixels

/**
 * Real metrics cover the whole display, including system bars, unlike the resource metrics used
 * for the width.
 */
fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
