/*
 * Runs as a foreground service that reacts to loud sound: when the highest sample in a microphone
 * buffer exceeds the saved whistle sensitivity, it plays the stored alert sound and vibrates in a
 * loop. onCreate reads the threshold into the companion object, registers the notification
 * channel, posts the foreground notification and launches the audio dispatcher on a separate
 * thread. The peak test looks only at amplitude, not pitch. A volatile flag blocks further
 * triggers from the moment one fires until the main thread finishes or abandons playback.
 * onDestroy stops capture and releases the player and vibration.
 */
package com.quaranor.app.main.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.AudioEvent
import be.tarsos.dsp.AudioProcessor
import be.tarsos.dsp.io.android.AudioDispatcherFactory
import com.quaranor.app.MainActivity
import com.quaranor.handclapping.R
import com.quaranor.util.CommonUtils
import com.quaranor.util.LogUtils
import com.quaranor.util.SoundManagerUtils

class WhistleDetectionService : Service() {

    private var dispatcher: AudioDispatcher? = null
    /**
     * Released and recreated on every trigger, and released again in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    /**
     * The only handshake between the audio thread, which clears it, and the main thread, which
     * restores it.
     */
    @Volatile
    private var isWhistleDetectionEnabled = true // 标志位，控制是否检测口哨声

    override fun onCreate() {
        super.onCreate()
        whistleSensitivity = SoundManagerUtils.getWhistleSensitivity(this)
        // The channel has to exist before the notification posted in startForegroundService can
        // show on Android 8+; re-creating an existing ID does not change its importance.
        createNotificationChannel()
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        startForegroundService()
        startListeningForWhistles()
    }

    private fun createNotificationChannel() {
        val serviceChannel = NotificationChannel(
            CHANNEL_ID,
            "口哨检测服务频道",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(serviceChannel)
    }

    private fun startForegroundService() {
        val notificationIntent = Intent(this, MainActivity::class.java)
        // The tap target is MainActivity; FLAG_IMMUTABLE is mandatory on Android 12+ targets.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification: Notification = NotificationCompat.Builder(this,
            CHANNEL_ID
        )
            .setContentTitle(getString(R.string.app_name))
            .setContentText("正在进行口哨声识别")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .build()

        startForeground(NOTIFICATION_ID, notification)
    }

    private fun startListeningForWhistles() {
        // At 44100 Hz a 2048-sample buffer lasts about 46 ms, and the 1024-sample overlap delivers
        // a new event roughly every 23 ms.
        dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(44100, 2048, 1024)
        dispatcher?.addAudioProcessor(object : AudioProcessor {
            // Zero initially, so the very first loud buffer is never blocked by the 500 ms gap.
            private var lastWhistleTime: Long = 0
            override fun process(audioEvent: AudioEvent): Boolean {
                if (!isWhistleDetectionEnabled) return true // 如果标志位为false，则跳过后续逻辑

                val buffer = audioEvent.floatBuffer
                // The maximum signed value is used, so a strong negative swing alone never
                // triggers; an empty buffer gives 0.
                val maxAmplitude = buffer.maxOrNull() ?: 0f
                val threshold = whistleSensitivity
                val currentTime = System.currentTimeMillis()

                // Example: threshold 0.2 and a peak of 0.5 trigger once 500 ms have elapsed since
                // lastWhistleTime; a peak of exactly 0.2 does not, because the test is strict.
                if (maxAmplitude > threshold && currentTime - lastWhistleTime > 500) { // 检测到口哨声并且与上次检测时间间隔超过0.5秒
                    lastWhistleTime = currentTime
                    // Turned off on the audio thread before the handoff, so buffers arriving
                    // during setup and playback are ignored.
                    isWhistleDetectionEnabled = false // 禁用口哨声检测
                    // MediaPlayer work is moved to the main looper, away from the capture thread.
                    Handler(Looper.getMainLooper()).post {
                        LogUtils.DEBUG.i("检测到口哨声!")
                        playSoundFromPreferences()
                    }
                }
                return true
            }

            override fun processingFinished() {}
        })

        // 启动音频调度器
        Thread(dispatcher, "Audio Dispatcher").start()
    }

    /**
     * Runs on the main thread; the missing-record, disabled and exception paths re-enable
     * detection at once, while a successful start waits for the completion listener.
     */
    private fun playSoundFromPreferences() {
        // 读取保存的声音记录对象
        val soundRecord = SoundManagerUtils.getSoundRecord(this) ?: run {
            isWhistleDetectionEnabled = true // 重新启用口哨声检测
            return
        }

        // 判断声音是否启用
        if (soundRecord.enabled == false) {
            isWhistleDetectionEnabled = true // 重新启用口哨声检测
            return
        }

        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()

        try {
            // 播放声音记录对象中的filePath处的音频文件
            soundRecord.filePath!!.apply {
                // A path containing "wav" anywhere is resolved under the external cache directory;
                // anything else is treated as an asset name.
                if (contains("wav")) {
                    // wav 文件位于外部缓存目录，其余从 assets 读取
                    mediaPlayer?.setDataSource(externalCacheDir?.absolutePath + "/" + soundRecord.filePath)
                } else {
                    assets.openFd(soundRecord.filePath ?: "").use { mediaPlayer?.setDataSource(it) }
                }
            }
            mediaPlayer?.setOnPreparedListener {
                // 获取最大线性音量
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Example: a maximum of 25 gives 12; a current level of 10 is raised to 12, while
                // 18 stays unchanged.
                val newVolume = (maxVolume * 0.5).toInt() // 设置为最大音量的50%
                if (currentVolume < newVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
                }
                mediaPlayer?.start()
                // Repeat index 0 loops 1000 ms on and 1000 ms off until vibrator.cancel is called.
                vibrator?.vibrate(longArrayOf(0, 1000, 1000), 0)
            }
            // Detection resumes only here after a normal start, so one whistle produces one full
            // playback.
            mediaPlayer?.setOnCompletionListener {
                vibrator?.cancel()
                isWhistleDetectionEnabled = true // 播放完成后重新启用口哨声检测
            }
            // Preparation is asynchronous; the prepared listener starts playback and vibration.
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(applicationContext, "播放音频文件时出错: ${e.localizedMessage}")
            isWhistleDetectionEnabled = true // 重新启用口哨声检测
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the capture loop on the audio thread.
        dispatcher?.stop()
        mediaPlayer?.release()
        vibrator?.cancel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        private const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "WhistleDetectionServiceChannel"

        var isStart = false
        /**
         * Loaded in onCreate and used by the processor as the per-buffer peak threshold.
         */
        var whistleSensitivity = 0f
    }
}
