/*
 * Stand-in for the maker's ad library (com.lantator.ads), which no registry serves. It holds the
 * ad views and settings that the screens share, and nothing else.
 */
package com.lantator.ads;

public class AdController {
    /** 2 selects bannerViewModeTwo and the interstitial; any other value the standard banner. */
    public static int mode;
    /** Every how many starts the extra ad is created. */
    public static int adFrequency;
    public static AdView bannerView;
    public static AdView bannerAltView;
    public static AdView bannerViewModeTwo;
    public static AdView interstitialAd;

    public AdController(int frequency, String bannerId, String bannerIdAlt, String interstitialId,
            String interstitialIdAlt) {
        adFrequency = frequency;
    }
}
