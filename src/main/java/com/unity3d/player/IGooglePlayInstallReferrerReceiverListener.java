/*
 * Callback that receives the install referrer string once it has been read.
 */
package com.unity3d.player;

/**
 * Receives the install referrer string. Unity's C# side hands in the implementation.
 */
public interface IGooglePlayInstallReferrerReceiverListener {
    void OnCallBack(String referrerUrl);
}
