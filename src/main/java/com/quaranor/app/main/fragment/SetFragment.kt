/*
 * Sets up the settings screen: it paints the toolbar title with a gradient, then wires four rows
 * to a rating dialog, a text share, the terms screen and the privacy page. Each time the fragment
 * is shown it requests one banner through EasyAdv, gated by two ServerManager switches and a
 * loaded flag. The wrapper llAd is hidden on failure and shown on success. After a success, later
 * shows make no request; after a failure, the next show tries again.
 */
package com.quaranor.app.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltevia.easyadv.BannerAdvListener
import com.teltevia.easyadv.EasyAdv
import com.quaranor.app.PrivacyProtocolActivity
import com.quaranor.app.ProtocolActivity
import com.quaranor.app.base.BaseDataFragment
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.FragmentSetBinding
import com.quaranor.util.DialogManager
import com.quaranor.util.IntentUtils
import com.quaranor.util.ServerManager
import com.quaranor.util.ShareUtils
import com.quaranor.util.UIUtils
import com.quaranor.util.setVerticalGradientTextColor

class SetFragment : BaseDataFragment<FragmentSetBinding>() {
    override fun getLayoutResource(): Int {
        return R.layout.fragment_set
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSetBinding {
        return FragmentSetBinding.inflate(inflater, container, false)
    }

    //广告是否加载过
    private var isLoadBanner: Boolean = false
    /**
     * The title styling reads both gradient colours from mActivity before the row listeners are
     * attached.
     */
    override fun initView() {
        binding?.toolbarTitle?.let {
            it.setVerticalGradientTextColor(
                intArrayOf(
                    UIUtils.getColor(mActivity, R.color.gradient_color_start),
                    UIUtils.getColor(mActivity, R.color.gradient_color_end)
                ))
        }
        setListener()
    }

    //设置监听
    private fun setListener() {
        //评价
        binding?.rateUsLayout?.setOnClickListener {
            // The second callback receives a number that picks the route: 3 or less opens the
            // email dialog, anything higher opens the app's detail page. For example, 2 goes to
            // email and 4 to the detail page.
            DialogManager.showEvaluateDialog(requireContext(),{},{
                if (it <= 3){
                    DialogManager.showEmailDialog(mActivity)
                }else{
                    IntentUtils.openAppDetail(mActivity)
                }
            })
        }

        //分享
        binding?.shareLayout?.setOnClickListener {
            // The shared text is a literal string here, not a string resource.
            ShareUtils.shareText(requireContext(), "下载   小手拍拍 —— 拍手找手机 ")
        }

        //用户协议项
        binding?.termOfUseLayout?.setOnClickListener {

            //资源文件有书名号，需要去掉
            val title = UIUtils.getString(context,R.string.service_protocol).replace("《", "").replace("》", "")
            // The title has its book-title marks stripped before it is passed on.
            ProtocolActivity.start(mActivity, title, true, ProtocolActivity.SERVICE_PROTOCOL)
        }
        //隐私政策
        binding?.privacyLayout?.setOnClickListener {
            // Unlike the terms row, this row passes a fixed address straight to the activity and
            // uses no string resource.
            PrivacyProtocolActivity.startActivity(requireContext(), "https://docs.example/doc/privacy-policy")
        }
    }

    /**
     * Every show calls loadAD, and the guard inside turns later calls into no-ops once a banner
     * has loaded.
     */
    override fun onFragmentShown(isInitDone: Boolean) {
        super.onFragmentShown(isInitDone)
        loadAD()
    }

    private fun loadAD() {
        // Both server switches must be on and no banner loaded yet. Because onError resets the
        // flag, a failed request is retried on the next show.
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
                        // Hiding llAd removes the whole ad block, so a failed request leaves no
                        // empty space in the list.
                        binding?.llAd?.visibility =  View.GONE
                    }

                    override fun onBannerAdLoad(codeId: String, bannerAd: TTNativeExpressAd?) {
                        isLoadBanner = true
                        binding?.llAd?.visibility =  View.VISIBLE
                    }

                    override fun onAdClicked(codeId: String, bannerAd: TTNativeExpressAd?) {
                    }

                    override fun onAdShow(codeId: String, bannerAd: TTNativeExpressAd?) {
                    }

                })
                .showBannerAdv()
        }
    }

    override fun initData() {
    }
}
