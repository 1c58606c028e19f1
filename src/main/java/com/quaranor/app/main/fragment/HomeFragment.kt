/*
 * Sets up the home screen: after the view is created it paints three text views with a vertical
 * two-colour gradient and wires two cards that open the same detail host, differing only by an
 * integer argument. Each time the fragment is reported shown, it asks EasyAdv for a bottom banner,
 * gated by two ServerManager switches and a per-fragment loaded flag. The listener callbacks set
 * that flag and show or hide the banner's card. A successful load is therefore not requested again
 * while this fragment instance lives, and a failed one is retried on the next show.
 */
package com.quaranor.app.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teltevia.easyadv.BannerAdvListener
import com.teltevia.easyadv.EasyAdv
import com.teltevia.easyadv.FeedAdvListener
import com.quaranor.app.base.BaseDataFragment
import com.quaranor.app.base.BaseFragmentActivity
import com.quaranor.app.base.KeyManager
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.FragmentHomeBinding
import com.quaranor.util.AppManager
import com.quaranor.util.ServerManager
import com.quaranor.util.UIUtils
import com.quaranor.util.setVerticalGradientTextColor

class HomeFragment : BaseDataFragment<FragmentHomeBinding>() {
    override fun getLayoutResource(): Int {
        return R.layout.fragment_home
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Styling runs before the click listeners are attached. Both steps reach views through
     * binding?. so if the binding is null a step is skipped without error.
     */
    override fun initView() {
        initUI()
        setListener()
    }

    override fun initData() {
    }

    //广告是否加载过
    private var isLoadBanner: Boolean = false
    /**
     * Covers only the bottom banner. Its load callback sets it true and its error callback resets
     * it, so it alone decides whether loadBottomBannerAD sends a new request.
     */
    private var isLoadBottomBanner: Boolean = false


    /**
     * Runs on every show, so without the isLoadBottomBanner guard each repeated show would request
     * another bottom banner.
     */
    override fun onFragmentShown(isInitDone: Boolean) {
        super.onFragmentShown(isInitDone)
        loadBottomBannerAD()
    }

    /**
     * Requests a 300x200 banner into adContentLayout. Its callbacks only flip isLoadBanner and
     * leave the card's visibility alone, unlike the other two loaders.
     */
    private fun loadAD() {
        if (ServerManager.isShowAd && ServerManager.isShowBanner && !isLoadBanner) {
            EasyAdv.bannerConfig().setCodeId(ServerManager.adBannerUnitId)
                .setActivity(mActivity)
                .lifecycle(this)
                .setContainer(binding?.adContentLayout)
                .setWidth(300)
                .setHeight(200)
                .setBannerAdvListener(object : BannerAdvListener {
                    override fun onError(code: Int, message: String?) {
                        isLoadBanner = false
                    }

                    override fun onBannerAdLoad(codeId: String, bannerAd: TTNativeExpressAd?) {
                        isLoadBanner = true
                    }

                    override fun onAdClicked(codeId: String, bannerAd: TTNativeExpressAd?) {
                    }

                    override fun onAdShow(codeId: String, bannerAd: TTNativeExpressAd?) {
                    }

                })
                .showBannerAdv()
        }
    }

    /**
     * Shares isLoadBanner and the same two switches with loadAD, so a successful load by either
     * one makes the other skip. It fills the same adContentLayout and also toggles
     * cvAdContentRootLayout.
     */
    private fun loadFeedAD() {
        if (ServerManager.isShowAd && ServerManager.isShowBanner && !isLoadBanner) {
            EasyAdv.feedConfig().setCodeId(ServerManager.adFeedUnitId)
                .setActivity(mActivity)
                .setContainer(binding?.adContentLayout)
                .setWidth(300)
                .setHeight(220)
                .setFeedAdvListener(object : FeedAdvListener {
                    override fun onError(code: Int, message: String?) {
                        isLoadBanner = false
                        // Hiding the card on error keeps an empty frame off screen, and the flag
                        // stays false so a later call can try again.
                        binding?.cvAdContentRootLayout?.visibility =  View.GONE
                    }

                    override fun onFeedAdLoad(codeId: String, list: MutableList<TTFeedAd>?) {
                        isLoadBanner = true
                        binding?.cvAdContentRootLayout?.visibility =  View.VISIBLE

                    }

                    override fun onFeedAdClick(codeId: String, ecpm: MediationAdEcpmInfo?) {
                    }

                    override fun onFeedAdShow(codeId: String, ecpm: MediationAdEcpmInfo?) {
                    }

                })
                .showFeedAdv()
        }
    }



    /**
     * Uses the 50-height banner unit and asks for a single 300x75 ad placed in
     * adContentBottomLayout.
     */
    private fun loadBottomBannerAD() {
        if (ServerManager.isShowAd && ServerManager.isShowBanner && !isLoadBottomBanner) {
            EasyAdv.bannerConfig().setCodeId(ServerManager.adBannerHeight50UnitId)
                .setActivity(mActivity)
                .lifecycle(this)
                .setContainer(binding?.adContentBottomLayout)
                .setWidth(300)
                .setHeight(75)
                .setAdCount(1)
                .setBannerAdvListener(object : BannerAdvListener {
                    override fun onError(code: Int, message: String?) {
                        isLoadBottomBanner = false
                        // For example, if the first show fails, the card is hidden and the flag
                        // stays false. The next onFragmentShown passes the guard and requests
                        // again.
                        binding?.cvAdBottomContentRootLayout?.visibility =  View.GONE
                    }

                    override fun onBannerAdLoad(codeId: String, bannerAd: TTNativeExpressAd?) {
                        isLoadBottomBanner = true
                        // Once this runs, every later show fails the guard and sends no request,
                        // and the card stays visible.
                        binding?.cvAdBottomContentRootLayout?.visibility =  View.VISIBLE
                    }

                    override fun onAdClicked(codeId: String, bannerAd: TTNativeExpressAd?) {
                    }

                    override fun onAdShow(codeId: String, bannerAd: TTNativeExpressAd?) {
                    }

                })
                .showBannerAdv()
        }
    }

    /**
     * Gives the title and both card labels the same start and end colours, resolving them through
     * mActivity each time.
     */
    private fun initUI() {
        binding?.toolbarTitle?.let {
            it.setVerticalGradientTextColor(
                intArrayOf(
                    UIUtils.getColor(mActivity, R.color.gradient_color_start),
                    UIUtils.getColor(mActivity, R.color.gradient_color_end)
                )
            )
        }

        binding?.tvHand?.let {
            it.setVerticalGradientTextColor(
                intArrayOf(
                    UIUtils.getColor(mActivity, R.color.gradient_color_start),
                    UIUtils.getColor(mActivity, R.color.gradient_color_end)
                )
            )
        }

        binding?.tvCustomSound?.let {
            it.setVerticalGradientTextColor(
                intArrayOf(
                    UIUtils.getColor(mActivity, R.color.gradient_color_start),
                    UIUtils.getColor(mActivity, R.color.gradient_color_end)
                )
            )
        }

    }

    /**
     * Both cards open the same host screen with FLAG_USE_DETAIL. Only the KEY_ARG value tells them apart:
     * 1 for the clapping entry and 2 for custom sound.
     */
    private fun setListener() {
        binding?.cvBeatHand?.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt(KeyManager.KEY_ARG, 1)
            BaseFragmentActivity.start(mActivity, AppManager.FLAG_USE_DETAIL, bundle)
        }

        binding?.cvCustomSound?.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt(KeyManager.KEY_ARG, 2)
            BaseFragmentActivity.start(mActivity, AppManager.FLAG_USE_DETAIL, bundle)
        }

    }
}
