/*
 * Shows a full-screen splash ad and then sends the user to MainActivity. The layout is inflated
 * through view binding in setContentView, and initView starts the ad inside the binding's splash
 * container. Every listener callback that ends the ad goes through toMain, which reuses an
 * existing MainActivity and closes this screen.
 */
package com.quaranor.app

import android.content.Intent
import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.teltevia.easyadv.EasyAdv
import com.teltevia.easyadv.SplashAdvListener
import com.quaranor.app.base.BaseActivity
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.ActivityHotSplashBinding
import com.quaranor.util.ServerManager
import com.quaranor.util.getScreenHeight
import com.quaranor.util.getScreenWidth

class HotSplashActivity : BaseActivity() {
    private var binding: ActivityHotSplashBinding? = null
    override fun getLayoutResource(): Int {
        return R.layout.activity_hot_splash
    }

    /**
     * Ignores layoutResID and inflates the binding instead, so binding must be set here before
     * initView passes splashContainer to the ad.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ActivityHotSplashBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun initView() {
        initSplashAdv()
    }

    override fun initData() {

    }

    /**
     * 开屏广告
     */
    private fun initSplashAdv() {
        // The ad is sized to the full screen and has no lifecycle or scope attached.
        EasyAdv.splashConfig()
            .setCodeId(ServerManager.adOpenUnitId)
            .setActivity(this)
            .setWidth(getScreenWidth(this))
            .setHeight(getScreenHeight(this))
            .setContainer(binding?.splashContainer)
            .setSplashAdvListener(object : SplashAdvListener {
                override fun onSplashAdLoad(splashAd: CSJSplashAd?) {

                }

                override fun onTimeout() {
                    toMain()
                }

                // Every way out of the ad except load and show returns to the main screen.
                override fun onError(code: Int, message: String?) {
                    toMain()
                }

                override fun onAdClicked(view: View?, type: Int) {
                    toMain()
                }

                override fun onAdShow(codeId: String, view: View?, type: Int) {

                }

                override fun onAdSkip() {
                    toMain()
                }

                override fun onAdTimeOver() {
                    toMain()
                }
            })
            .showSplashAdv()
    }

    private fun toMain() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP means an existing MainActivity in the task gets the intent and
        // the activities above it are cleared, so no second instance is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        // Finishing means Back from MainActivity does not come back to the ad screen.
        finish()
    }
}
