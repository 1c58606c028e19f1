package com.quaranor.app

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quaranor.app.ad.AppAdConfig
import com.quaranor.app.base.AppContext
import com.quaranor.app.base.SimpleApplication
import com.quaranor.handclapping.R
import com.quaranor.util.ServerManager
import com.quaranor.util.SoundManagerUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the app's screens the way the app itself starts them, stands in for the device (the
 * microphone gives the level that a test sets; media players are collected), and clears the
 * app's static state after each test (Robolectric keeps the app's classes loaded between tests).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    /**
     * A getter, not a stored value, because Robolectric gives each test a fresh application.
     */
    protected val app: SimpleApplication get() = RuntimeEnvironment.getApplication() as SimpleApplication
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val services = mutableListOf<ServiceController<out Service>>()
    /**
     * Players can be created on a detection service's thread while the test thread reads the list,
     * so adding and reading must be able to overlap.
     */
    protected val players = CopyOnWriteArrayList<MediaPlayer>()

    /**
     * Written by the test thread and read by the thread that reads the microphone; the same holds
     * for readsAtLevel.
     */
    @Volatile
    private var level = 0f

    @Volatile
    private var readsAtLevel = 0

    /**
     * LAUNCH_MILLIS is 5500 ms: the 2 s wait plus the 3 s splash, with 500 ms more so timers due
     * at either boundary have fired.
     */
    companion object {
        /** The launcher's 2 s wait, then the placeholder splash's 3 s. */
        const val LAUNCH_MILLIS = 2000L + 3000L + 500L
    }

    @Before
    fun standInForTheDevice() {
        // Every AudioRecord read in the test is answered by this source until clearAppState clears
        // it.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // 16-bit little-endian samples, all at the level set.
                val sample = (level * Short.MAX_VALUE).toInt()
                // Stopping one byte short leaves an odd trailing byte unwritten instead of writing
                // past the requested range. At level 0.9 the sample is 29490 (0x7332), written as
                // 0x32 then 0x73.
                for (i in offsetInBytes until offsetInBytes + sizeInBytes - 1 step 2) {
                    audioData[i] = sample.toByte()
                    audioData[i + 1] = (sample shr 8).toByte()
                }
                // Paces the reading thread so that readsAtLevel grows at a bounded rate rather
                // than in a tight loop.
                Thread.sleep(5)
                // hear() waits on this count to know the service has read since the level changed.
                readsAtLevel++
                return sizeInBytes
            }
        })
        // Every data source reports a 1000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    /**
     * What a later run finds: consent given (the app then starts its SDKs, as at start-up) and,
     * when asked, the first run finished.
     */
    protected fun consentGiven(firstRunDone: Boolean) {
        SoundManagerUtils.savePrivacyStatus(app, true)
        SoundManagerUtils.saveFirstApp(app, firstRunDone)
        // Called by hand because the application's own start-up ran before this consent was saved.
        app.checkAndInitSDKs()
    }

    protected fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    protected fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start and resume to visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        // Kept so next() can find it and clearAppState can destroy it.
        controllers += controller
        idle()
        return controller.get()
    }

    /**
     * Starts the screen that the given one asked for last; a finishing one is then stopped and
     * destroyed, as the system does once the next screen shows.
     */
    protected fun next(from: Activity): Activity {
        // Consumes the intent the screen started last; if it started nothing, start() fails on a
        // null intent.
        val next = start(shadowOf(from).nextStartedActivity)
        if (from.isFinishing) {
            val controller = controllerOf(from)
            // Removed first so clearAppState does not tear this screen down a second time.
            controllers -= controller
            controller.pause().stop().destroy()
            idle()
        }
        return next
    }

    /** From the launcher, past the 2 s wait and the splash, to the next screen. */
    protected fun launchToNext(): Activity {
        val launcher = launch()
        idle(LAUNCH_MILLIS)
        return next(launcher)
    }

    /** A later run's main screen. */
    protected fun openMain(): MainActivity {
        consentGiven(firstRunDone = true)
        return launchToNext() as MainActivity
    }

    /** Chooses a tab of the main screen and gives back the view of its fragment. */
    protected inline fun <reified T : Fragment> MainActivity.tab(menuItem: Int): View {
        // The tabs live inside the included menu layout; the 100 ms lets the fragment switch run.
        view<View>(R.id.included_layout_root).findViewById<View>(menuItem).performClick()
        idle(100)
        // Fails if no fragment of type T is attached after the click.
        return (this as FragmentActivity).supportFragmentManager.fragments.first { it is T }.requireView()
    }

    /** Builds the service that the app asked the system to start, as the system would. */
    protected fun startedService(): Service = startService(shadowOf(app).nextStartedService)

    protected fun startService(intent: Intent): Service {
        val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
        // Only onCreate runs; onStartCommand is never called.
        val controller = Robolectric.buildService(type, intent).create()
        services += controller
        return controller.get()
    }

    /**
     * Lets the microphone give this level for a while (the services count a sound at most once in
     * 500 ms of real time), until the service has read it, then runs what the service posted.
     */
    protected fun hear(level: Float) {
        this.level = level
        readsAtLevel = 0
        // Gives reads begun at the old level time to finish before counting towards the wait
        // below.
        Thread.sleep(300)
        val deadline = System.currentTimeMillis() + 5000
        // Four reads since the reset make sure the new level was read; the 5 s deadline keeps a
        // service that stopped reading from hanging the test.
        while (readsAtLevel < 4 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // 600 ms covers the services' 500 ms gap between counted sounds and runs what they posted
        // to the main looper.
        idle(600)
    }

    protected val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    protected fun idle(millis: Long = 0) {
        // With 0, only work already due runs; the clock does not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * Compared by identity; fails if the activity was not started through start().
     */
    protected fun controllerOf(activity: Activity) = controllers.first { it.get() === activity }

    /**
     * A dismissed latest dialog counts as none.
     */
    protected fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    protected fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The terms screen shows the service_protocol asset; the policy screen's WebView loads the URL. */
    protected fun assertTermsAndPolicy(terms: Activity, policy: Activity, policyUrl: String) {
        assertTrue(terms is ProtocolActivity)
        val text = app.assets.open("service_protocol").reader().readText()
        assertEquals(text, terms.view<TextView>(R.id.txt_context).text.toString())
        assertEquals(policyUrl, shadowOf(policy.view<WebView>(R.id.webview)).lastLoadedUrl)
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun clearAppState() {
        services.forEach { it.destroy() }
        ShadowAudioRecord.clearSource()
        // Later screens are torn down before the ones that started them; runCatching keeps one
        // failing teardown from stopping the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        AppContext.release()
        ServerManager.isShowAd = true
        ServerManager.appAdConfig.copy(AppAdConfig())
    }
}
