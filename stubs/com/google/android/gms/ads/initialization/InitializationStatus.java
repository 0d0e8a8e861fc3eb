/* Stand-in for the AdMob SDK's initialization status (see MobileAds): it has no adapters. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
