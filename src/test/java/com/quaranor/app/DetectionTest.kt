/*
 * Drives the clap and whistle detail screens from launch to a running detection service.
 * openDetail goes from the launcher to main to the detail screen, the start button saves the mode
 * and asks for the service, and startedService builds what was asked. hear sets the microphone
 * level and waits until the service has read it. The base class's collected players and the
 * vibrator shadow then show whether a hit played the sound.
 */
package com.quaranor.app

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.quaranor.app.main.entity.FindMobileBean
import com.quaranor.app.main.entity.SoundBean
import com.quaranor.app.main.service.ClapDetectionService
import com.quaranor.app.main.service.WhistleDetectionService
import com.quaranor.handclapping.R
import com.quaranor.util.PreferencesUtils
import com.quaranor.util.SoundManagerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 6, 7 and 8: the clap and whistle screens start their detection service through
 * MainActivity; the service hears the microphone (Robolectric's AudioRecord, fed here) and plays
 * the enabled sound with vibration.
 */
class DetectionTest : AppTestBase() {
    /** Main, then the detail screen that the Home card opens. */
    private fun openDetail(card: Int, microphoneGranted: Boolean = true): Activity {
        // Granted before launch so start goes straight to the service; passing false leads to the
        // permission request path instead.
        if (microphoneGranted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        consentGiven(firstRunDone = true)
        val main = launchToNext()
        main.view<View>(card).performClick()
        return next(main)
    }

    @Test
    fun startOnTheClapScreenStartsDetectionAndALoudClapPlaysTheSoundWithVibration() {
        val detail = openDetail(R.id.cv_beat_hand)
        val audio = app.getSystemService(AudioManager::class.java)
        // Volume set to 1 so the later check can see the service raise music to half the stream
        // maximum when the sound plays.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)

        detail.view<TextView>(R.id.tv_start).performClick()
        assertEquals(FindMobileBean(1, "拍手", true), SoundManagerUtils.getMobileRecord(app))
        assertEquals(detail.getString(R.string.use_detail_type_stop), detail.view<TextView>(R.id.tv_start).text)
        assertTrue(startedService() is ClapDetectionService)

        // 0.3 is under the default clap threshold of 0.6 (the seek bar starts at 60), so no player
        // is created.
        hear(0.3f)
        assertTrue(players.isEmpty())

        hear(0.9f)
        assertEquals(1, players.size)
        assertTrue(players[0].isPlaying)
        assertTrue(vibrator.isVibrating)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // While the sound plays nothing is heard; once it ends, detection goes on.
        hear(0.9f)
        assertEquals(1, players.size)
        // The completion listener is fired by hand, as the device would at the end of the sound;
        // vibration stops, and the next loud level creates a second player.
        shadowOf(players[0]).invokeCompletionListener()
        assertFalse(vibrator.isVibrating)
        hear(0.9f)
        assertEquals(2, players.size)
    }

    @Test
    fun stopSavesTheModeOffAndStopsTheService() {
        val detail = openDetail(R.id.cv_beat_hand)
        val start = detail.view<TextView>(R.id.tv_start)
        start.performClick()
        // Drops the record of the first click's start, so what follows shows only the second
        // click's effects.
        shadowOf(app).clearStartedServices()

        start.performClick()

        assertEquals(FindMobileBean(1, "拍手", false), SoundManagerUtils.getMobileRecord(app))
        // Pulls nextStoppedService until it returns null, so the clap service is found among all
        // stop requests whatever their order.
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()
        assertTrue(stopped.contains(ClapDetectionService::class.java.name))
        assertFalse(ClapDetectionService.isStart)
        assertEquals(detail.getString(R.string.use_detail_type_start), start.text)
    }

    @Test
    fun withoutTheMicrophoneStartAsksForItAndStartsOnceGranted() {
        val detail = openDetail(R.id.cv_beat_hand, microphoneGranted = false)

        detail.view<TextView>(R.id.tv_start).performClick()

        // The request's code and permissions are fed back through onRequestPermissionsResult as
        // granted, as the system reports after the user allows.
        val request = shadowOf(detail).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        // While the request is pending the mode stays saved as disabled and no service is asked
        // for.
        assertEquals(false, SoundManagerUtils.getMobileRecord(app)!!.enable)
        assertNull(shadowOf(app).nextStartedService)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertTrue(startedService() is ClapDetectionService)
    }

    @Test
    fun theWhistleScreenStartsWhistleDetectionWithItsOwnThreshold() {
        val detail = openDetail(R.id.cv_custom_sound)

        detail.view<TextView>(R.id.tv_start).performClick()

        assertEquals(FindMobileBean(2, "口哨", true), SoundManagerUtils.getMobileRecord(app))
        assertTrue(startedService() is WhistleDetectionService)
        // The whistle threshold is 0.5, below the clap's 0.6.
        hear(0.45f)
        assertTrue(players.isEmpty())
        // 0.55 lies between the whistle's 0.5 and the clap's 0.6, so only a whistle service reacts
        // to it.
        hear(0.55f)
        assertEquals(1, players.size)
        assertTrue(vibrator.isVibrating)
    }

    /** Keeps the microphone loud until the service has done what is awaited. */
    private fun hearUntil(done: () -> Boolean) {
        // At most five loud rounds; done is checked before each, so no extra hit is caused once it
        // holds.
        for (i in 1..5) if (!done()) hear(0.9f)
        assertTrue(done())
    }

    @Test
    fun aHitWithNoSoundSavedOrOneThatCannotBeOpenedLeavesDetectionOn() {
        // Both service types go through the same three cases, starting with no saved sound so the
        // first loud round has nothing to play.
        for (type in listOf(ClapDetectionService::class.java, WhistleDetectionService::class.java)) {
            PreferencesUtils.remove(app, "sp_data", "key_sound_record")
            // Built directly, without the screen, so no saved mode or start button takes part.
            val service = Robolectric.buildService(type).create()
            hear(0.9f)
            assertTrue(players.isEmpty())

            val toasts = ShadowToast.shownToastCount()
            SoundManagerUtils.saveSoundRecord(app, SoundBean(filePath = null, enabled = true))
            // A null path ends in a toast, checked by its prefix, and the service keeps listening
            // for the next sound saved.
            hearUntil { ShadowToast.shownToastCount() > toasts }
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("播放音频文件时出错"))

            SoundManagerUtils.saveSoundRecord(app, SoundBean(filePath = "cat.m4a", enabled = true))
            hearUntil { players.last().isPlaying }
            // Destroying the service and clearing players lets the next type start from an empty
            // list.
            service.destroy()
            players.clear()
        }
    }

    @Test
    fun movingTheSeekBarSavesTheThresholdAndChangesTheRunningService() {
        val detail = openDetail(R.id.cv_beat_hand)
        val seekBar = detail.view<SeekBar>(R.id.thresholdSeekBar)
        assertEquals(60, seekBar.progress)
        assertEquals("0.6", detail.view<TextView>(R.id.thresholdValueTextView).text)
        detail.view<TextView>(R.id.tv_start).performClick()
        startedService()

        seekBar.progress = 90
        // The listener is called directly with fromUser true, as a user's drag reports it.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 90, true)

        // Progress 90 becomes 0.9, as 60 showed 0.6; the running service takes the new value, so
        // 0.8 stays silent and 0.95 plays.
        assertEquals(0.9f, SoundManagerUtils.getClapSensitivity(app))
        assertEquals("0.9", detail.view<TextView>(R.id.thresholdValueTextView).text)
        hear(0.8f)
        assertTrue(players.isEmpty())
        hear(0.95f)
        assertEquals(1, players.size)
    }
}
