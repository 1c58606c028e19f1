package com.quaranor.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object IntentUtils {
    /**
     * Opens the system's application details settings screen for the given package, built as a
     * package: URI.
     */
    fun openAppPermissionSettings(context: Context, packageName: String) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        context.startActivity(intent)
    }

    fun openAppDetail(mActivity: Activity) {
        // Takes the text after the last dot, so a version name of 1.0.2.xiaomi gives xiaomi. A
        // null version name, or a suffix matching no branch, opens nothing. The yyb suffix maps to
        // the tencent store.
        var flag = mActivity.versionName()?.substringAfterLast(".")
        flag?.let {
            when (it) {
                "huawei" -> {
                    openAppStoreForReview(mActivity,"huawei")
                }
                "lenovo" -> {
                    openAppStoreForReview(mActivity,"lenovo")
                }
                "xiaomi" -> {
                    openAppStoreForReview(mActivity,"xiaomi")
                }
                "360" -> {
                    openAppStoreForReview(mActivity,"360")
                }
                "yyb" -> {
                    openAppStoreForReview(mActivity,"tencent")
                }
                "oppo" -> {
                    openAppStoreForReview(mActivity,"oppo")
                }
                "vivo" -> {
                    openAppStoreForReview(mActivity,"vivo")
                }
                "baidu" -> {
                    openAppStoreForReview(mActivity,"baidu")
                }
                "honor" -> {
                    openAppStoreForReview(mActivity,"honor")
                }
                else->{}
            }
        }
    }
    fun openAppStoreForReview(context: Context,store: String) {
        // Only six stores get a web fallback; for huawei, oppo and vivo the link stays empty.
        var appLink:String = ""
        when(store){
            "lenovo"->{
                appLink = "https://www.lenovomm.com/appinfo/$B_NAME"
            }
            "xiaomi"->{
                appLink = "https://app.mi.com/details?id=$B_NAME"
            }
            "360"->{
                appLink = "https://zhushou.360.cn/detail/index/soft_id/$B_NAME"
            }
            "tencent"->{
                appLink = "https://a.app.qq.com/o/simple.jsp?pkgname=$B_NAME"
            }
            "baidu"->{
                appLink = "https://shouji.baidu.com/software/item?docid=$B_NAME"
            }
            "honor"->{
                appLink = "https://app.hihonor.com/appdetails?id=$B_NAME"
            }
            else ->{
                appLink = ""
            }
        }
        // The same market URI for B_NAME is used for every store; only the target package differs.
        val intentDetail = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$B_NAME")
        }
        // setPackage limits the intent to that store's app. An unlisted store name leaves the
        // intent open to any app handling market links.
        when(store){
            "huawei"->{
                intentDetail.setPackage("com.huawei.appmarket")
            }
            "lenovo"->{
                intentDetail.setPackage("com.lenovo.leos.appstore")
            }
            "xiaomi"->{
                intentDetail.setPackage("com.xiaomi.market")
            }
            "360"->{
                intentDetail.setPackage("com.qihoo.appstore")
            }
            "tencent"->{
                intentDetail.setPackage("com.tencent.android.qqdownloader")
            }
            "oppo"->{
                intentDetail.setPackage("com.oppo.market")
            }
            "vivo"->{
                intentDetail.setPackage("com.bbk.appstore")
            }
            "baidu"->{
                intentDetail.setPackage("com.baidu.appsearch")
            }
            "honor"->{
                intentDetail.setPackage("com.hihonor.appmarket")
            }
        }
        // If starting the store app throws, for example because it is not installed, the web link
        // is tried instead. With an empty link nothing else happens.
        try {
            context.startActivity(intentDetail)
        } catch (e: Exception) {
            if (appLink.isNotEmpty()){
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(appLink)
                }
                context.startActivity(intent)
            }
        }
    }
    /**
     * Package id placed into every market and web link above.
     */
    const val B_NAME = "com.quaranor.handclapping"
}
