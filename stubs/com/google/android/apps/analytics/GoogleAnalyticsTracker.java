package com.google.android.apps.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service library, which no registry here serves. It holds only the
 * members the app calls; it sends nothing anywhere and keeps no data.
 */
public final class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void start(String accountId, Context context) {
	}

	public void trackPageView(String page) {
	}

	public void trackEvent(String category, String action, String label, int value) {
	}

	/**
	 * Returns true for any index, name or value, and dispatch below returns true every time,
	 * whereas the library reports a call that did not take effect by returning false.
	 */
	public boolean setCustomVar(int index, String name, String value) {
		return true;
	}

	public boolean dispatch() {
		return true;
	}

	public void stop() {
	}
}
