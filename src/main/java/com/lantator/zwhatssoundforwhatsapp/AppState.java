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
	static String bannerId = "banner";
	static String bannerIdAlt = "banner-alt";
	static String interstitialId = "interstitial";
	static String interstitialIdAlt = "interstitial-alt";
	static String trackerId = "tracker";
	static a_2 analytics;
	static Tracker tracker;
	static int adCounter;
	static AdView interstitial;
	/**
	 * Recording, playback, effects and written files all use 44100 Hz.
	 */
	static final int sampleRate = 44100;
}
