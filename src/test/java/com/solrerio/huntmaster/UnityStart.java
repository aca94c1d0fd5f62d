package com.solrerio.huntmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.android.vending.PlayStore;
import com.huawei.android.util.HwNotchSizeUtil;
import com.miui.MiuiDevice;
import com.unity3d.player.GooglePlayInstallReferrerReceiver;
import com.utils.notch.NotchBase;
import com.utils.notch.NotchHuaWei;
import com.utils.notch.NotchXiaoMi;
import com.zenbevio.kr.ExitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Arrays;

import unnamed.LogcatHelper;

/** Does Unity's part on a Robolectric device that the -D values describe (see the README). */
@RunWith(RobolectricTestRunner.class)
public class UnityStart {
    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        String referrer = System.getProperty("referrer");
        String huaweiNotch = System.getProperty("huaweiNotch");
        String miuiNotchHeight = System.getProperty("miuiNotchHeight");
        String logFile = System.getProperty("logFile");
        if (referrer != null)
            PlayStore.install(application, referrer);
        if (huaweiNotch != null)
            HwNotchSizeUtil.setNotchSize(Arrays.stream(huaweiNotch.split(",")).mapToInt(Integer::parseInt).toArray());
        // The value is passed as given, null included; NotchXiaoMi reports a notch only when it is
        // "1".
        ShadowSystemProperties.override("ro.miui.notch", System.getProperty("miuiNotch"));
        // Without mounted storage GetSDPath returns an empty string instead of a directory for the
        // saved log.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        GooglePlayInstallReferrerReceiver.AddListener(url -> System.out.println("referrer: " + url));
        GooglePlayInstallReferrerReceiver.ResponseInstallReferrer(application);
        // Runs the tasks queued on the main looper so the listener's output appears before the
        // notch lines.
        shadowOf(Looper.getMainLooper()).idle();
        print("Huawei", new NotchHuaWei(application));
        // Without miuiNotchHeight the plain application is used, and its resources lack
        // android:dimen/notch_height.
        print("Xiaomi", new NotchXiaoMi(miuiNotchHeight == null ? application
                : new MiuiDevice(application, Integer.parseInt(miuiNotchHeight))));
        ExitHelper.init(application);
        String log = LogcatHelper.GetLogcat(true, logFile);
        // Mirrors LogcatHelper's rule that a null or empty name saves to Logcat.txt.
        String name = logFile == null || logFile.isEmpty() ? "Logcat.txt" : logFile;
        System.out.println("log saved to: " + LogcatHelper.GetSDPath() + "/" + name + "\n" + log);
    }

    private static void print(String device, NotchBase notch) {
        System.out.println(device + " notch: " + notch.hasNotch() + ", height " + notch.getNotchHeight());
    }
}
