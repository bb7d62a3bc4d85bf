package com.sellerel.android.webcamapplication.older;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import localserver.LocalServers;

/**
 * Base of the tests whose screens call the Windy v2 API through Retrofit: the local server
 * answers, and the callbacks come on the main thread as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public abstract class OnDeviceHost {

    private static String vmName;

    /**
     * Retrofit hands its callbacks to the main thread when this property names a device's VM.
     * It is set in a sandbox of these tests' own (the config above), before Retrofit loads there.
     */
    @BeforeClass
    public static void hostAsOnADevice() throws Exception {
        LocalServers.pointAppAtLocalServer();
        vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void restoreHost() {
        System.setProperty("java.vm.name", vmName);
    }

    /** Runs the main looper until done holds, while the server's answers come in. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
