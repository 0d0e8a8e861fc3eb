/*
 * Reacts to full-screen interstitial events for the launcher: after a dismissal it loads the next
 * ad, and after a show or a failed show it clears the launcher's interstitialAd reference so that
 * same ad object is not shown again.
 */
package com.alvaria.devicefull.launcher;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final Launcher.LauncherAdHolder adLoadCallback;

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("Checkads", "The ad was dismissed.");
        // The reference was already cleared in onAdShowedFullScreenContent, so this refills it.
        this.adLoadCallback.launcher.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Checkads", "The ad failed to show.");
        this.adLoadCallback.launcher.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.adLoadCallback.launcher.interstitialAd = null;
        Log.d("Checkads", "The ad was shown.");
    }

    public InterstitialAdCallback(Launcher.LauncherAdHolder launcherAdHolder) {
        super();
        this.adLoadCallback = launcherAdHolder;
    }
}
