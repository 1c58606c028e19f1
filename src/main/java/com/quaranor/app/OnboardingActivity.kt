/*
 * Shows a three-page swipeable introduction with a dot indicator and, when the server flags allow
 * it, a 320x50 banner ad. Skip, or Next on the last page, stores true through SoundManagerUtils
 * and swaps this screen for MainActivity. setContentView ignores the layout id it is given and
 * inflates the view binding instead, so every view access goes through binding.
 */
package com.quaranor.app

import android.content.Intent
import com.teltevia.easyadv.EasyAdv
import com.quaranor.app.base.BaseActivity
import com.quaranor.app.main.adapter.OnboardingAdapter
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.ActivityOnboardingBinding
import com.quaranor.util.ServerManager
import com.quaranor.util.SoundManagerUtils

class OnboardingActivity : BaseActivity() {

    private var binding: ActivityOnboardingBinding? = null
    override fun getLayoutResource() = R.layout.activity_onboarding

    override fun setContentView(layoutResID: Int) {
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun initView() {
        setListener()
        setAdapter()
        loadBannerAD()
    }

    override fun initData() {
    }


    private fun loadBannerAD() {
        // Both flags must be true; otherwise no banner request is made and adContentLayout is left
        // as inflated.
        if (ServerManager.isShowAd && ServerManager.isShowBanner) {
            EasyAdv.bannerConfig()
                .setCodeId(ServerManager.adBannerHeight50UnitId)
                .setActivity(this)
                .lifecycle(this)
                .setContainer(binding?.adContentLayout)
                .setWidth(320)
                .setHeight(50)
                .showBannerAdv()
        }
    }

    private fun setListener() {
        binding?.let {
            it.tvSkip?.setOnClickListener {
                toMainActivity()
            }
            it.tvNext?.setOnClickListener {
                // Pages are counted from zero. With three pages, Next moves on from page 0 and
                // page 1, but on page 2 (2 < 2 is false) it opens MainActivity. With no adapter
                // the item count falls back to 0, so the limit becomes -1.
                val hasNextPage =
                    binding?.viewPager?.currentItem ?: 0 < (binding?.viewPager?.adapter?.itemCount ?: 0) - 1

                if (hasNextPage) {
                    binding?.viewPager?.let { vp -> vp.currentItem += 1 }
                } else {
                    toMainActivity()
                }
            }
        }
    }

    private fun setAdapter() {
        val layoutIds = listOf(R.layout.onboarding_page1, R.layout.onboarding_page2, R.layout.onboarding_page3)
        val adapter = OnboardingAdapter(layoutIds)

        binding?.viewPager?.adapter = adapter
        // The !! throws if the binding or its viewPager is null, so this must run only after
        // setContentView has inflated the binding.
        binding?.dotsIndicator?.setViewPager2(binding?.viewPager!!)
    }

    private fun toMainActivity() {
        // The flag is saved before leaving, and finish removes this screen so that Back from
        // MainActivity does not return here.
        SoundManagerUtils.saveFirstApp(this, true)
        val intent = Intent(mActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
