/*
 * Checks that GetLogcat returns the logged lines as "P/tag: message" and writes the same text to a
 * file under the SD path. It also checks that the path is empty while storage is unmounted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LogcatHelperTest {
    /**
     * Reads back the file that GetLogcat wrote under the SD path.
     */
    private static String saved(String name) throws IOException {
        return Files.readString(new File(LogcatHelper.GetSDPath(), name).toPath());
    }

    @Test
    public void theLoggedLinesComeBackAndAreSavedUnderTheGivenName() throws IOException {
        // Storage must be mounted, because while it is unmounted GetSDPath returns "".
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Log.i("LogcatHelperTest", "hunt started");
        Log.w("LogcatHelperTest", "low ammo");
        String log = LogcatHelper.GetLogcat(true, "hunt.txt");
        assertTrue(log, log.contains("I/LogcatHelperTest: hunt started\n"));
        assertTrue(log, log.contains("W/LogcatHelperTest: low ammo\n"));
        assertEquals(log, saved("hunt.txt"));
    }

    @Test
    public void aNullOrEmptyNameSavesToLogcatTxt() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(LogcatHelper.GetLogcat(true, null), saved("Logcat.txt"));
        // The new line makes the second log differ from the first, so the check shows the file
        // holds the latest text rather than the earlier one.
        Log.i("LogcatHelperTest", "again");
        assertEquals(LogcatHelper.GetLogcat(true, ""), saved("Logcat.txt"));
    }

    @Test
    public void theSDPathIsEmptyWhileStorageIsUnmounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("", LogcatHelper.GetSDPath());
    }
}
