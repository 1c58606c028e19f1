/*
 * Starts the app by asking for privacy consent, loading ad settings, showing a banner and a splash
 * ad, and then opening MainActivity or OnboardingActivity. The flow is initView, then launcher,
 * then checkPrivacyProtocol. If consent is already stored, doLauncher runs at once; if not, the
 * dialog's callback either starts the SDKs and runs doLauncher or finishes the activity.
 * doLauncher starts the remote config fetch and a two-second timer at the same time. When the
 * timer ends, the splash decision reads the ServerManager flags as they stand at that moment,
 * whether or not the fetch has finished.
 */
package com.quaranor.app

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.teltevia.easyadv.EasyAdv
import com.teltevia.easyadv.SplashAdvListener
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.quaranor.app.ad.AppAdConfig
import com.quaranor.app.base.BaseActivity
import com.quaranor.app.base.SimpleApplication
import com.quaranor.app.widget.Callback
import com.quaranor.app.widget.PrivacyDialog
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.ActivityLauncherBinding
import com.quaranor.util.AppAdConfigUtils
import com.quaranor.util.JsonUtil
import com.quaranor.util.LogUtils
import com.quaranor.util.ServerManager
import com.quaranor.util.SoundManagerUtils
import com.quaranor.util.UIUtils
import com.quaranor.util.getScreenHeight
import com.quaranor.util.getScreenWidth
import com.quaranor.util.versionName

class LauncherActivity : BaseActivity() {
    private var binding: ActivityLauncherBinding? = null
    /**
     * Kept in a field so that onDestroy can cancel it and loadSplashAd does not run for a
     * destroyed activity.
     */
    private var mTimer: CountDownTimer? = null


    override fun getLayoutResource(): Int {
        return R.layout.activity_launcher
    }

    override fun setContentView(layoutResID: Int) {
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun initView() {
        launcher()
    }

    /**
     * callBack runs once on every path: a parsed config, an empty or bad value, or a failed fetch.
     * So the banner step always gets a chance to run. The 0 passed to fetch is the fetch interval.
     */
    private fun getServerConfig(callBack: () -> Unit) {
        AGConnectConfig.getInstance().fetch(0).addOnSuccessListener { config ->
            // An empty or unparsable value goes on with the saved config, as a failed fetch does.
            val adConfig = runCatching {
                JsonUtil.jsonToBean(config.getValueAsString("AdConfig"), AppAdConfig::class.java)
            }.getOrNull() ?: return@addOnSuccessListener callBack()
            // Saved so that launcher() on the next start copies this config before any fetch.
            AppAdConfigUtils.saveAppAdConfig(mActivity, adConfig)
            ServerManager.appAdConfig.copy(adConfig)
            // Ads are turned off when isReviewVersion returns true for the running versionName.
            ServerManager.isShowAd = !adConfig.isReviewVersion(mActivity.versionName())
            callBack()
        }.addOnFailureListener {
            callBack()
        }
    }

    private fun goToActivity() {
        // If getFirstApp returns true the app opens MainActivity; otherwise it opens
        // OnboardingActivity.
        if (SoundManagerUtils.getFirstApp(this)) {
            startActivity(
                Intent(
                    mActivity, MainActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    mActivity, OnboardingActivity::class.java
                )
            )
        }
        // Finishing removes the launcher from the back stack.
        finish()
    }

    private fun loadSplashAd() {
        // Both flags must be true; otherwise navigation happens straight away and no ad is
        // requested.
        if (ServerManager.isShowAd && ServerManager.isShowOpenAd) {
            // Here a click does not navigate. Only a timeout, an error, a skip or the end of the
            // ad's time moves on.
            EasyAdv.splashConfig().setCodeId(ServerManager.adOpenUnitId).setActivity(this)
                .lifecycle(this).scope(lifecycleScope).setWidth(getScreenWidth(mActivity))
                .setHeight(getScreenHeight(mActivity)).setContainer(binding?.splashContainer)
                .setSplashAdvListener(object : SplashAdvListener {
                    override fun onSplashAdLoad(splashAd: CSJSplashAd?) {

                    }

                    override fun onTimeout() {
                        goToActivity()
                    }

                    override fun onError(code: Int, message: String?) {
                        goToActivity()
                    }

                    override fun onAdClicked(view: View?, type: Int) {

                    }

                    override fun onAdShow(codeId: String, view: View?, type: Int) {

                    }

                    override fun onAdSkip() {
                        goToActivity()
                    }

                    override fun onAdTimeOver() {
                        goToActivity()
                    }
                }).showSplashAdv()
        } else {
            goToActivity()
        }
    }

    private fun loadBannerAD() {
        // The banner has a fixed size of 320 by 50 and uses the height-50 unit id.
        if (ServerManager.isShowAd && ServerManager.isShowBanner) {
            EasyAdv.bannerConfig().setCodeId(ServerManager.adBannerHeight50UnitId)
                .setActivity(this)
                .lifecycle(this)
                .setContainer(binding?.adContentLayout)
                .setWidth(320)
                .setHeight(50)
                .showBannerAdv()
        }
    }

    private fun launcher() {
        // The saved config is copied first, so the ad flags have values even if the remote fetch
        // is slow or fails.
        ServerManager.appAdConfig.copy(AppAdConfigUtils.getAppAdConfig(mActivity))
        // Returns true only when consent is already stored. When it returns false, the dialog
        // shows, and doLauncher and checkAndInitSDKs run later from the callback with code 0.
        if (checkPrivacyProtocol(this) { code, _ ->
                if (code == 0) {
                    SimpleApplication.app.checkAndInitSDKs()
                    doLauncher()
                } else {
                    finish()
                }
            }) {
            doLauncher()
        }
    }

    private fun doLauncher() {
        getServerConfig {
            loadBannerAD()
        }
        // The timer runs for 2000 ms and ticks every 1000 ms; a tick only logs. For example, if
        // the fetch answers after 2.5 s, the splash decision at 2 s uses the saved config, but the
        // banner still loads when the fetch answers.
        mTimer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.DEBUG.i(TAG, "millisUntilFinished=$millisUntilFinished")
            }

            override fun onFinish() {
                loadSplashAd()
            }
        }
        mTimer?.start()
    }

    override fun initData() {

    }

    private fun checkPrivacyProtocol(context: Context, callback: Callback): Boolean {
        if (!SoundManagerUtils.getPrivacyStatus(context)) {
            showPrivacyDialog(context, callback)
            return false
        }
        return true
    }

    /**
     * 显示隐私协议弹窗
     *
     * @param context Context
     */
    private fun showPrivacyDialog(context: Context, callback: Callback?) {
        PrivacyDialog(this).setOnPrivacyClickListener(object : PrivacyDialog.PrivacyClickListener {
            override fun onClickProtocol(name: String) {
                // The dialog sends "0" for the service terms and "1" for the privacy page. Any
                // other name is ignored.
                if (name == "0") {
                    // The string resource, with those two bracket characters removed, is passed to
                    // ProtocolActivity as its url argument.
                    val url = UIUtils.getString(context, R.string.service_protocol)
                        .replace("\u300a", "").replace("\u300b", "")
                    ProtocolActivity.start(
                        this@LauncherActivity,
                        url,
                        true,
                        ProtocolActivity.SERVICE_PROTOCOL
                    )
                } else if (name == "1") {
                    PrivacyProtocolActivity.startActivity(
                        context, "https://docs.example/doc/privacy"
                    )
                }
            }

            override fun onAgree() {
                // The consent is stored before the callback, so on the next launch
                // checkPrivacyProtocol returns true and no dialog shows.
                SoundManagerUtils.savePrivacyStatus(context, true)
                callback?.nextStep(0, "agree")
            }

            override fun onRefuse() {
                // Code -1 makes launcher() finish the activity without fetching config or showing
                // ads.
                callback?.nextStep(-1, "refuse")
            }
        }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
        mTimer = null
    }

    companion object {
        const val TAG = "LauncherActivity"
    }
}
