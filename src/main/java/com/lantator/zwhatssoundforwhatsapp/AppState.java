package com.lantator.zwhatssoundforwhatsapp;

import com.google.android.gms.a.Tracker;
import com.google.android.gms.a.a_2;
import com.lantator.ads.AdController;
import com.lantator.ads.AdView;

/**
 * State shared by the screens: the ad and analytics set-up made by the splash, and the audio
 * sample rate.
 */
class AppState {
	static AdController adController;
	static String bannerId = "zwhatssound-banner";
	static String bannerIdAlt = "zwhatssound-banner-alt";
	static String interstitialId = "zwhatssound-interstitial";
	static String interstitialIdAlt = "zwhatssound-interstitial-alt";
	static String trackerId = "zwhatssound-tracker";
	static a_2 analytics;
	static Tracker tracker;
	static int adCounter;
	static AdView interstitial;
	/**
	 * Recording, playback, effects and written files all use 44100 Hz.
	 */
	static final int sampleRate = 44100;
}
