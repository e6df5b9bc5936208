/*
 * Handles a click on the image it was given: feedback, then 12 is stored in
 * PelmelLite.pendingValue and the shared button animation starts on that image. Unlike the other
 * main-screen buttons, it logs no tracker event.
 */
package com.velretia.android.pelmellite;

import android.view.View;
import android.widget.ImageView;

final class ImageAnimationClickListener implements View.OnClickListener {

	final PelmelLite activity;
	private final ImageView imageView;

	ImageAnimationClickListener(PelmelLite activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View view) {
		if (PelmelLite.vibrationEnabled) {
			PelmelLite.vibrator.vibrate(50);

		}
		if (PelmelLite.soundEnabled) {
			activity.buttonSound.start();
		}

		PelmelLite.pendingValue = 12;
		imageView.startAnimation(PelmelLite.buttonAnimation);
	}
}
