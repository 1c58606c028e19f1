/*
 * Takes its mode from the bundle, then builds the title, icon and threshold bar from that mode and
 * its saved sensitivity. The start button reads whether the mode runs from the saved find record
 * on each call rather than from a field, and switchService writes that record before posting the
 * event. Starting first needs the microphone permission, so a first tap may only request it, and
 * onRequestPermissionsResult completes the start. Each showing of the fragment tries the banner
 * until one load succeeds.
 */
package com.quaranor.app.main.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltevia.easyadv.BannerAdvListener
import com.teltevia.easyadv.EasyAdv
import com.quaranor.app.base.BaseDataFragment
import com.quaranor.app.base.KeyManager
import com.quaranor.app.base.MessageEvent
import com.quaranor.app.main.entity.FindMobileBean
import com.quaranor.app.main.service.ClapDetectionService
import com.quaranor.app.main.service.WhistleDetectionService
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.FragmentUseDetailBinding
import com.quaranor.util.ServerManager
import com.quaranor.util.SoundManagerUtils
import org.greenrobot.eventbus.EventBus

/**
 * Detail of one way to find the phone: "arg" 1 is clapping (ClapDetectionService), 2 the custom
 * voice, a whistle (WhistleDetectionService). Start and stop switch that service through
 * MainActivity; the seek bar sets the peak that a sound must pass.
 */
class UseDetailFragment : BaseDataFragment<FragmentUseDetailBinding>() {

    /**
     * Only TYPE_CLAP is tested anywhere, so any other value, not just 2, runs this screen in
     * whistle mode.
     */
    private var type = TYPE_CLAP

    //广告是否加载过
    private var isLoadBanner = false

    override fun getLayoutResource(): Int {
        return R.layout.fragment_use_detail
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUseDetailBinding {
        return FragmentUseDetailBinding.inflate(inflater, container, false)
    }

    override fun readBundle(bundle: Bundle?) {
        // A missing bundle or key falls back to clapping; e.g. a null bundle gives 1.
        type = bundle?.getInt(KeyManager.KEY_ARG, TYPE_CLAP) ?: TYPE_CLAP
    }

    override fun initView() {
        val isClap = type == TYPE_CLAP
        binding.toolbarLayout.toolbarTitle.setText(
            if (isClap) R.string.phone_security_clap_finder else R.string.phone_security_custom_voice
        )
        binding.toolbarLayout.ivBack.setOnClickListener { mActivity.finish() }
        binding.ivType.setImageResource(if (isClap) R.drawable.ic_clap_your_hands else R.drawable.ic_custom_sound)
        binding.tvTypeTitle.setText(if (isClap) R.string.use_detail_type_hand else R.string.use_detail_type_custom_sound)

        val sensitivity = if (isClap) SoundManagerUtils.getClapSensitivity(mActivity)
        else SoundManagerUtils.getWhistleSensitivity(mActivity)
        // The saved value is a fraction and the bar works in hundredths: 0.35 becomes progress 35,
        // and dragging to 42 saves 42 / 100f = 0.42.
        binding.thresholdSeekBar.progress = Math.round(sensitivity * 100)
        binding.thresholdValueTextView.text = sensitivity.toString()
        binding.thresholdSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only changes made by the user are saved; progress set from code does not write
                // back.
                if (fromUser) saveSensitivity(progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        showStartState()
        binding.tvStart.setOnClickListener {
            // Stopping needs no permission; starting goes ahead only when the microphone is
            // already granted, otherwise the request is made and the start waits for its result.
            if (isRunning()) {
                switchService(false)
            } else if (checkRequestPermission()) {
                switchService(true)
            }
        }
    }

    override fun initData() {
    }

    /**
     * The running service reads its companion field on every buffer, so the new threshold counts
     * at once.
     */
    private fun saveSensitivity(sensitivity: Float) {
        if (type == TYPE_CLAP) {
            SoundManagerUtils.saveClapSensitivity(mActivity, sensitivity)
            ClapDetectionService.clapSensitivity = sensitivity
        } else {
            SoundManagerUtils.saveWhistleSensitivity(mActivity, sensitivity)
            WhistleDetectionService.whistleSensitivity = sensitivity
        }
        binding.thresholdValueTextView.text = sensitivity.toString()
    }

    private fun isRunning(): Boolean {
        val record = SoundManagerUtils.getMobileRecord(mActivity)
        // True only when the saved record belongs to this mode and is enabled. E.g. a running clap
        // record read on the whistle screen gives false, so the button offers start.
        return record?.id == type && record.enable == true
    }

    /**
     * Saves this mode's record and tells MainActivity, which starts or stops the services.
     */
    private fun switchService(start: Boolean) {
        val name = if (type == TYPE_CLAP) "拍手" else "口哨"
        // Saved before the event is posted, so showStartState below and any reader of the record
        // already see the new state.
        SoundManagerUtils.saveMobileRecord(mActivity, FindMobileBean(type, name, start))
        val event = when {
            // Stopping posts the same event for both modes; starting picks the event of this mode.
            !start -> MessageEvent.SWITCH_STOP_SOUND_SERVICE
            type == TYPE_CLAP -> MessageEvent.SWITCH_USE_CLAP_HAND
            else -> MessageEvent.SWITCH_USE_WHISTLE
        }
        EventBus.getDefault().post(MessageEvent(event))
        showStartState()
    }

    private fun showStartState() {
        if (isRunning()) {
            binding.tvStart.setText(R.string.use_detail_type_stop)
            binding.tvStart.setBackgroundResource(R.drawable.bg_gradient_r_red_12)
        } else {
            binding.tvStart.setText(R.string.use_detail_type_start)
            binding.tvStart.setBackgroundResource(R.drawable.bg_gradient_r_12)
        }
    }

    /**
     * Asks for the microphone when it is missing; detection starts once it is granted.
     */
    private fun checkRequestPermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        // The fragment's own requestPermissions is used so the result comes back to
        // onRequestPermissionsResult here under code 200.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO_PERMISSION)
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; a denial or an empty result, as after a dismissed
        // dialog, leaves detection stopped and the button unchanged.
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            switchService(true)
        }
    }

    override fun onFragmentShown(isInitDone: Boolean) {
        super.onFragmentShown(isInitDone)
        // Called on every showing; the guard inside loadBannerAD keeps a successful banner from
        // loading again.
        loadBannerAD()
    }

    private fun loadBannerAD() {
        // isLoadBanner turns true only on a successful load, so after an error the next showing
        // requests the banner again.
        if (ServerManager.isShowAd && ServerManager.isShowBanner && !isLoadBanner) {
            EasyAdv.bannerConfig().setCodeId(ServerManager.adBannerUnitId)
                .setActivity(mActivity)
                .lifecycle(this)
                .setContainer(binding.adContentLayout)
                .setWidth(300)
                .setHeight(200)
                .setBannerAdvListener(object : BannerAdvListener {
                    override fun onError(code: Int, message: String?) {
                        // Clearing the flag allows a retry on the next showing, and the whole ad
                        // area is hidden meanwhile.
                        isLoadBanner = false
                        binding.llAd.visibility = View.GONE
                    }

                    override fun onBannerAdLoad(codeId: String, bannerAd: TTNativeExpressAd?) {
                        isLoadBanner = true
                        // The ad area is shown once the load is reported, before the banner has
                        // rendered.
                        binding.llAd.visibility = View.VISIBLE
                    }

                    override fun onAdClicked(codeId: String, bannerAd: TTNativeExpressAd?) {
                    }

                    override fun onAdShow(codeId: String, bannerAd: TTNativeExpressAd?) {
                    }
                })
                .showBannerAdv()
        }
    }

    companion object {
        /**
         * Matches the value that readBundle reads from the bundle for the clapping mode.
         */
        private const val TYPE_CLAP = 1
        /**
         * Only needs to differ from other request codes this fragment uses; the result handler
         * compares against it.
         */
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
    }
}
