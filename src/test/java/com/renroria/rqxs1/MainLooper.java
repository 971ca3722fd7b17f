/*
 * One static helper that tests call between starting background work and asserting on views.
 */
package com.renroria.rqxs1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets the app's background threads finish and runs what they post to the main looper, whose clock runs alongside. */
public final class MainLooper {

	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Tests done first, then alternates a real 20 ms sleep for worker threads with a 20 ms
		// advance of the paused main looper. After 250 rounds, about 5 s, it returns without
		// failing, so callers must assert the outcome themselves.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
