/*
 * Replacement for AutoSize's global screen adaptation, which no registry serves: it sets the
 * density of the activity and of the application so that the screen width equals the design
 * width, in dp, that the manifest gives as the meta-data "design_width_in_dp".
 */
package me.jessyan.autosize

import android.app.Activity
import android.content.pm.PackageManager

object AutoSize {
    private const val DESIGN_WIDTH_IN_DP = "design_width_in_dp"

    @JvmStatic
    fun autoConvertDensityOfGlobal(activity: Activity) {
        val application = activity.application
        val metaData = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        val designWidth = metaData?.getInt(DESIGN_WIDTH_IN_DP) ?: 0
        if (designWidth <= 0) return
        // E.g. 1080 px across a 360 dp design gives a density of 3, so 1 dp is 3 px.
        val density = application.resources.displayMetrics.widthPixels.toFloat() / designWidth
        for (metrics in listOf(application.resources.displayMetrics, activity.resources.displayMetrics)) {
            // The user's font scale is kept.
            metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density)
            metrics.density = density
            metrics.densityDpi = (density * 160).toInt()
        }
    }
}
