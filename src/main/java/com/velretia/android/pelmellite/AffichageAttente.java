package com.velretia.android.pelmellite;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.io.File;

/**
 * Splash screen shown at launch. A delayed message opens PelmelLite after four seconds, unless the
 * screen is stopped first.
 */
public class AffichageAttente extends Activity implements DialogInterface.OnKeyListener {

	/* Variables */

	// Interface
	static ImageView logoView;

	// Son
	MediaPlayer attenteSound;
	/**
	 * Declared as Object and cast to AudioManager at each use, so it must be assigned in onCreate
	 * before any volume key arrives.
	 */
	private Object audioManager;

	// Preference
	static GameStats settings;

	// Base de données
	private FrenchWordSeeder dbHelper;
	String dbDirectory = "/data/data/com.velretia.android.pelmellite/databases";
	/**
	 * Set to 1 when the database file was missing at start, and to 0 when it already existed.
	 */
	static int dbCreated;

	// Animation logo
	static Animation logoAnimation;

	// Gestionnaire
	private Handler handler = new AttenteHandler(this);

	// Message de transition
	static Message delayMessage;

	// Tracker Google Analytics
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	/* Méthodes */

	// Création
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Suivi Google Analytics
		tracker = com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance();
		tracker.start("UA-00000000-0", this);

		// Effacment de la barre de titre
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Affectation du visuel et des ressources sonores
		setContentView(R.layout.attente);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		attenteSound = MediaPlayer.create(this,
				R.raw.bruitageaffichageattente);

		// Initialisation du message de transition
		delayMessage = new Message();
		// Code 0 is the only one AttenteHandler acts on, and onStop removes pending messages by
		// this same code.
		delayMessage.what = 0;

		// Bouton logo
		logoView = (ImageView) findViewById(R.id.attente_logoancg);
		logoView.setOnClickListener(new WebsiteClickListener2(this));

	}

	// Destruction
	@Override
	protected void onDestroy() {

		// Suppression
		super.onDestroy();

		// Suivi Google Analytics
		tracker.stop();

		// Fermeture de la base de données
		if (dbHelper != null) {
			dbHelper.close();
		}

		// Libération du son
		if (attenteSound != null) {
			attenteSound.release();
		}
	}

	// Dialogue clavier
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}

	// Clavier
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Action selon la touche pressée
		boolean eventProcessed = false;

		switch (keyCode) {
		// Retour à l'application
		case KeyEvent.KEYCODE_BACK:
			eventProcessed = true;
			// Finishing still goes through onStop, which drops the pending transition, so Back
			// does not later open the home screen.
			finish();
			break;
		// Volume - 1
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			((AudioManager) audioManager).adjustStreamVolume(
					AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			eventProcessed = true;
			break;
		// Volume + 1
		case KeyEvent.KEYCODE_VOLUME_UP:
			((AudioManager) audioManager).adjustStreamVolume(
					AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			eventProcessed = true;
			break;
		// Sortie de la méthode
		default:
			break;
		}
		// Keys other than Back and volume return false, so the default handling still applies to
		// them.
		return eventProcessed;
	}

	// Mise en pause
	@Override
	protected void onPause() {
		super.onPause();
	}

	// Reprise
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	// Restauration
	@Override
	protected void onResume() {
		super.onResume();
	}

	// Sauvegarde
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	// Activation
	@Override
	protected void onStart() {

		// Each start schedules the transition again (4 * 1000 ms, four seconds), and onStop
		// cancels it, so returning to this screen restarts the full delay.
		super.onStart();

		// Message
		handler.sendMessageDelayed(Message.obtain(delayMessage), 4 * 1000);

		// Animation Logo
		logoAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animlogoancg);
		logoView.startAnimation(logoAnimation);

		PelmelLite.class.getCanonicalName();

		File database = new File(dbDirectory);
		File databaseFile = new File(database, "pelmellite.db");

		// Test si la base de données existe
		boolean databaseExists = databaseFile.exists();
		// A missing file means no stored preferences can be read yet, so the sound plays without
		// checking the sound setting.
		if (!databaseExists) {

			// Son
			if (attenteSound != null) {
				// attenteSound may be null, since MediaPlayer.create returns null when creation
				// fails.
				attenteSound.start();
			}

			// Base de données non crée
			dbCreated = 1;

			// Suivi Google Analytics
			tracker.setCustomVar(1, "Base De Donn\u00e9es : Cr\u00e9ation", "Oui");

		} else {

			// Base de données crée
			dbCreated = 0;

			// Suivi Google Analytics
			tracker.setCustomVar(1, "Base De Donn\u00e9es : Cr\u00e9ation", "Non");

			// Ouverture de la base de données
			if (dbHelper == null) {
				dbHelper = new FrenchWordSeeder(this);
			}
			// The database must be open before getPreference; onDestroy closes it only if this
			// branch created dbHelper.
			dbHelper.openDatabase();
			settings = dbHelper.getPreference();

			// Bruitage de l'écran d'attente si le son est activé
			if (settings.getSound() == 1) {
				if (attenteSound != null) {
					attenteSound.start();
				}
			}
		}

		// Déclaration de l'écouteur d'animation
		logoAnimation.setAnimationListener(new CreationToastListener(this));

		// Suivi Google Analytics
		tracker.trackPageView("Ecran : Attente");
		tracker.dispatch();
	}

	// Arrêt
	@Override
	protected void onStop() {

		// Suppression
		super.onStop();

		// Suppression du message
		handler.removeMessages(delayMessage.what);
	}
}
