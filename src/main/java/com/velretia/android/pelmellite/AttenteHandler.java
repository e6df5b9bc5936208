/*
 * Opens the home screen and closes the waiting screen when the what-0 message, posted four seconds
 * after onStart, arrives; onStop removes it if the screen stops first.
 */
package com.velretia.android.pelmellite;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class AttenteHandler extends Handler {

	// Ecran correspondant
	final AffichageAttente screen;

	// Constructeur
	AttenteHandler(AffichageAttente item) {
		screen = item;
	}

	// Message reçu
	@Override
	public final void handleMessage(Message msg) {

		// Action selon le type de message
		switch (msg.what) {
		// Other what values do nothing here.
		case 0:
			Intent versAccueil = new Intent(screen, PelmelLite.class);
			screen.startActivity(versAccueil);
			screen.finish();
			break;
		}

		super.handleMessage(msg);
	}

}
