package com.velretia.android.pelmellite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;

/**
 * Game mode screen. Widgets, animations and flags are static so the separate listener classes can
 * read them directly, and each onCreate replaces them.
 */
public class AffichageModesDeJeu extends Activity implements
		DialogInterface.OnKeyListener {

	/* Variables */

	// Interface
	static int audioManager2 = 1;
	/**
	 * Declared as Object and cast to AudioManager in onKeyDown, so it must be set in onCreate
	 * before any volume key.
	 */
	private Object audioManager;

	// Animations
	static Animation boutonAnimation;
	static Animation retourAnimation;
	static Animation titreAnimation;
	static Animation dureeAnimation;
	static Animation modeUnAnimation;
	static Animation modeDeuxAnimation;
	static Animation modeTroisAnimation;
	static Animation langueAnimation;

	// Sons
	MediaPlayer boutonSound;
	MediaPlayer transitionSound;

	// Préférences
	static GameStats settings;
	/**
	 * Read only when boutonAnimation ends, so it must hold the target before that animation
	 * finishes. Other values navigate nowhere.
	 */
	static int navigationTarget; // 1 = Grille ; 2 = Accueil ; 3 = Market
	/**
	 * True only when the sound setting is 1 and both players were created, so code testing it can call
	 * start() without a null check.
	 */
	static boolean soundEnabled = false;
	static boolean vibrateEnabled = false;

	// Base de données
	FrenchWordSeeder dbHelper;

	// Boutons et choix
	static RadioButton uneMinuteButton;
	static RadioButton deuxMinutesButton;
	static RadioButton troisMinutesButton;
	static RadioButton quatreMinutesButton;
	static RadioButton cinqMinutesButton;

	static RadioButton anglaisButton;
	static RadioButton francaisButton;

	static ImageView modeUnView;
	static ImageView modeDeuxView;
	static ImageView modeTroisView;

	static ImageView retourView;

	// Vibreur
	static Vibrator vibrator;

	// Durées
	static int selectedMode;

	// Tracker Google Analytics
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	// Avis
	static ScoreData messageFlags;
	static LevelProgress tipRecord;

	static View modeUnTextView;
	static View modeDeuxTextView;
	static View modeTroisTextView;

	/* Méthodes */

	// Astuce Safe'Lite
	public final void showAstuceDialog() {

		// Shown by ModesDeJeuAnimationListener whenever the tip record has a nonzero mode tip flag.
		// The dialog is built anew on each call.
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.astuce1,
				(ViewGroup) findViewById(R.id.astuce1));

		AlertDialog.Builder versAstuce = new AlertDialog.Builder(this);
		versAstuce.setTitle(getString(R.string.astuce1titre));
		versAstuce.setView(view);
		versAstuce.setIcon(R.drawable.astuces);
		versAstuce.setNegativeButton(R.string.afficherplustard,
				new ModeDialogCancelListener(this));
		versAstuce.setPositiveButton(R.string.neplusafficher,
				new ResetDialogListener(this));
		versAstuce.show();

	}

	// Avis
	public final void showAvisDialog() {

		// Shown once the rating counter exceeds 5. Giving an opinion sets it to 0, and Later sets
		// it to 1.
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.avis,
				(ViewGroup) findViewById(R.id.avis));

		AlertDialog.Builder versAvis = new AlertDialog.Builder(this);
		versAvis.setTitle(getString(R.string.titreavis));
		versAvis.setView(view);
		versAvis.setIcon(R.drawable.informations);
		versAvis.setNegativeButton(R.string.jedonnemonavis,
				new AvisDonnerListener(this));
		versAvis.setPositiveButton(R.string.plustard,
				new AvisPlusTardListener(this));
		versAvis.show();
	}

	// Création
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Suivi Google Analytics
		tracker = com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance();
		tracker.start("UA-00000000-0", this);
		tracker.trackPageView("Ecran : Modes De Jeu");
		tracker.dispatch();

		// Effacement de la barre de titre
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Affectation du visuel
		setContentView(R.layout.modesdejeu);

		// Ouverture de la base de données
		dbHelper = new FrenchWordSeeder(this);
		// The database must be open before getPreference below. onDestroy closes it.
		dbHelper.openDatabase();

		// Initialisation des boutons
		uneMinuteButton = (RadioButton) findViewById(R.id.modesdejeu_uneminute);
		deuxMinutesButton = (RadioButton) findViewById(R.id.modesdejeu_deuxminutes);
		troisMinutesButton = (RadioButton) findViewById(R.id.modesdejeu_troisminutes);
		quatreMinutesButton = (RadioButton) findViewById(R.id.modesdejeu_quatreminutes);
		cinqMinutesButton = (RadioButton) findViewById(R.id.modesdejeu_cinqminutes);

		// Choix de la durée par défaut
		settings = dbHelper.getPreference();

		// The value of getDuration selects the duration button, 1 to 5. Any other value leaves
		// none checked, and on saving the stored value is then kept.
		if (settings.getDuration() == 1) {
			uneMinuteButton.setChecked(true);
		}
		if (settings.getDuration() == 2) {
			deuxMinutesButton.setChecked(true);
		}
		if (settings.getDuration() == 3) {
			troisMinutesButton.setChecked(true);
		}
		if (settings.getDuration() == 4) {
			quatreMinutesButton.setChecked(true);
		}
		if (settings.getDuration() == 5) {
			cinqMinutesButton.setChecked(true);
		}

		// Initialisation des choix de la langue
		anglaisButton = (RadioButton) findViewById(R.id.modesdejeu_anglais);
		francaisButton = (RadioButton) findViewById(R.id.modesdejeu_francais);

		// Choix de la langue par défaut
		if (settings.getLanguage() == 1) {
			// getLanguage holds the language: 1 is French and 2 is English. The same codes are
			// written back in ModesDeJeuNavigationListener and select the score tables in the grid
			// dialogs.
			francaisButton.setChecked(true);
		}
		if (settings.getLanguage() == 2) {
			anglaisButton.setChecked(true);
		}

		// Activation de la vibration
		if (settings.getVibration() == 1) {
			// Vibration follows getVibration, and only the value 1 enables it.
			vibrateEnabled = true;
		} else {
			vibrateEnabled = false;
		}
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Ressources sonores
		boutonSound = MediaPlayer.create(this, R.raw.bruitagebouton);
		transitionSound = MediaPlayer.create(this,
				R.raw.bruitagetransition);

		// Activation du bouton sonore selon les préférences actuelles
		if (settings.getSound() == 1) {
			// MediaPlayer.create returns null on failure, so sound stays off unless both players
			// exist.
			if (boutonSound != null && transitionSound != null) {
				soundEnabled = true;
			} else {
				soundEnabled = false;
			}
		} else {
			soundEnabled = false;
		}

		// Son
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Animation des boutons
		boutonAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animbouton);

		// Déclaration de l'écouteur d'animation
		boutonAnimation
				.setAnimationListener(new ModesDeJeuNavigationListener(this));

		// Initialisation des boutons
		modeUnView = (ImageView) findViewById(R.id.modesdejeu_modeun);
		modeDeuxView = (ImageView) findViewById(R.id.modesdejeu_modedeux);
		modeTroisView = (ImageView) findViewById(R.id.modesdejeu_modetrois);
		retourView = (ImageView) findViewById(R.id.modesdejeu_retour);

		modeUnView.setOnClickListener(new ModeOneClickListener(this));
		modeDeuxView.setOnClickListener(new ModeTwoClickListener(this));
		modeTroisView.setOnClickListener(new ModeThreeClickListener(this));
		retourView.setOnClickListener(new BackClickListener(this));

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

		// Libération des sons
		for (MediaPlayer sound : new MediaPlayer[] { boutonSound, transitionSound }) {
			if (sound != null) {
				sound.release();
			}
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
			// Back starts PelmelLite explicitly before finishing, instead of only closing this
			// screen.
			startActivity(new Intent(this, PelmelLite.class));
			finish();
			eventProcessed = true;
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
		// Keys other than Back and volume return false so they keep their default handling.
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
	public void onStart() {

		// Animations are reloaded on every start so they replay each time the screen comes back.
		super.onStart();

		// Chargement des animations
		titreAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animtitre);
		retourAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animretour);

		modeUnAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animmodeun);
		modeDeuxAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animmodedeux);
		modeTroisAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animmodetrois);
		dureeAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animduree);
		langueAnimation = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.animlangue);

		// Animation du bouton Retour
		retourView.startAnimation(retourAnimation);

		// Animation du titre
		findViewById(R.id.modesdejeu_titre).startAnimation(titreAnimation);

		// Animation des boutons de mode de jeu
		modeUnTextView = findViewById(R.id.modesdejeu_modeunavectexte);
		modeDeuxTextView = findViewById(R.id.modesdejeu_modedeuxavectexte);
		modeTroisTextView = findViewById(R.id.modesdejeu_modetroisavectexte);

		modeUnTextView.startAnimation(modeUnAnimation);
		modeDeuxTextView.startAnimation(modeDeuxAnimation);
		modeTroisTextView.startAnimation(modeTroisAnimation);

		// Animation du choix de la durée
		findViewById(R.id.modesdejeu_duree).startAnimation(dureeAnimation);
		// The end listener of langueAnimation, set just below, loads the avis and tip records. It
		// is attached after startAnimation but within this same call, before the animation can
		// end.
		findViewById(R.id.modesdejeu_langue).startAnimation(langueAnimation);

		// Bruitage de transition si le son est activé
		if (soundEnabled) {
			// soundEnabled already excludes a null transitionSound.
			transitionSound.start();
		}

		// Déclaration de l'écouteur d'animation
		langueAnimation
				.setAnimationListener(new ModesDeJeuAnimationListener(this));

	}

	// Arrêt
	@Override
	protected void onStop() {
		super.onStop();
	}

}
