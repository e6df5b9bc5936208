package com.velretia.android.pelmellite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Home screen of the game. It holds the menu buttons, the score, rules, preferences and
 * information dialogs, and the sound and vibration flags read from stored preferences. Most state
 * is static, so it is shared by every instance, and each onCreate or onStart replaces it.
 */
public class PelmelLite extends Activity implements DialogInterface.OnKeyListener {

	// Suivi de Google Analytics
	GoogleAnalyticsTracker tracker;

	// Etat de base
	static int initialState = 1;

	// Accès aux préférences et aux scores
	FrenchWordSeeder database;

	// Préférences
	static GameStats settings;

	// Gestion des scores
	static ScoreData messageFlags;

	// Tableau listant les scores
	String[][] scoreTable = new String[5][2];

	// Lecture de bruitages
	MediaPlayer buttonSound;
	MediaPlayer transitionSound;

	// Indicateur d'activation de bruitage
	static boolean soundEnabled = false;

	// Vibreur
	static Vibrator vibrator;

	// Indicateur d'activation de vibreur
	static boolean vibrationEnabled = false;

	// Animations
	static Animation buttonAnimation;
	/**
	 * goAnimation through buyAnimation are reloaded in onStart. buttonAnimation and waitAnimation
	 * are loaded only in onCreate.
	 */
	static Animation goAnimation;
	static Animation rulesAnimation;
	static Animation preferencesAnimation;
	static Animation scoresAnimation;
	static Animation infoAnimation;
	static Animation titleAnimation;
	static Animation closeAnimation;
	static Animation shareAnimation;
	static Animation otherGamesAnimation;
	static Animation buyAnimation;
	static Animation waitAnimation;

	// Boutons de la fenêtre de choix
	static ImageView goButton;
	static ImageView rulesButton;
	static ImageView preferencesButton;
	static ImageView scoresButton;
	static ImageView infoButton;
	static ImageView closeButton;
	static ImageView shareButton;
	static ImageView otherGamesButton;

	// Autres éléments
	static ImageView titleImage;
	/**
	 * A plain View rather than an ImageView. It only needs a click listener and an animation.
	 */
	static View buyView;

	// Contrôles spéciaux
	static RadioButton vibrationYesButton, vibrationNoButton;
	static RadioButton soundYesButton, soundNoButton;

	// Indicateur de choix en attente
	static int pendingValue;

	// Element lié au contrôle du volume
	private Object audioManager;

	/**
	 * Sets up the home screen. requestWindowFeature has to run before setContentView, otherwise
	 * Android throws. The database is opened before the preferences are read. The preferences are
	 * read before the sound and vibration flags are set, and the analytics custom variables then
	 * report those flags.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Création de l'activité
		super.onCreate(savedInstanceState);

		// Initialisation de Google Analytics
		tracker = GoogleAnalyticsTracker.getInstance();
		// The tracker is started before any custom variable or page view is recorded below.
		tracker.start("UA-XXXXXXXX-X", this);

		// Désactivation du titre
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Activation du plein écran
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Rendu graphique
		setContentView(R.layout.pelmel);

		// Connexion à la base de données
		database = new FrenchWordSeeder(this);
		// Opened here and closed in onDestroy. settings and every score query rely on this
		// connection.
		database.openDatabase();

		// Récupération des préférences
		settings = database.getPreference();

		// Activation de vibreur
		if (settings.getVibration() == 1) {
			// A getVibration value of 1 turns vibration on, and any other value leaves it off. The flag
			// is static, so it outlives this instance and is set again on every onCreate.
			vibrationEnabled = true;
			tracker.setCustomVar(1, "Pr\u00e9f\u00e9rence : Vibrations", "Oui");
		} else {
			vibrationEnabled = false;
			tracker.setCustomVar(1, "Pr\u00e9f\u00e9rence : Vibrations", "Non");
		}

		// Récupérer le vibreur
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Récupérer les bruitages
		buttonSound = MediaPlayer.create(this, R.raw.bruitagebouton);
		// MediaPlayer.create returns null when a player cannot be created. The check below turns
		// sound off in that case.
		transitionSound = MediaPlayer.create(this, R.raw.bruitagetransition);

		// Activation de bruitages
		if ((settings.getSound() == 1) && (buttonSound != null)
				&& (transitionSound != null)) {
			// Sound needs getSound equal to 1 and both players present. Code guarded by
			// soundEnabled can therefore call start on either player without a null check.
			soundEnabled = true;
			tracker.setCustomVar(2, "Pr\u00e9f\u00e9rence : Bruitages", "Oui");
		} else {
			soundEnabled = false;
			tracker.setCustomVar(2, "Pr\u00e9f\u00e9rence : Bruitages", "Non");
		}

		// Envoi des préférences à Google Analytics
		tracker.trackPageView("Ecran : Accueil");
		// Custom variables 1 and 2 are set before trackPageView, so the page view carries them.
		// dispatch sends the queued hits now instead of waiting.
		tracker.dispatch();

		// Récupération du gestionnaire de son pour le contrôle du volume
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Préchargement du fichier d'animation
		buttonAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animbouton);
		// buttonAnimation and waitAnimation are loaded once here, unlike the menu animations,
		// which onStart reloads each time.
		waitAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animgoattente);

		// Surveillance de l'animation
		buttonAnimation.setAnimationListener(new ActionAnimationListener(this));

		// Récupération des images
		goButton = (ImageView) findViewById(R.id.pelmel_go);
		// These views are stored in static fields that every onCreate replaces.
		rulesButton = (ImageView) findViewById(R.id.pelmel_regles);
		preferencesButton = (ImageView) findViewById(R.id.pelmel_preferences);
		scoresButton = (ImageView) findViewById(R.id.pelmel_scores);
		infoButton = (ImageView) findViewById(R.id.pelmel_informations);
		closeButton = (ImageView) findViewById(R.id.pelmel_fermer);
		shareButton = (ImageView) findViewById(R.id.pelmel_partager);
		otherGamesButton = (ImageView) findViewById(R.id.pelmel_autresjeux);
		titleImage = (ImageView) findViewById(R.id.pelmel_titre);
		buyView = (View) findViewById(R.id.pelmel_acheter);

		// Surveillance du bouton
		goButton.setOnClickListener(new PlayButtonClickListener(this));
		rulesButton.setOnClickListener(new RulesButtonClickListener(this));
		preferencesButton
				.setOnClickListener(new PreferencesButtonClickListener(this));
		scoresButton.setOnClickListener(new ScoresButtonClickListener(this));
		infoButton.setOnClickListener(new InfoButtonClickListener(this));
		closeButton.setOnClickListener(new CloseButtonClickListener(this));
		otherGamesButton
				.setOnClickListener(new OtherGamesButtonClickListener(this));

		// Fonctions spécifiques
		shareButton.setOnClickListener(new ShareClickListener(this));
		buyView.setOnClickListener(new BuyClickListener(this));

	}

	/**
	 * The database is closed only if onCreate got as far as creating it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Fermer Google Analytics
		tracker.stop();

		// Nettoyage de la base de données
		if (database != null)
			database.close();

		// Libérer les bruitages
		for (MediaPlayer sound : new MediaPlayer[] { buttonSound, transitionSound }) {
			if (sound != null)
				sound.release();
		}

	}

	/**
	 * Fills scoreTable with the five entries for one level and one category. Category 1 reads
	 * listScores and category 2 reads listScreenScores. showScores only passes 1 or 2, with levels
	 * 1 to 5. The table is shared, so every call overwrites what the previous call left in it.
	 */
	private void loadScores(int level, int category) {

		// Variables de travail
		Cursor cursor = null;
		// index must stay 0 when the cursor is empty, so that the reset loop below covers all five
		// slots.
		int index = 0;

		// Récupération des scores
		switch (category) {
		case 1:
			cursor = database.listScores(level);
			break;

		case 2:
			cursor = database.listScreenScores(level);
			break;
		}

		// Information du système
		startManagingCursor(cursor);

		// Parcours des scores
		if (cursor.moveToFirst()) {

			// Compteur de scores
			index = 0;

			// Each row goes into the next of the five slots. The time comes from column 1 as an
			// int and the name from column 3. The query is therefore expected to yield at most
			// five rows.
			do {

				// Copie du temps score dans le tableau
				scoreTable[index][0] = String.valueOf(cursor.getInt(1));
				scoreTable[index][1] = String.valueOf(cursor.getString(3));

				// Incrément
				index++;
			} while (cursor.moveToNext());

			// Fermeture
			stopManagingCursor(cursor);
			cursor.close();

		}

		// Remise à zéro
		for (int i = index; i < 5; i++) {

			// Slots with no row get "0" and "Personne". With three rows, index ends at 3 and only
			// slots 3 and 4 are reset. With an empty cursor, index stays 0 and all five are reset.
			// Without this, a level with fewer scores would show the leftovers of the level loaded
			// just before it.
			scoreTable[i][0] = "0";
			scoreTable[i][1] = "Personne";

		}

	}

	/**
	 * Informations
	 */
	public final void showInformations() {

		// Chargement de la mise en page
		View informationsLayout = getLayoutInflater().inflate(
				R.layout.informations,
				(ViewGroup) findViewById(R.id.informations));

		// The four images are looked up in the inflated dialog layout, not in the activity,
		// because they belong to the dialog view.
		ImageView siteImage = (ImageView) informationsLayout
				.findViewById(R.id.informations_site);
		ImageView emailImage = (ImageView) informationsLayout
				.findViewById(R.id.informations_email);
		ImageView marketImage = (ImageView) informationsLayout
				.findViewById(R.id.informations_market);
		ImageView twitterImage = (ImageView) informationsLayout
				.findViewById(R.id.informations_twitter);

		// Création du générateur de fenêtre
		final AlertDialog.Builder informationsBuilder = new AlertDialog.Builder(
				this);
		// Titre de la fenêtre
		informationsBuilder.setTitle(getString(R.string.titreinformations));

		// Définition de la fenêtre
		informationsBuilder.setView(informationsLayout);

		// Icone de la fenêtre
		informationsBuilder.setIcon(R.drawable.informations);

		// Ajouter l'écoute du clic sur le site
		siteImage.setOnClickListener(new WebsiteClickListener(this, siteImage));

		// Ajouter l'écoute du clic sur l'e-mail
		emailImage.setOnClickListener(new EmailClickListener(this, emailImage));

		// Ajouter l'écoute du clic sur le market
		marketImage.setOnClickListener(new MarketClickListener(this,
				marketImage));

		// Ajouter l'écoute du clic sur twitter
		twitterImage.setOnClickListener(new TwitterClickListener(this,
				twitterImage));

		// Ajouter le bouton de retour
		informationsBuilder.setNeutralButton("Ok",
				new InfoDialogCancelListener(this));

		// Affichage de la fenêtre
		informationsBuilder.show();

	}

	/**
	 * Mode d'emploi
	 */
	public final void showRules() {

		// Chargement de la mise en page
		View rulesLayout = getLayoutInflater().inflate(R.layout.regles,
				(ViewGroup) findViewById(R.id.regles));

		// Création du générateur de fenêtre
		final AlertDialog.Builder rulesBuilder = new AlertDialog.Builder(this);

		// Titre de la fenêtre
		rulesBuilder.setTitle(getString(R.string.titreregles));

		// Définition de la fenêtre
		rulesBuilder.setView(rulesLayout);

		// Icone de la fenêtre
		rulesBuilder.setIcon(R.drawable.regles);

		// Ajouter le bouton d'annulation
		rulesBuilder.setNeutralButton("Ok", new QuitDialogCancelListener(this));

		// Affichage de la fenêtre
		rulesBuilder.show();

	}

	/**
	 * Afficher les scores
	 */
	public final void showScores() {

		// Chargement de la mise en page
		View scoresLayout = getLayoutInflater().inflate(R.layout.scores,
				(ViewGroup) findViewById(R.id.scores));

		// Création du générateur de fenêtre
		final AlertDialog.Builder scoreBuilder = new AlertDialog.Builder(this);

		// Récupération des TextView
		TextView tempsen1temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_temps1);
		TextView tempsen1nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_nom1);
		TextView tempsen1temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_temps2);
		TextView tempsen1nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_nom2);
		TextView tempsen1temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_temps3);
		TextView tempsen1nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_nom3);
		TextView tempsen1temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_temps4);
		TextView tempsen1nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_nom4);
		TextView tempsen1temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_temps5);
		TextView tempsen1nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1en_nom5);
		TextView tempsen2temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_temps1);
		TextView tempsen2nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_nom1);
		TextView tempsen2temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_temps2);
		TextView tempsen2nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_nom2);
		TextView tempsen2temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_temps3);
		TextView tempsen2nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_nom3);
		TextView tempsen2temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_temps4);
		TextView tempsen2nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_nom4);
		TextView tempsen2temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_temps5);
		TextView tempsen2nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2en_nom5);
		TextView tempsen3temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_temps1);
		TextView tempsen3nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_nom1);
		TextView tempsen3temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_temps2);
		TextView tempsen3nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_nom2);
		TextView tempsen3temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_temps3);
		TextView tempsen3nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_nom3);
		TextView tempsen3temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_temps4);
		TextView tempsen3nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_nom4);
		TextView tempsen3temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_temps5);
		TextView tempsen3nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3en_nom5);
		TextView tempsen4temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_temps1);
		TextView tempsen4nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_nom1);
		TextView tempsen4temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_temps2);
		TextView tempsen4nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_nom2);
		TextView tempsen4temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_temps3);
		TextView tempsen4nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_nom3);
		TextView tempsen4temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_temps4);
		TextView tempsen4nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_nom4);
		TextView tempsen4temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_temps5);
		TextView tempsen4nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4en_nom5);
		TextView tempsen5temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_temps1);
		TextView tempsen5nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_nom1);
		TextView tempsen5temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_temps2);
		TextView tempsen5nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_nom2);
		TextView tempsen5temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_temps3);
		TextView tempsen5nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_nom3);
		TextView tempsen5temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_temps4);
		TextView tempsen5nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_nom4);
		TextView tempsen5temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_temps5);
		TextView tempsen5nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5en_nom5);
		TextView temps1temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_temps1);
		TextView temps1nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_nom1);
		TextView temps1temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_temps2);
		TextView temps1nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_nom2);
		TextView temps1temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_temps3);
		TextView temps1nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_nom3);
		TextView temps1temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_temps4);
		TextView temps1nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_nom4);
		TextView temps1temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_temps5);
		TextView temps1nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps1_nom5);
		TextView temps2temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_temps1);
		TextView temps2nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_nom1);
		TextView temps2temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_temps2);
		TextView temps2nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_nom2);
		TextView temps2temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_temps3);
		TextView temps2nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_nom3);
		TextView temps2temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_temps4);
		TextView temps2nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_nom4);
		TextView temps2temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_temps5);
		TextView temps2nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps2_nom5);
		TextView temps3temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_temps1);
		TextView temps3nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_nom1);
		TextView temps3temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_temps2);
		TextView temps3nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_nom2);
		TextView temps3temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_temps3);
		TextView temps3nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_nom3);
		TextView temps3temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_temps4);
		TextView temps3nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_nom4);
		TextView temps3temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_temps5);
		TextView temps3nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps3_nom5);
		TextView temps4temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_temps1);
		TextView temps4nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_nom1);
		TextView temps4temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_temps2);
		TextView temps4nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_nom2);
		TextView temps4temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_temps3);
		TextView temps4nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_nom3);
		TextView temps4temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_temps4);
		TextView temps4nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_nom4);
		TextView temps4temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_temps5);
		TextView temps4nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps4_nom5);
		TextView temps5temps1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_temps1);
		TextView temps5nom1 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_nom1);
		TextView temps5temps2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_temps2);
		TextView temps5nom2 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_nom2);
		TextView temps5temps3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_temps3);
		TextView temps5nom3 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_nom3);
		TextView temps5temps4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_temps4);
		TextView temps5nom4 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_nom4);
		TextView temps5temps5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_temps5);
		TextView temps5nom5 = (TextView) scoresLayout
				.findViewById(R.id.scores_temps5_nom5);

		/**
		 * Ecran
		 */
		// Récupérer les scores
		loadScores(1, 2);

		// Renseigner l'écran
		tempsen1temps1.setText(scoreTable[0][0]);
		// Each block must be written to the screen before the next loadScores call, because that
		// call overwrites scoreTable. Category 2 feeds the tempsen fields. The digit after tempsen
		// matches the level passed to loadScores.
		tempsen1nom1.setText(scoreTable[0][1]);
		tempsen1temps2.setText(scoreTable[1][0]);
		tempsen1nom2.setText(scoreTable[1][1]);
		tempsen1temps3.setText(scoreTable[2][0]);
		tempsen1nom3.setText(scoreTable[2][1]);
		tempsen1temps4.setText(scoreTable[3][0]);
		tempsen1nom4.setText(scoreTable[3][1]);
		tempsen1temps5.setText(scoreTable[4][0]);
		tempsen1nom5.setText(scoreTable[4][1]);

		// Récupérer les scores
		loadScores(2, 2);

		// Renseigner l'écran
		tempsen2temps1.setText(scoreTable[0][0]);
		tempsen2nom1.setText(scoreTable[0][1]);
		tempsen2temps2.setText(scoreTable[1][0]);
		tempsen2nom2.setText(scoreTable[1][1]);
		tempsen2temps3.setText(scoreTable[2][0]);
		tempsen2nom3.setText(scoreTable[2][1]);
		tempsen2temps4.setText(scoreTable[3][0]);
		tempsen2nom4.setText(scoreTable[3][1]);
		tempsen2temps5.setText(scoreTable[4][0]);
		tempsen2nom5.setText(scoreTable[4][1]);

		// Récupérer les scores
		loadScores(3, 2);

		// Renseigner l'écran
		tempsen3temps1.setText(scoreTable[0][0]);
		tempsen3nom1.setText(scoreTable[0][1]);
		tempsen3temps2.setText(scoreTable[1][0]);
		tempsen3nom2.setText(scoreTable[1][1]);
		tempsen3temps3.setText(scoreTable[2][0]);
		tempsen3nom3.setText(scoreTable[2][1]);
		tempsen3temps4.setText(scoreTable[3][0]);
		tempsen3nom4.setText(scoreTable[3][1]);
		tempsen3temps5.setText(scoreTable[4][0]);
		tempsen3nom5.setText(scoreTable[4][1]);

		// Récupérer les scores
		loadScores(4, 2);

		// Renseigner l'écran
		tempsen4temps1.setText(scoreTable[0][0]);
		tempsen4nom1.setText(scoreTable[0][1]);
		tempsen4temps2.setText(scoreTable[1][0]);
		tempsen4nom2.setText(scoreTable[1][1]);
		tempsen4temps3.setText(scoreTable[2][0]);
		tempsen4nom3.setText(scoreTable[2][1]);
		tempsen4temps4.setText(scoreTable[3][0]);
		tempsen4nom4.setText(scoreTable[3][1]);
		tempsen4temps5.setText(scoreTable[4][0]);
		tempsen4nom5.setText(scoreTable[4][1]);

		// Récupérer les scores
		loadScores(5, 2);

		// Renseigner l'écran
		tempsen5temps1.setText(scoreTable[0][0]);
		tempsen5nom1.setText(scoreTable[0][1]);
		tempsen5temps2.setText(scoreTable[1][0]);
		tempsen5nom2.setText(scoreTable[1][1]);
		tempsen5temps3.setText(scoreTable[2][0]);
		tempsen5nom3.setText(scoreTable[2][1]);
		tempsen5temps4.setText(scoreTable[3][0]);
		tempsen5nom4.setText(scoreTable[3][1]);
		tempsen5temps5.setText(scoreTable[4][0]);
		tempsen5nom5.setText(scoreTable[4][1]);

		/**
		 * Classiques
		 */

		// Récupérer les scores
		loadScores(1, 1);

		// Renseigner l'écran
		temps1temps1.setText(scoreTable[0][0]);
		// From here, category 1 rows go into the temps fields, in the same level order, 1 to 5.
		temps1nom1.setText(scoreTable[0][1]);
		temps1temps2.setText(scoreTable[1][0]);
		temps1nom2.setText(scoreTable[1][1]);
		temps1temps3.setText(scoreTable[2][0]);
		temps1nom3.setText(scoreTable[2][1]);
		temps1temps4.setText(scoreTable[3][0]);
		temps1nom4.setText(scoreTable[3][1]);
		temps1temps5.setText(scoreTable[4][0]);
		temps1nom5.setText(scoreTable[4][1]);

		// Récupérer les scores
		loadScores(2, 1);

		// Renseigner l'écran
		temps2temps1.setText(scoreTable[0][0]);
		temps2nom1.setText(scoreTable[0][1]);
		temps2temps2.setText(scoreTable[1][0]);
		temps2nom2.setText(scoreTable[1][1]);
		temps2temps3.setText(scoreTable[2][0]);
		temps2nom3.setText(scoreTable[2][1]);
		temps2temps4.setText(scoreTable[3][0]);
		temps2nom4.setText(scoreTable[3][1]);
		temps2temps5.setText(scoreTable[4][0]);
		temps2nom5.setText(scoreTable[4][1]);

		// Récupérer les scores
		loadScores(3, 1);

		// Renseigner l'écran
		temps3temps1.setText(scoreTable[0][0]);
		temps3nom1.setText(scoreTable[0][1]);
		temps3temps2.setText(scoreTable[1][0]);
		temps3nom2.setText(scoreTable[1][1]);
		temps3temps3.setText(scoreTable[2][0]);
		temps3nom3.setText(scoreTable[2][1]);
		temps3temps4.setText(scoreTable[3][0]);
		temps3nom4.setText(scoreTable[3][1]);
		temps3temps5.setText(scoreTable[4][0]);
		temps3nom5.setText(scoreTable[4][1]);

		// Récupérer les scores
		loadScores(4, 1);

		// Renseigner l'écran
		temps4temps1.setText(scoreTable[0][0]);
		temps4nom1.setText(scoreTable[0][1]);
		temps4temps2.setText(scoreTable[1][0]);
		temps4nom2.setText(scoreTable[1][1]);
		temps4temps3.setText(scoreTable[2][0]);
		temps4nom3.setText(scoreTable[2][1]);
		temps4temps4.setText(scoreTable[3][0]);
		temps4nom4.setText(scoreTable[3][1]);
		temps4temps5.setText(scoreTable[4][0]);
		temps4nom5.setText(scoreTable[4][1]);

		// Récupérer les scores
		loadScores(5, 1);

		// Renseigner l'écran
		temps5temps1.setText(scoreTable[0][0]);
		temps5nom1.setText(scoreTable[0][1]);
		temps5temps2.setText(scoreTable[1][0]);
		temps5nom2.setText(scoreTable[1][1]);
		temps5temps3.setText(scoreTable[2][0]);
		temps5nom3.setText(scoreTable[2][1]);
		temps5temps4.setText(scoreTable[3][0]);
		temps5nom4.setText(scoreTable[3][1]);
		temps5temps5.setText(scoreTable[4][0]);
		temps5nom5.setText(scoreTable[4][1]);

		// Titre de la fenêtre
		scoreBuilder.setTitle(getString(R.string.titrescores));

		// Définition de la fenêtre
		scoreBuilder.setView(scoresLayout);

		// Icone de la fenêtre
		scoreBuilder.setIcon(R.drawable.scores);

		// Ajouter le bouton d'annulation
		scoreBuilder
				.setNeutralButton("Ok", new ExitDialogCancelListener(this));

		// Affichage de la fenêtre
		scoreBuilder.show();

	}

	/**
	 * Préférences
	 */
	public final void showPreferences() {

		// Chargement de la mise en page
		View preferencesLayout = getLayoutInflater()
				.inflate(R.layout.preferences,
						(ViewGroup) findViewById(R.id.preferences));

		// Récupérer les RadioButton
		vibrationYesButton = (RadioButton) preferencesLayout
				.findViewById(R.id.preferences_vibrationoui);
		// The radio buttons are kept in static fields and replaced each time this dialog opens.
		vibrationNoButton = (RadioButton) preferencesLayout
				.findViewById(R.id.preferences_vibrationnon);
		soundYesButton = (RadioButton) preferencesLayout
				.findViewById(R.id.preferences_bruitageoui);
		soundNoButton = (RadioButton) preferencesLayout
				.findViewById(R.id.preferences_bruitagenon);

		// Contrôler le vibreur
		if (settings.getVibration() == 0)
			vibrationNoButton.setChecked(true);

		// A getVibration value other than 0 or 1 leaves both vibration buttons unchecked. The same
		// holds for getSound and the sound buttons.
		if (settings.getVibration() == 1)
			vibrationYesButton.setChecked(true);

		// Contrôler les bruitages
		if (settings.getSound() == 0)
			soundNoButton.setChecked(true);

		if (settings.getSound() == 1)
			soundYesButton.setChecked(true);

		// Création du générateur de fenêtre
		final AlertDialog.Builder preferencesBuilder = new AlertDialog.Builder(
				this);
		// Titre de la fenêtre
		preferencesBuilder.setTitle(getString(R.string.titrepreferences));

		// Définition de la fenêtre
		preferencesBuilder.setView(preferencesLayout);

		// Icone de la fenêtre
		preferencesBuilder.setIcon(R.drawable.preferences);

		// Ajouter le bouton d'annulation
		preferencesBuilder
				.setNeutralButton("Ok", new OptionsDialogListener(this));

		// Affichage de la fenêtre
		preferencesBuilder.show();

	}

	/**
	 * Nouveautés
	 */
	public final void showNews() {

		// Chargement de la mise en page
		View newsLayout = getLayoutInflater().inflate(R.layout.nouveautes,
				(ViewGroup) findViewById(R.id.nouveautes));

		// Création du générateur de fenêtre
		final AlertDialog.Builder newsBuilder = new AlertDialog.Builder(this);

		// Titre de la fenêtre
		newsBuilder.setTitle(getString(R.string.titrenouveautes));

		// Définition de la fenêtre
		newsBuilder.setView(newsLayout);

		// Icone de la fenêtre
		newsBuilder.setIcon(R.drawable.informations);

		// Plus tard
		newsBuilder.setNegativeButton(R.string.afficherplustard,
				new EnableFlagListener(this));

		// Ne plus afficher
		newsBuilder.setPositiveButton(R.string.neplusafficher,
				new DisableFlagListener(this));

		// Affichage de la fenêtre
		newsBuilder.show();

	}

	/**
	 * Règles avec choix de ne plus les afficher
	 */
	public final void showRulesIntro() {

		// Fin du premier lancement
		settings.setFirstLaunch(0);

		// Enregistrer la mise à jour
		database.updatePreference(settings.getId(), settings);

		// Chargement de la mise en page
		View rulesIntroLayout = getLayoutInflater().inflate(R.layout.regles,
				(ViewGroup) findViewById(R.id.regles));

		// Création du générateur de fenêtre
		final AlertDialog.Builder rulesIntroBuilder = new AlertDialog.Builder(
				this);

		// Titre de la fenêtre
		rulesIntroBuilder.setTitle(getString(R.string.titreregles));

		// Définition de la fenêtre
		rulesIntroBuilder.setView(rulesIntroLayout);

		// Icone de la fenêtre
		rulesIntroBuilder.setIcon(R.drawable.regles);

		// Plus tard
		rulesIntroBuilder.setNegativeButton(R.string.afficherplustard,
				new EnableSettingListener(this));

		// Ne plus afficher
		rulesIntroBuilder.setPositiveButton(R.string.neplusafficher,
				new DisableSettingListener(this));

		// Affichage de la fenêtre
		rulesIntroBuilder.show();

	}

	/**
	 * Builds and shows a dialog with three clickable images. Each listener receives the activity
	 * and its own ImageView.
	 */
	public final void showOtherGames() {

		// Chargement de la mise en page
		View otherGamesLayout = getLayoutInflater().inflate(
				R.layout.autresjeux, (ViewGroup) findViewById(R.id.autresjeux));

		// Création du générateur de fenêtre
		final AlertDialog.Builder otherGamesBuilder = new AlertDialog.Builder(
				this);

		// Titre de la fenêtre
		otherGamesBuilder.setTitle(getString(R.string.titreautresjeux));

		// Définition de la fenêtre
		otherGamesBuilder.setView(otherGamesLayout);

		// Icone de la fenêtre
		otherGamesBuilder.setIcon(R.drawable.autresjeux);

		ImageView lpImageView = (ImageView) otherGamesLayout
				.findViewById(R.id.autresjeux_imagemomelslite);

		ImageView lnImageView = (ImageView) otherGamesLayout
				.findViewById(R.id.autresjeux_imagenumberslite);

		ImageView lsImageView = (ImageView) otherGamesLayout
				.findViewById(R.id.autresjeux_imagesafelite);

		// Ajouter l'écoute du clic
		lpImageView
				.setOnClickListener(new MomelsLiteClickListener(this,
						lpImageView));

		lnImageView.setOnClickListener(new NumbersLiteClickListener(this,
				lnImageView));

		lsImageView.setOnClickListener(new ImageAnimationClickListener(this,
				lsImageView));

		// Ajouter le bouton d'annulation
		otherGamesBuilder
				.setNeutralButton("Ok", new DialogCancelClickListener(this));

		// Affichage de la fenêtre
		otherGamesBuilder.show();

	}

	/**
	 * These lifecycle overrides only call the superclass.
	 */
	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);

	}

	/**
	 * Runs each time the screen becomes visible again. The menu animations are reloaded and
	 * replayed, and the transition sound plays, on every return, not only at launch. It relies on
	 * onCreate having filled the view fields and soundEnabled.
	 */
	@Override
	public void onStart() {
		super.onStart();

		// Préchargement des fichiers d'animation
		titleAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animtitre);
		closeAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animfermer);
		goAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animgo);
		rulesAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animregles);
		preferencesAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animpreferences);
		scoresAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animscores);
		shareAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animpartager);
		infoAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animinformations);
		otherGamesAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animautresjeux);
		buyAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.animacheter);

		// Lire l'effet "Transition", si possible
		if (soundEnabled)
			transitionSound.start();

		// Ajouter les animations
		titleImage.startAnimation(titleAnimation);
		closeButton.startAnimation(closeAnimation);
		goButton.startAnimation(goAnimation);
		rulesButton.startAnimation(rulesAnimation);
		preferencesButton.startAnimation(preferencesAnimation);
		scoresButton.startAnimation(scoresAnimation);
		shareButton.startAnimation(shareAnimation);
		infoButton.startAnimation(infoAnimation);
		otherGamesButton.startAnimation(otherGamesAnimation);
		// A new buyAnimation is loaded on each onStart, so the listener is attached again below. A
		// listener left on the previous instance would not see this one.
		buyView.startAnimation(buyAnimation);

		// Surveillance de l'animation
		buyAnimation.setAnimationListener(new MenuAnimationListener(this));

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Always returns false, so key events on a dialog keep their default handling.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		// Variable à retourner
		boolean result = false;

		// Ne rien faire
		return result;

	}

	/**
	 * Back closes the activity. The volume keys change the music stream and show the system volume
	 * panel. These three keys return true to consume the event. Any other key returns false
	 * without calling super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Variable à retourner
		boolean result = false;

		// Selon le bouton appuyé
		switch (keyCode) {

		// Appui sur le bouton Retour
		case KeyEvent.KEYCODE_BACK:
			// onDestroy follows, which stops the tracker and closes the database.
			finish();
			result = true;
			break;

		// Appui sur le bouton Volume Plus
		case KeyEvent.KEYCODE_VOLUME_UP:
			((AudioManager) audioManager).adjustStreamVolume(
					AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			result = true;
			break;

		// Appui sur le bouton Volume Moins
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			((AudioManager) audioManager).adjustStreamVolume(
					AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			result = true;
			break;

		}

		// Retourner le résultat
		return result;

	}

}
