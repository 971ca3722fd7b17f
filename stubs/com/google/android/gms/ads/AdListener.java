package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's listener: no ad ever opens, so nothing calls it.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
