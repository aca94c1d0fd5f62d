/*
 * Fetches the Google Play install referrer and passes its referrer string to one static listener.
 * AddListener must run before ResponseInstallReferrer, because the callback reads that field only
 * once an OK response arrives. ResponseInstallReferrer starts an asynchronous connection and
 * returns at once, so results and failures appear only through the callback and the log.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class GooglePlayInstallReferrerReceiver {
    /**
     * Shared by all calls, so a later AddListener replaces the earlier listener.
     */
    private static IGooglePlayInstallReferrerReceiverListener listener;
    private static final String UNITY_GAME_OBJECT_NAME = "GooglePlayInstallReferrerReceiver";

    public static void AddListener(IGooglePlayInstallReferrerReceiverListener listener)
    {
        GooglePlayInstallReferrerReceiver.listener = listener;
    }


    public static void ResponseInstallReferrer(final Context context)
    {
        final InstallReferrerClient referrerClient;
        // Create installreferrer client instance
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        // startConnection returns immediately, and the listener below runs later, so the caller
        // never receives the referrer from this method.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode)
            {
                String tag = "ReferrerReceiver";
                // Only the OK branch reads the referrer and ends the connection. The two error
                // branches only log, and any other code does nothing.
                switch (responseCode)
                {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.i(tag, "InstallReferrerClient.InstallReferrerResponse.OK");

                        // Connection established.
                        ReferrerDetails response = null;
                        try
                        {
                            // An exception from the fetch or from the listener is logged, not
                            // rethrown, and the finally block ends the connection in either case.
                            response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();

                            listener.OnCallBack(referrerUrl);

                            Log.i(tag, referrerUrl);
                        }
                        catch (Exception e)
                        {
                            Log.e(tag, e.toString());
                        }
                        finally
                        {
                            referrerClient.endConnection();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        Log.e(tag, "API not available on the current Play Store app.");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        Log.e(tag, "SERVICE_UNAVAILABLE");

                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected()
            {
                Log.e("ReferrerReceiver", "onInstallReferrerServiceDisconnected.");
            }
        });
    }
}
