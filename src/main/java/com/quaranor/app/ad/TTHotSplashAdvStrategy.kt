/*
 * Decides whether a hot-start splash ad may appear over an activity and, if it may, shows one
 * inside a TTHotSplashAdvDialog. showRequirement gates the display. showHotSplashAdv builds the
 * dialog, and the dialog's container callback either requests a splash ad through EasyAdv or
 * closes at once. Skip, time over, click, timeout, error and ads-disabled all end the same way:
 * they dismiss the dialog held in ttHotSplashAdvDialog and call toMain to bring MainActivity
 * forward.
 */
package com.quaranor.app.ad

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.teltevia.easyadv.EasyAdv
import com.teltevia.easyadv.IHotSplashAdvStrategy
import com.teltevia.easyadv.SplashAdvListener
import com.quaranor.app.HotSplashActivity
import com.quaranor.app.MainActivity
import com.quaranor.util.ServerManager
import com.quaranor.util.SoundManagerUtils
import com.quaranor.util.getScreenHeight
import com.quaranor.util.getScreenWidth

class TTHotSplashAdvStrategy : IHotSplashAdvStrategy {

    /**
     * Holds the dialog that is currently showing. The ad listeners read this field rather than a
     * local, so it must be set before the dialog is shown.
     */
    var ttHotSplashAdvDialog: TTHotSplashAdvDialog? = null

    override fun getCodeId(): String {
        return ServerManager.adOpenUnitId
    }

    override fun showRequirement(activity: Activity): Boolean {
        // Returns true only when the activity is not HotSplashActivity, privacy status is true and
        // getFirstApp is true. Every other case returns false, and no ad is shown.
        if (activity !is HotSplashActivity && SoundManagerUtils.getPrivacyStatus(activity)){
            return SoundManagerUtils.getFirstApp(activity)
        }
        return false
    }

    private var lastShowTime : Long = 0
    override fun showHotSplashAdv(activity: Activity, codeId : String) {
        lastShowTime = System.currentTimeMillis()
        val dialog = TTHotSplashAdvDialog(activity, {
            container->
            if (ServerManager.isShowAd&&ServerManager.isShowOpenAd&& EasyAdv.isInitSdkSuccess()){
                EasyAdv.splashConfig()
                        .setCodeId(codeId)
                        .setActivity(activity)
                        .isHotSplash(true)
                        .setWidth(getScreenWidth(activity))
                        .setHeight(getScreenHeight(activity))
                        .setContainer(container)
                        .setSplashAdvListener(object : SplashAdvListener {
                            // Show and load events need no action here. Only the ending events
                            // close the dialog and navigate.
                            override fun onAdShow(codeId: String, splashView: View?, type: Int) {

                            }

                            override fun onAdSkip() {
                                ttHotSplashAdvDialog?.dismiss()
                                toMain(activity)
                            }

                            override fun onAdTimeOver() {
                                ttHotSplashAdvDialog?.dismiss()
                                toMain(activity)
                            }

                            override fun onSplashAdLoad(splashAd: CSJSplashAd?) {

                            }

                            override fun onAdClicked(splashView: View?, type: Int) {
                                ttHotSplashAdvDialog?.dismiss()
                                toMain(activity)
                            }

                            override fun onTimeout() {
                                ttHotSplashAdvDialog?.dismiss()
                                toMain(activity)
                            }

                            override fun onError(code: Int, message: String?) {
                                ttHotSplashAdvDialog?.dismiss()
                                toMain(activity)
                            }

                        })
                    .showSplashAdv()
            }else{
                ttHotSplashAdvDialog?.dismiss()
                toMain(activity)
            }
        }, {
        })
        // Assigned before show() so that any listener callback can dismiss this dialog through the
        // field.
        this.ttHotSplashAdvDialog = dialog
        dialog.show()
    }

    fun toMain(activity: Activity){
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task.
        // Activities above it are finished, and the intent arrives through onNewIntent instead of
        // creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)

    }
}
