/*
 * Captures the current logcat buffer as one string and can also write it to a file in external
 * storage. GetLogcat runs "logcat -d", which dumps the buffer and exits, and reads the output line
 * by line. When asked, it calls GetSDPath to build the output path. Every failure is swallowed, so
 * callers get an empty or partial string instead of an exception.
 */
package unnamed;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class LogcatHelper
{
    public static String GetSDPath()
    {
        File sdDir = null;
        try
        {
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (sdCardExist)
            {
                sdDir = Environment.getExternalStorageDirectory();
            }
        } catch (Exception ignored)
        {
        }

        // Returns an empty string when storage is not mounted or the lookup throws.
        return sdDir != null ? sdDir.toString() : "";
    }


    public static String GetLogcat(boolean needSaveSDCard, String LogFileName)
    {
        String filename = "Logcat.txt";
        String log = "";
        try
        {
            Process process = Runtime.getRuntime().exec("logcat -d");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            StringBuilder logBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null)
            {
                logBuilder.append(line + "\n");
            }
            bufferedReader.close();
            process.destroy();
            log = logBuilder.toString();
            if (needSaveSDCard)
            {
                // A null or empty name falls back to Logcat.txt.
                if (LogFileName != null && !LogFileName.isEmpty())
                    filename = LogFileName;

                FileOutputStream fout = null;
                try
                {
                    String sdpath = GetSDPath();
                    // With no mounted storage sdpath is empty, so the path becomes the separator
                    // plus the name, for example /Logcat.txt.
                    String fileFullPath = sdpath + File.separator + filename;
                    fout = new FileOutputStream(fileFullPath);
                    // getBytes encodes with the platform default charset.
                    byte[] bytes = log.getBytes();
                    fout.write(bytes, 0, bytes.length);

                } catch (Exception e)
                {
                    if (fout != null)
                        fout.close();
                } finally
                {
                    if (fout != null)
                        try
                        {
                            fout.close();
                        } catch (Exception ignored)
                        {

                        }
                }
            }
        } catch (Exception ignored)
        {
        }

        return log;
    }
}
