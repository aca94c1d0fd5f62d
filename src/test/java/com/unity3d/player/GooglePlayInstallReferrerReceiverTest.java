/*
 * Checks that the receiver delivers the Play Store referrer only to the most recently added
 * listener. It also checks that no listener is called when there is no Play Store or when its
 * binding is refused.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.vending.PlayStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayInstallReferrerReceiverTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final List<String> first = new ArrayList<>();
    private final List<String> second = new ArrayList<>();

    /**
     * Adds two listeners in order, asks for the referrer, then idles the main looper so queued
     * callbacks run before the assertions.
     */
    private void respond() {
        GooglePlayInstallReferrerReceiver.AddListener(first::add);
        GooglePlayInstallReferrerReceiver.AddListener(second::add);
        GooglePlayInstallReferrerReceiver.ResponseInstallReferrer(application);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLastListenerGetsThePlayStoreReferrer() {
        PlayStore.install(application, "utm_source=test&utm_medium=banner");
        respond();
        // Only the later listener receives it, so adding a listener does not keep the earlier one.
        assertTrue(first.isEmpty());
        assertEquals(List.of("utm_source=test&utm_medium=banner"), second);
    }

    @Test
    public void noListenerIsCalledWithoutAPlayStoreOrWhenTheBindingIsRefused() {
        respond();
        PlayStore.install(application, "utm_source=test");
        // The Play Store is now installed but binding its referrer action fails, which is the
        // second way to get no referrer.
        shadowOf(application).declareActionUnbindable(PlayStore.ACTION);
        respond();
        assertTrue(first.isEmpty());
        assertTrue(second.isEmpty());
    }
}
