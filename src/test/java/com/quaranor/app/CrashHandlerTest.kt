/*
 * Checks the app's default uncaught-exception handler by calling it directly, not by crashing a
 * thread. A security manager turns any System.exit into an exception, so the test runner's JVM
 * survives. The test then waits on the app's worker pool, reads the dated log as GBK text and
 * checks through Robolectric's process shadow that the process was killed.
 */
package com.quaranor.app

import com.quaranor.util.DateTimeUtils
import com.quaranor.util.ThreadUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.nio.charset.Charset
import java.security.Permission
import java.util.concurrent.TimeUnit

/** Job 13: an uncaught exception is written to a dated file, then the process ends. */
class CrashHandlerTest : AppTestBase() {

    /** Lets everything but ending the JVM that runs the tests. */
    private class NoExit : SecurityManager() {
        override fun checkPermission(perm: Permission) {}

        /**
         * Only exit is refused; every other permission check passes, so the handler's file and
         * thread work runs unhindered.
         */
        override fun checkExit(status: Int) {
            throw SecurityException("exit $status")
        }
    }

    @Test
    @Suppress("DEPRECATION")
    fun anUncaughtExceptionIsWrittenToADatedFileAndEndsTheProcess() {
        System.setSecurityManager(NoExit())
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!
                .uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            // Waits at most 5 s on an empty task on the same pool; a timeout throws and fails the
            // test.
            ThreadUtils.getService().submit {}.get(5, TimeUnit.SECONDS)
        } finally {
            // Restored in finally so the NoExit manager never outlives this test, even if the
            // handler throws.
            System.setSecurityManager(null)
        }

        val log = File(app.filesDir, DateTimeUtils.getDateTime() + ".txt").readText(Charset.forName("GBK"))
        assertTrue(log.contains("boom"))
        assertTrue(log.contains("java.lang.IllegalStateException"))
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }
}
