/*
 * Lets the user pick one of six alert sounds from a three-column grid, preview it, make it the
 * active sound and record a custom sound of up to 30 seconds. setAdapter builds the list and
 * restores the saved choice from SoundManagerUtils. SoundItemRenderer runs as each item binds and
 * writes the selected item into selectBean and the header views, which the set-up button and the
 * preview player then read. Recording runs while tvRecording is held down: ACTION_DOWN checks the
 * microphone permission and starts MediaRecorder, a main-looper runnable counts down once a
 * second, and release, the countdown reaching zero or onDestroy end it through stopRecording.
 * Banner and full-screen ads come from EasyAdv when the ServerManager flags allow them.
 */
package com.quaranor.app.main.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltevia.easyadv.BannerAdvListener
import com.teltevia.easyadv.EasyAdv
import com.quaranor.app.base.AbsRecyclerAdapterKt
import com.quaranor.app.base.BaseDataFragment
import com.quaranor.app.main.entity.SoundBean
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.FragmentRecordSoundBinding
import com.quaranor.util.CommonUtils
import com.quaranor.util.DialogManager
import com.quaranor.util.IntentUtils
import com.quaranor.util.ServerManager
import com.quaranor.util.SoundManagerUtils
import com.quaranor.util.UIUtils
import com.quaranor.util.setVerticalGradientTextColor
import java.io.File
import java.io.IOException

/**
 * Description:
 * 录制音效
 */
class RecordSoundFragment : BaseDataFragment<FragmentRecordSoundBinding>() {

    /**
     * Main-looper handler, so the countdown runnable can touch views directly; stopRecording
     * removes the runnable from this handler.
     */
    private var recordHandler = Handler(Looper.getMainLooper())

    private val maxDuration = 30 // 最大录音时间为30秒
    /**
     * Reset to maxDuration at each start and decremented once per countdown tick.
     */
    private var remainingSeconds = maxDuration // 剩余录音时间
    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    private var adapter: AbsRecyclerAdapterKt<SoundBean>? = null
    /**
     * Set by SoundItemRenderer whenever the selected item is bound, so it holds the last selected
     * bean drawn, not necessarily a saved one.
     */
    internal var selectBean: SoundBean? = null
    /**
     * Kept so the permission result callback can dismiss the explanation dialog.
     */
    private var dialogPermission: AlertDialog? = null

    /**
     * Becomes true only after a banner loads, so each time the fragment is shown a new load is
     * tried until one succeeds.
     */
    private var isLoadBanner = false

    override fun getLayoutResource(): Int {
        return R.layout.fragment_record_sound
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecordSoundBinding {
        return FragmentRecordSoundBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding?.toolbarTitle?.setVerticalGradientTextColor(
            intArrayOf(
                UIUtils.getColor(mActivity, R.color.gradient_color_start),
                UIUtils.getColor(mActivity, R.color.gradient_color_end),
            )
        )

        setListener()
        setAdapter()
    }

    override fun initData() {
    }

    override fun onFragmentShown(isInitDone: Boolean) {
        super.onFragmentShown(isInitDone)
        // Runs on every show; loadBannerAD skips the request once a banner is loaded.
        loadBannerAD()
    }

    private fun loadBannerAD() {
        // Both server flags must be on; an earlier onError resets isLoadBanner so a later show
        // retries.
        if (ServerManager.isShowAd && ServerManager.isShowBanner && !isLoadBanner)
            EasyAdv.bannerConfig().setCodeId(ServerManager.adBannerUnitId).setActivity(mActivity).lifecycle(this)
                .setContainer(binding?.adContentLayout)
                .setWidth(300)
                .setHeight(200)
                .apply {
                    setBannerAdvListener(object : BannerAdvListener {
                        override fun onError(code: Int, message: String?) {
                            // Hides the whole ad row rather than leaving an empty container.
                            isLoadBanner = false
                            binding?.llAd?.visibility = View.GONE
                        }

                        override fun onBannerAdLoad(codeId: String, bannerAd: TTNativeExpressAd?) {
                            isLoadBanner = true
                            binding?.llAd?.visibility = View.VISIBLE
                        }

                        override fun onAdClicked(codeId: String, bannerAd: TTNativeExpressAd?) {
                        }

                        override fun onAdShow(codeId: String, bannerAd: TTNativeExpressAd?) {
                        }

                    })
                }.showBannerAdv()
    }

    private fun showInsertPage() {
        // Full-screen video ad, shown after a sound is enabled and after every stopRecording that
        // had a recorder, including failed recordings.
        if (ServerManager.isShowAd && ServerManager.isShowInsertAd)
            EasyAdv.fullVideoConfig().setCodeId(ServerManager.adInterstitialUnitId).setActivity(mActivity)
                .showFullScreenVideoAdv()
    }

    private fun setAdapter() {
        // The previously saved bean, or null on first use; only its id and enabled flag are read
        // here.
        val findSound = SoundManagerUtils.getSoundRecord(requireContext())
        val list = mutableListOf<SoundBean>().apply {
            add(
                SoundBean(
                    id = 1,
                    soundName = getString(R.string.record_sound_name_bell),
                    filePath = "bell.m4a",
                    imageRes = R.drawable.ic_sound_bell,
                    select = false,
                    enabled = true
                )
            )
            add(
                SoundBean(
                    id = 2,
                    soundName = getString(R.string.record_sound_name_cat),
                    filePath = "cat.m4a",
                    imageRes = R.drawable.ic_sound_cat,
                    select = false,
                    enabled = false
                )
            )
            add(
                SoundBean(
                    id = 3,
                    soundName = getString(R.string.record_sound_name_dog_bark),
                    filePath = "dog.m4a",
                    imageRes = R.drawable.ic_sound_dog,
                    select = false,
                    enabled = false
                )
            )
            add(
                SoundBean(
                    id = 4,
                    soundName = getString(R.string.record_sound_name_car_honk),
                    filePath = "car.m4a",
                    imageRes = R.drawable.ic_sound_car,
                    select = false,
                    enabled = false
                )
            )
            add(
                SoundBean(
                    id = 5,
                    soundName = getString(R.string.record_sound_name_alarm),
                    filePath = "alarm _clock.m4a",
                    imageRes = R.drawable.ic_sound_alarm,
                    select = false,
                    enabled = false
                )
            )
            add(
                SoundBean(
                    id = 6,
                    soundName = getString(R.string.record_sound_name_self_control),
                    filePath = "file_custom_sound.wav",
                    imageRes = R.drawable.ic_custom_sound,
                    select = false,
                    enabled = false
                )
            )
        }

        // Matches by id: the saved sound is marked selected and enabled and all others are
        // cleared. If the saved id matches none of the six, nothing is selected.
        if (findSound != null) {
            list.forEach { bean ->
                if (bean.id == findSound.id) {
                    bean.select = true
                    bean.enabled = true
                } else {
                    bean.select = false
                    bean.enabled = false
                }
            }
        } else {
            // First run: the bell item becomes both selected and active and is saved at once, so a
            // saved record exists from then on.
            list[0].select = true
            list[0].enabled = true
            SoundManagerUtils.saveSoundRecord(requireContext(), list[0])
            binding?.tvSetUp?.text = getString(R.string.record_sound_cancel)
            binding?.tvSetUp?.setBackgroundResource(R.drawable.bg_gradient_r_red_12)
        }
        // The button shows the cancel state (red) when the saved sound is enabled, otherwise the
        // set-up state.
        if (findSound != null) {
            if (findSound.enabled == true) {
                binding?.tvSetUp?.text = getString(R.string.record_sound_cancel)
                binding?.tvSetUp?.setBackgroundResource(R.drawable.bg_gradient_r_red_12)
            } else {
                binding?.tvSetUp?.text = getString(R.string.record_sound_set_up)
                binding?.tvSetUp?.setBackgroundResource(R.drawable.bg_gradient_r_12)
            }
        }
        // toMutableList gives the adapter its own list object holding the same SoundBean
        // instances, so flag changes made through adapter.list also change these beans.
        adapter = SoundListAdapter(
            mActivity,
            R.layout.item_sound_list,
            list.toMutableList(),
            SoundItemRenderer(this) { binding }
        )
        // Tapping moves only the selection; the enabled flag stays on the active sound.
        // notifyDataSetChanged rebinds every item, which is how the renderer updates selectBean
        // and the header.
        adapter?.setOnItemClickListener { adapterView, view, position, l ->
            adapter?.list?.forEach { bean -> bean.select = false }
            adapter?.list?.get(position)?.select = true
            adapter?.notifyDataSetChanged()
            // The button shows cancel only when the tapped item is the saved and enabled sound,
            // e.g. saved id 1 enabled and tap id 1 gives cancel, tap id 3 gives set up.
            val find = SoundManagerUtils.getSoundRecord(requireContext())
            if (find != null) {
                val select = adapter?.list?.get(position)
                if (select != null) {
                    if (find.enabled == true && find.id == select.id) {
                        binding?.tvSetUp?.text = getString(R.string.record_sound_cancel)
                        binding?.tvSetUp?.setBackgroundResource(R.drawable.bg_gradient_r_red_12)
                    } else {
                        binding?.tvSetUp?.text = getString(R.string.record_sound_set_up)
                        binding?.tvSetUp?.setBackgroundResource(R.drawable.bg_gradient_r_12)
                    }
                }
            } else {
                binding?.tvSetUp?.text = getString(R.string.record_sound_set_up)
                binding?.tvSetUp?.setBackgroundResource(R.drawable.bg_gradient_r_12)
            }

        }
        // Three columns, so the six sounds fill two rows.
        binding?.rvContent?.layoutManager = GridLayoutManager(context, 3)
        binding?.rvContent?.adapter = adapter
    }

    private fun setListener() {
        binding?.ivSound?.setOnClickListener {
            togglePlayPause()
        }
        binding?.tvSetUp?.setOnClickListener {
            // The custom sound (id 6) can only be enabled once a recording file exists in the
            // cache directory.
            if (selectBean?.id == 6) {
                if (fileIsExist().not()) {
                    CommonUtils.showToast(context, "请先录制声音")
                    return@setOnClickListener
                }
            }
            // Enabling a sound makes it the only enabled bean in the list; tapping the button on
            // an already enabled sound does not disable it and only shows a toast.
            if (selectBean?.enabled == false) {
                selectBean?.enabled = true
                binding?.tvSetUp?.text = getString(R.string.record_sound_cancel)
                binding?.tvSetUp?.setBackgroundResource(R.drawable.bg_gradient_r_red_12)
                adapter?.list?.forEach { bean ->
                    bean.enabled = selectBean?.id == bean.id
                }
                adapter?.notifyDataSetChanged()
                // The interstitial is shown only on the enable path, not on the toast path.
                showInsertPage()
            } else {
                CommonUtils.showToast(context, "必须选择一种音效~")
            }
            // Saved on both paths, so the stored record follows selectBean and its enabled flag.
            SoundManagerUtils.saveSoundRecord(requireContext(), selectBean!!)
        }
        // Press and hold records: returning true for ACTION_DOWN keeps this view receiving the
        // matching ACTION_UP.
        binding?.tvRecording?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Without permission nothing starts; the ACTION_UP that follows finds no
                    // recorder, so stopRecording does nothing.
                    if (checkRequestPermission()) {
                        startRecording()
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    stopRecording()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted; otherwise it shows an explanation
     * dialog whose action asks again, also asks right away, and returns false so the caller does
     * not record on this press.
     */
    private fun checkRequestPermission(): Boolean {
        return if (ActivityCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            dialogPermission = DialogManager.showCustomCenterDialog(mActivity) {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO_PERMISSION)
            }
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO_PERMISSION)
            false
        } else true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // Only a denial is handled here; a grant needs no action because the user presses the
            // record button again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // A false rationale after a denial is treated as permanent denial, so the app
                // settings screen is opened.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        mActivity,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    // 用户选择了“不再询问”，引导他们去设置页面
                    IntentUtils.openAppPermissionSettings(mActivity, mActivity.packageName)
                }
            }
            // Dismissed for both grant and denial of this request code.
            dialogPermission?.dismiss()
        }
    }

    /**
     * Each run shows the seconds left and reschedules itself one second later. From 30 the label
     * shows 30, 29, ..., 1; the run after the one showing 1 finds 0 and stops, about 30 seconds
     * after start.
     */
    private val stopRecordingRunnable = object : Runnable {
        override fun run() {
            if (remainingSeconds > 0) {
                binding?.tvRecording?.text =
                    getString(R.string.use_detail_type_progress_record_sound) + "(${remainingSeconds} 秒)"
                remainingSeconds--
                recordHandler.postDelayed(this, 1000) // 每秒执行一次
            } else {
                // Auto stop; stopRecording also removes this runnable, so the chain ends here.
                stopRecording()
                CommonUtils.showToast(mActivity,"录音已达到30秒最大时长，并自动停止")
            }
        }
    }

    private fun startRecording() {
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // Writes to the same cache path that fileIsExist checks and that id 6 plays from.
            setOutputFile(getAudioFilePath())

            try {
                binding?.tvRecording?.text = getString(R.string.use_detail_type_progress_record_sound)
                prepare()
                start()
                // 开始倒计时
                remainingSeconds = maxDuration
                // Counting starts only after start() succeeds, so a failed prepare leaves no
                // countdown running.
                handler.post(stopRecordingRunnable)
            } catch (e: IOException) {
                e.printStackTrace()
                CommonUtils.showToast(context, "录制失败")
                binding?.tvRecording?.text = getString(R.string.use_detail_type_reset_record_sound)
            }
        }
    }

    private fun stopRecording() {
        // Does nothing when no recorder exists, which makes the calls from ACTION_UP, the
        // countdown and onDestroy harmless when no recording is running.
        mediaRecorder?.apply {
            try {
                // stop() throws RuntimeException when nothing was captured, for example after a
                // very short press; the broken file is then deleted, so it is not taken as the
                // own recording.
                stop()
                CommonUtils.showToast(context, "录制成功")
            } catch (e: RuntimeException) {
                e.printStackTrace()
                File(getAudioFilePath()).delete()
                CommonUtils.showToast(context, "录制失败")
            } finally {
                // Released and cleared on success and on failure, so every recording gets a fresh
                // MediaRecorder from startRecording.
                release()
                mediaRecorder = null
                showInsertPage()
                binding?.tvRecording?.text = getString(R.string.use_detail_type_reset_record_sound)
                // Ends a countdown still pending, e.g. when the user lets go after 5 seconds.
                recordHandler.removeCallbacks(stopRecordingRunnable)
            }
        }
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches against.
         */
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
    }

    private fun getAudioFilePath(): String {
        // Both recording and playback of the custom sound use this single fixed file, so each new
        // recording replaces the previous one.
        return "${mActivity.externalCacheDir?.absolutePath}/file_custom_sound.wav"
    }

    /**
     * Decides whether the custom sound can be enabled and which label the record button shows.
     */
    internal fun fileIsExist(): Boolean {
        val file = File(getAudioFilePath())
        return file.exists()
    }


    private fun togglePlayPause() {
        // Stopping releases the player instead of keeping it, so the next tap starts the sound
        // from the beginning with a new player.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            releaseMediaPlayer()
            binding?.ivPlayState?.setImageResource(R.drawable.ic_sound_play)
        } else {
            playAudio()
        }
    }

    private fun playAudio() {
        // A player left from a failed or unselected try is released before it is replaced.
        releaseMediaPlayer()
        mediaPlayer = MediaPlayer().apply {
            try {
                // Plays the first bean flagged selected in the adapter; if none is selected, the
                // new player gets no data source and nothing plays.
                adapter?.list?.firstOrNull { bean -> bean.select == true }?.let {
                    setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.start()
                        binding?.ivPlayState?.setImageResource(R.drawable.ic_sound_stop)
                    }
                    setOnCompletionListener {
                        releaseMediaPlayer()
                        binding?.ivPlayState?.setImageResource(R.drawable.ic_sound_play)
                    }
                    // Only the custom recording's path contains "wav", so it is read from the
                    // cache directory while the five built-in sounds come from the app assets.
                    if (it.filePath!!.contains("wav")) {
                        val filePath = "${mActivity.externalCacheDir?.absolutePath}/${it.filePath}"
                        setDataSource(filePath)
                        prepare()
                        start()
                    } else {
                        val assetFileDescriptor = mActivity.assets.openFd(it.filePath ?: "")
                        setDataSource(
                            assetFileDescriptor.fileDescriptor,
                            assetFileDescriptor.startOffset,
                            assetFileDescriptor.length
                        )
                        // Closed once setDataSource has read its descriptor, offset and length,
                        // before prepare.
                        assetFileDescriptor.close()
                        prepare()
                        start()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops an in-progress recording, cancels the countdown and frees the player so neither
     * outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
        recordHandler.removeCallbacks(stopRecordingRunnable)
        releaseMediaPlayer()
    }
}
