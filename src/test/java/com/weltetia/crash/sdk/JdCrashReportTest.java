/*
 * Drives the SDK's public calls under Robolectric and inspects the report files they leave.
 * Metadata and an activity are set, one caught exception is filtered by keyword and another kept.
 * Then an uncaught error is sent through the default handler after re-initialising with "1.3.0".
 */
package com.weltetia.crash.sdk;

import static org.junit.Assert.*;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JdCrashReportTest {

    /**
     * Same directory the reporter writes to.
     */
    private final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), JdCrashReport.TAG);

    private void init(String version) {
        JdCrashReport.init(RuntimeEnvironment.getApplication(), "app", "uid", version, "ch");
    }

    private void assertReport(String... parts) throws Exception {
        // Exactly one file, so filtered or earlier reports must be absent.
        assertEquals(1, dir.list().length);
        String r = Files.readString(dir.listFiles()[0].toPath());
        for (String s : parts) assertTrue(s, r.contains(s));
    }

    @Test
    public void reportsAreCachedUntilVersionOneThreeZero() throws Exception {
        init("1.3");
        JdCrashController.setPartner("p");
        JdCrashController.setAppBuildNum("42");
        JdCrashController.notifyCrashSdk(new Activity());
        JdCrashReport.setFilter(new String[] {"secret"});
        JdCrashController.postCatchedException(new Exception("secret"));
        JdCrashController.postCatchedException(new Exception("boom"));
        // Re-initialising with the same version must keep the cached report.
        init("1.3");
        assertReport("type=caught\nappid=app\nuid=uid\nversion=1.3\nchannel=ch\npartner=p\nbuild=42\n"
                + "activity=android.app.Activity", "boom");
        // The single-file check below requires the earlier caught report to be gone after this
        // call.
        init("1.3.0");
        // A null thread is passed; the assertion expects a crash-type report.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(null, new Error("died"));
        assertReport("type=crash", "died");
    }
}
