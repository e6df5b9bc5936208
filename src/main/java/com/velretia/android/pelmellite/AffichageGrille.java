/*
 * Runs one timed round of a 5x5 letter-grid word game. onCreate loads the stored settings and game
 * session, draws 25 weighted random letters, resets the session and wires the touch and button
 * handlers, and onStart then plays the entry animations. A touch reaches selectTileAt, which
 * accepts a tile only if it neighbours the previous one, highlights it and appends its letter to
 * typedLetters. submitWord looks the word up in the table chosen by the language setting, and
 * scoreWord adds points, bonuses and extra time. The chronometer counts secondsLeft down once a
 * second; at -1 it opens a new-record or a game-over dialog, judged against the stored high
 * scores. Most state lives in static fields shared with the static helpers and with the listener
 * classes that receive this activity.
 */
package com.velretia.android.pelmellite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * The activity is its own chronometer tick listener, so onChronometerTick drives the countdown. It
 * is also a dialog key listener whose onKey returns false.
 */
public class AffichageGrille extends Activity implements DialogInterface.OnKeyListener, Chronometer.OnChronometerTickListener {

	/**
	 * Display size in pixels, read in onCreate. The width selects tileMargin and the left offsets
	 * scoreWord uses to keep the floating labels on screen.
	 */
	static int screenWidth, screenHeight;
	
	/**
	 * Reference position for the floating x2, +10 and found-word labels placed by scoreWord, which
	 * only reads these values.
	 */
	static int gridOriginX, gridOriginY;
	
	/**
	 * Tile size in pixels, used together with tilePositions and tileMargin by the hit test in
	 * selectTileAt.
	 */
	static int tileWidth = 0, tileHeight = 0;
		
	/**
	 * Inset in pixels taken off every side of a tile's touch box, so touches near tile borders
	 * select nothing. onCreate sets it from the screen width band. Below 240 pixels no band
	 * matches and it keeps its earlier static value, initially 0.
	 */
	static int tileMargin;
		
	/**
	 * durationLevel, 1 to 5, selects both the time-credit thresholds in scoreWord and the
	 * high-score list checked at the end of the game. modeLevel is 3, 4 or 5 for modes 1, 2 and 3.
	 */
	static int durationLevel, modeLevel;
	
	/**
	 * Top-left x in column 0 and y in column 1 for each tile. selectTileAt reads rows 0 to 24 for
	 * tiles 1 to 25.
	 */
	static int[][] tilePositions = new int[120][2];
	
	static float touchUpX, touchUpY;
	
	/**
	 * Tiles are numbered 1 to 25 row by row across the 5x5 grid, and 0 means none. selectedTile is
	 * the last tile touched, and previousTile is the last tile accepted into the current word.
	 */
	static int selectedTile = 0, previousTile = 0, tilePositionsPending = 1;
	
	/**
	 * typedLetters collects the letters of the current selection for display. generatedLetters
	 * holds the 25 grid letters in tile order and is written into the session row by onCreate.
	 */
	static String typedLetters = "", generatedLetters = "", playerName, newWord = "";
	
	/**
	 * wordCount counts the new words accepted in this game and is shown in the end dialogs.
	 * secondsLeft drops by one per tick, and the game ends on the tick where it reaches -1. gameId
	 * is the key of the session row that updateGrid rewrites.
	 */
	static int wordCount, secondsLeft, gameId, clickedButton;
	
	/**
	 * The first three arrays are indexed 0 to 24 for tiles 1 to 25: the normal drawable, the
	 * highlighted drawable, and a mark holding k while tile k is highlighted or 0 otherwise.
	 * frenchLetterCounts is a weight tally per letter, A at 0 to Z at 25, used by generateLetters
	 * for both languages.
	 */
	static int[] letterImageResources = new int[25], 
								letterOnTouchImageResources = new int[25], 
								imageHighlighted = new int[25],
								frenchLetterCounts = new int[26];
	
	static String[] checkedWords = new String[1000];
	
	/**
	 * paused and resumeBlocked are 0/1 flags read by onResume and by the word dialogs before they
	 * stop the timer. rareLetterCount counts the rare letters drawn and limits further rare draws
	 * in generateLetters.
	 */
	static int paused = 0, resumeBlocked = 0, rareLetterCount;
	
	/**
	 * Lengths of the current runs of vowels and consonants drawn in a row. generateLetters
	 * replaces a letter whenever either run would exceed 2.
	 */
	static int vowelStreak = 0, consonantStreak = 0;
	
	/**
	 * doubleActive is set in selectTileAt and plusTenActive in letterForImage. scoreWord applies
	 * both to the next found word and then clears them.
	 */
	static boolean vibrationEnabled = false, doubleActive, plusTenActive;
	
	static Vibrator vibrator;
	
	static boolean soundEnabled = false;
	
	/**
	 * Settings row from getPreference. Its language, duration, mode, sound and vibration choices
	 * are read throughout the activity and by the static helpers.
	 */
	static GameStats adjustmentSettings;
	
	static LevelProgress tipRecord;
	
	/**
	 * Session row from getGrid. Its letters, score and space-separated found-word string are
	 * changed in memory and then persisted with updateGrid under gameId.
	 */
	static PlayerRecord gameSession;
	
	/**
	 * Player row loaded each time the record dialog opens, used to pre-fill the name field.
	 */
	static ItemRecord playerRecord;

	/**
	 * These views are static so the static helpers clearTypedLetters, resetLetterImages and
	 * generateLetters can reach them. All are bound in onCreate, which must run before any of
	 * those helpers.
	 */
	static ImageView backButton, newGameButton, pauseButton, addWordButton,
				letterImage1, letterImage2, letterImage3, letterImage4, letterImage5,
				letterImage6, letterImage7, letterImage8, letterImage9, letterImage10,
				letterImage11, letterImage12, letterImage13, letterImage14, letterImage15,
				letterImage16, letterImage17, letterImage18, letterImage19, letterImage20,
				letterImage21, letterImage22, letterImage23, letterImage24, letterImage25;
	
	static TextView scoreText, timerText, lettersText, wordsText;
	
	static View scoreLayout, timerLayout, wordsLayout, gridView;
	
	/**
	 * Scroll container around the found-word text, scrolled down after each new word so the latest
	 * entry is visible.
	 */
	static ScrollView wordsScroll;
	
	/**
	 * Animation objects are loaded again each time they are played, in onStart for the entry
	 * effects and in scoreWord for the bonus labels.
	 */
	static Animation titleAnimation, returnAnimation, addWordAnimation, chronometerAnimation,
				newGameAnimation, pauseAnimation, letterAnimation1, letterAnimation2, 
				letterAnimation3, letterAnimation4, letterAnimation5, letterAnimation6,
				letterAnimation7, letterAnimation8, letterAnimation9, letterAnimation10,
				letterAnimation11, letterAnimation12, letterAnimation13, letterAnimation14,
				letterAnimation15, letterAnimation16, letterAnimation17, letterAnimation18,
				letterAnimation19, letterAnimation20, letterAnimation21, letterAnimation22,
				letterAnimation23, letterAnimation24, letterAnimation25, extraAnimation,
				wordFoundLayoutAnimation, wordFoundAnimation, buttonAnimation,
				chronometerBlinkAnimation, thirtySecondsAnimation, plusTenAnimation, 
				doubleBonusAnimation;
	
	/**
	 * Drives the round. Each tick calls onChronometerTick, which overwrites the chronometer's own
	 * text with the remaining time from secondsLeft.
	 */
	Chronometer chronometer;
	
	/**
	 * Sound players, created only when the sound setting is on and released in onDestroy.
	 */
	MediaPlayer buttonSound, tileSound, winSound, wordFoundSound,
								transitionSound;
	
	/**
	 * Analytics tracker started in onCreate, fed the game settings there, and stopped in
	 * onDestroy.
	 */
	GoogleAnalyticsTracker googleTracker;
	
	/**
	 * Storage helper opened in onCreate and closed in onDestroy. Every session, settings, word,
	 * player and score query in this class goes through it.
	 */
	FrenchWordSeeder territoryDatabase;
	
	/**
	 * Held as a plain Object and cast to AudioManager each time onKeyDown adjusts the volume.
	 */
	private Object audioManager;
	
	int extraValue = 0;
	
	/**
	 * Five ranking rows of score text and player name, filled by loadTopScores just before
	 * showScoresDialog displays them.
	 */
	String topScores[][] = new String[5][2];
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        
    	// The steps below must keep their order. The window features come before setContentView,
    	// and setContentView before any findViewById. Both the views and the settings must be
    	// loaded before generateLetters, which writes tile images and reads the language.
    	super.onCreate(savedInstanceState);
    	
    	// Création du Tracker
    	googleTracker = GoogleAnalyticsTracker.getInstance();
    	
    	// Démarrage du Tracker
		googleTracker.start("UA-00000000-0", this);
		
        // Masquage de l'action bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Like the no-title request above, this runs before setContentView. The platform throws if
        // a window feature is requested after content has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
       
        // Déclaration de l'interface graphique
        setContentView(R.layout.grille);
		
		// Acquisition de la taille de la fenêtre
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// Both sizes are pixels of the default display. They feed the margin bands here and the
		// label offsets in scoreWord.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		
		// Calcul de la marge
		if(screenWidth >= 240 && screenWidth < 320) { 
			// Margin by width band: 240 to 319 gives 6, 320 to 479 gives 9, 480 to 699 gives 12,
			// and 700 or more gives 18. For example, a 480-pixel-wide screen gets 12. The bands do
			// not overlap, so at most one assignment runs.
			tileMargin = 6; 
		}
		if(screenWidth >= 320 && screenWidth < 480) {
    		tileMargin = 9;
    	}
    	if(screenWidth >= 480 && screenWidth < 700) {
    		tileMargin = 12;
    	}
    	if(screenWidth >= 700) {
    		tileMargin = 18;
    	}
				
		// Contrôle du volume
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		
		// Récupération des données
    	territoryDatabase = new FrenchWordSeeder(this);
    	// The database must be open before getGrid, getPreference and the word lookups that
    	// follow.
    	territoryDatabase.openDatabase();
    	
    	// Instanciation du chronomètre
        chronometer = (Chronometer)findViewById(R.id.grille_chronometre);
        // Ticks arrive in onChronometerTick. The clock stays stopped here and is started later
        // only by onResume, when its conditions allow.
        chronometer.setOnChronometerTickListener(this);
        chronometer.stop();
        
    	// Chargement de l'animation de clignotement
        chronometerBlinkAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animchronometreclignotement);
    	
        // Each control is bound once here and kept in the static fields for the whole activity.
        backButton = (ImageView)findViewById(R.id.grille_retour);
        newGameButton = (ImageView)findViewById(R.id.grille_nouvelle);
        pauseButton = (ImageView)findViewById(R.id.grille_pause);
        addWordButton = (ImageView)findViewById(R.id.grille_ajoutmot);
        scoreText = (TextView)findViewById(R.id.grille_score);
        timerText = (TextView)findViewById(R.id.grille_chronometre);
        scoreLayout = (View)findViewById(R.id.grille_layoutscore);
        timerLayout = (View)findViewById(R.id.grille_layoutchronometre);
        lettersText = (TextView)findViewById(R.id.grille_lettres);
        wordsText = (TextView)findViewById(R.id.grille_mots);
        wordsLayout = (View)findViewById(R.id.grille_layoutmots);
        gridView = (View)findViewById(R.id.grille_grille);
        wordsScroll = (ScrollView)findViewById(R.id.grille_scroll);
        letterImage1 = (ImageView)findViewById(R.id.grille_lettre1);
        letterImage2 = (ImageView)findViewById(R.id.grille_lettre2);
        letterImage3 = (ImageView)findViewById(R.id.grille_lettre3);
        letterImage4 = (ImageView)findViewById(R.id.grille_lettre4);
        letterImage5 = (ImageView)findViewById(R.id.grille_lettre5);
        letterImage6 = (ImageView)findViewById(R.id.grille_lettre6);
        letterImage7 = (ImageView)findViewById(R.id.grille_lettre7);
        letterImage8 = (ImageView)findViewById(R.id.grille_lettre8);
        letterImage9 = (ImageView)findViewById(R.id.grille_lettre9);
        letterImage10 = (ImageView)findViewById(R.id.grille_lettre10);
        letterImage11 = (ImageView)findViewById(R.id.grille_lettre11);
        letterImage12 = (ImageView)findViewById(R.id.grille_lettre12);
        letterImage13 = (ImageView)findViewById(R.id.grille_lettre13);
        letterImage14 = (ImageView)findViewById(R.id.grille_lettre14);
        letterImage15 = (ImageView)findViewById(R.id.grille_lettre15);
        letterImage16 = (ImageView)findViewById(R.id.grille_lettre16);
        letterImage17 = (ImageView)findViewById(R.id.grille_lettre17);
        letterImage18 = (ImageView)findViewById(R.id.grille_lettre18);
        letterImage19 = (ImageView)findViewById(R.id.grille_lettre19);
        letterImage20 = (ImageView)findViewById(R.id.grille_lettre20);
        letterImage21 = (ImageView)findViewById(R.id.grille_lettre21);
        letterImage22 = (ImageView)findViewById(R.id.grille_lettre22);
        letterImage23 = (ImageView)findViewById(R.id.grille_lettre23);
        letterImage24 = (ImageView)findViewById(R.id.grille_lettre24);
        letterImage25 = (ImageView)findViewById(R.id.grille_lettre25);
                  
        // Récupération des données de partie
     	gameSession = territoryDatabase.getGrid();
     	
     	// Récupération des réglages
     	adjustmentSettings = territoryDatabase.getPreference();
        
        // Affichage du score
     	scoreText.setText(String.valueOf(gameSession.getScore()));
        
        // Génération des lettres
     	generateLetters();
     	
     	// Récupération de la durée
     	int duration = adjustmentSettings.getDuration();
     	// getDuration() is the duration choice here. Values 1 to 5 give 60 to 300 s and
     	// durationLevel 1 to 5, which also selects the high-score list and the time-credit marks.
     	// Any other value leaves both as they were.
     	if(duration == 1) {
     		secondsLeft = 60;
     		durationLevel = 1;
     	} else if(duration == 2) {
     		secondsLeft = 120;
     		durationLevel = 2;
     	} else if(duration == 3) {
     		// For example, duration choice 3 gives 180 seconds, so the first tick shows 03:00 and
     		// leaves 179.
     		secondsLeft = 180;
     		durationLevel = 3;
     	} else if(duration == 4) {
     		secondsLeft = 240;
     		durationLevel = 4;
     	} else if(duration == 5) {
     		secondsLeft = 300;
     		durationLevel = 5;
     	}
     	
     	// Envoi des données à Google Analytics
     	if(adjustmentSettings.getMode() == 1) {
     		// Custom variables 1, 2 and 3 report mode, duration and language. A value outside the
     		// listed choices leaves that slot unset.
     		googleTracker.setCustomVar(1, "Jeu : Mode", "Mode 1");
     	} else if(adjustmentSettings.getMode() == 2) {
     		googleTracker.setCustomVar(1, "Jeu : Mode", "Mode 2");
     	} else if(adjustmentSettings.getMode() == 3) {
     		googleTracker.setCustomVar(1, "Jeu : Mode", "Mode 3");
     	}
     	if(adjustmentSettings.getDuration() == 1) {
     		googleTracker.setCustomVar(2, "Jeu : Durée", "Durée 1");
     	} else if(adjustmentSettings.getDuration() == 2) {
     		googleTracker.setCustomVar(2, "Jeu : Durée", "Durée 2");
     	} else if(adjustmentSettings.getDuration() == 3) {
     		googleTracker.setCustomVar(2, "Jeu : Durée", "Durée 3");
     	} else if(adjustmentSettings.getDuration() == 4) {
     		googleTracker.setCustomVar(2, "Jeu : Durée", "Durée 4");
     	} else if(adjustmentSettings.getDuration() == 5) {
     		googleTracker.setCustomVar(2, "Jeu : Durée", "Durée 5");
     	}
     	if(adjustmentSettings.getLanguage() == 1) {            		
     		googleTracker.setCustomVar(3, "Jeu : Langue", "Langue 1");
     	} else if(adjustmentSettings.getLanguage() == 2) {
     		googleTracker.setCustomVar(3, "Jeu : Langue", "Langue 2");
     	}
     	// dispatch sends the queued page view and variables immediately instead of waiting for a
     	// later send.
     	googleTracker.trackPageView("Ecran : Jeu");
     	googleTracker.dispatch();
     	
     	// Initialisation des bonus x2 et +10
     	doubleActive = false;
     	// Both bonus flags are static, so they are cleared here to keep a selection from an
     	// earlier game out of this game's first scored word.
     	plusTenActive = false;
     	
     	// Initialisation des comptes de lettres rares
     	for(int i = 0; i < 26; i++) {
     		// This clearing runs after generateLetters above, so it resets the weight tallies and
     		// the rare count for the next call of generateLetters, not for the grid just drawn.
     		frenchLetterCounts[i] = 0;
     	}
     	rareLetterCount = 0;
     	
     	// Initialisation du compte de mots
     	wordCount = 0;
     	        
        // Création de la partie
     	gameId = gameSession.getId();
        gameSession.setLetters(generatedLetters);
        gameSession.setScore(0);
        gameSession.setFoundWords("");
        territoryDatabase.updateGrid(gameId, gameSession);
        
        // Affichage du score
        scoreText.setText("0");
        
    	// Activation de la vibration
        if(adjustmentSettings.getVibration() == 1) {
        	// The Vibrator is fetched only when vibration is on. Every vibrate call in this class
        	// is guarded by vibrationEnabled.
        	vibrationEnabled = true;
        	vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        } else {
        	vibrationEnabled = false;
        }
        
        // Activation du son
        if(adjustmentSettings.getSound() == 1) {
        	buttonSound = MediaPlayer.create(this, R.raw.bruitagebouton);
        	tileSound = MediaPlayer.create(this, R.raw.bruitagegrille);
        	winSound = MediaPlayer.create(this, R.raw.bruitagegagne);
        	wordFoundSound = MediaPlayer.create(this, R.raw.bruitagetrouve);
        	transitionSound = MediaPlayer.create(this, R.raw.bruitagetransition);
        	// MediaPlayer.create returns null when a sound cannot be prepared. If any of the five
        	// fails, all sound is turned off, so the later start calls guarded by soundEnabled
        	// never reach a null player.
        	if(buttonSound == null || tileSound == null || winSound == null || 
        			wordFoundSound == null || transitionSound == null) {
        		soundEnabled = false;
        	} else {
        		soundEnabled = true;
        	}
        } else {
        	soundEnabled = false;
        }
        
        // Récupération du mode de jeu
        if(adjustmentSettings.getMode() == 1) {
        	modeLevel = 3;
        } else if(adjustmentSettings.getMode() == 2) {
        	modeLevel = 4;
        } else if (adjustmentSettings.getMode() == 3) {
        	modeLevel = 5;
        }
           
        // Définition de l'écouteur tactile pour la grille
        gridView.setOnTouchListener(new GridTouchListener(this));
           
        // Définition de l'animation de boutons
        buttonAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animbouton);
        buttonAnimation.setAnimationListener(new AnimationEndListener(this));
       
        // Définition des écouteurs des boutons
        backButton.setOnClickListener(new RetourClickListener(this));
        newGameButton.setOnClickListener(new NouvellePartieClickListener(this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
        addWordButton.setOnClickListener(new AjoutMotClickListener(this));
	}
	
	
	
	/*
	 * 
	 *   	  	GESTION DE LA SELECTION DE LETTRES
	 * 
	 */
	
	
	
	public final void selectTileAt(float tactileX, float tactileY) {
		
		// Espace tactile
		for(int i = 0; i <= 24; i++) {
			// Hit test: a touch counts for tile i+1 only inside that tile's box, shrunk by
			// tileMargin on every side. For example, with top-left (100, 200), tileWidth 80 and
			// tileMargin 9, x is accepted from 109 to 171.
			if(tactileX >= (tilePositions[i][0] + tileMargin) &&
					tactileX <= (tilePositions[i][0] + tileWidth - tileMargin) &&
						tactileY >= (tilePositions[i][1] + tileMargin) &&
							tactileY <= (tilePositions[i][1] + tileHeight - tileMargin)) {
				// index is the 1-based tile number used by selectedTile, previousTile and
				// imageHighlighted.
				int index = i + 1;
			
				// Cas d'une lettre différente
				if(selectedTile != index) {
					
					// Repeated events over the same tile are skipped by the check above, so
					// dragging across a tile registers it once. selectedTile changes even when the
					// adjacency test below rejects the tile, while previousTile keeps the last
					// accepted one.
					selectedTile = index;

					// Gestion du double score
					for(int j = 0; j < 25; j++) {
						// A number already present in imageHighlighted belongs to a tile accepted
						// earlier in the current word. Touching that tile again sets doubleActive
						// for the next scoreWord, and this happens before the adjacency test.
						if(imageHighlighted[j] == index) {
							doubleActive = true;
						}
					}

					// Each row of the condition below lists the 8-way neighbours of one tile in
					// the 5x5 grid, diagonals included. Tile 7, at row 2 column 2, accepts 1, 2,
					// 3, 6, 8, 11, 12 and 13, while corner tile 1 accepts only 2, 6 and 7. A
					// touched tile joins the word only if it neighbours previousTile.
					boolean adjacent;
					// Cas d'une première lettre
					if(previousTile == 0) {
						// The first tile of a word needs no neighbour.
						previousTile = selectedTile;
						adjacent = true;
					} 
					// Cas de la continuité en ligne
					else if((selectedTile == 1 && (previousTile == 2 || previousTile == 6 || previousTile == 7)) ||
								(selectedTile == 2 && (previousTile == 1 || previousTile == 3 || previousTile == 6 || previousTile == 7 || previousTile == 8)) ||
									(selectedTile == 3 && (previousTile == 2 || previousTile == 4 || previousTile == 7 || previousTile == 8 || previousTile == 9)) ||
										(selectedTile == 4 && (previousTile == 3 || previousTile == 5 || previousTile == 8 || previousTile == 9 || previousTile == 10)) ||
											(selectedTile == 5 && (previousTile == 4 || previousTile == 9 || previousTile == 10)) ||
								(selectedTile == 6 && (previousTile == 1 || previousTile == 2 || previousTile == 7 || previousTile == 11 || previousTile == 12)) ||
									(selectedTile == 7 && (previousTile == 1 || previousTile == 2 || previousTile == 3 || previousTile == 6 || previousTile == 8 || previousTile == 11 || previousTile == 12 || previousTile == 13)) ||
										(selectedTile == 8 && (previousTile == 2 || previousTile == 3 || previousTile == 4 || previousTile == 7 || previousTile == 9 || previousTile == 12 || previousTile == 13 || previousTile == 14)) ||
											(selectedTile == 9 && (previousTile == 3 || previousTile == 4 || previousTile == 5 || previousTile == 8 || previousTile == 10 || previousTile == 13 || previousTile == 14 || previousTile == 15)) ||
												(selectedTile == 10 && (previousTile == 4 || previousTile == 5 || previousTile == 9 || previousTile == 14 || previousTile == 15)) ||
									(selectedTile == 11 && (previousTile == 6 || previousTile == 7 || previousTile == 12 || previousTile == 16 || previousTile == 17)) ||
										(selectedTile == 12 && (previousTile == 6 || previousTile == 7 || previousTile == 8 || previousTile == 11 || previousTile == 13 || previousTile == 16 || previousTile == 17 || previousTile == 18)) ||
											(selectedTile == 13 && (previousTile == 7 || previousTile == 8 || previousTile == 9 || previousTile == 12 || previousTile == 14 || previousTile == 17 || previousTile == 18 || previousTile == 19)) ||
												(selectedTile == 14 && (previousTile == 8 || previousTile == 9 || previousTile == 10 || previousTile == 13 || previousTile == 15 || previousTile == 18 || previousTile == 19 || previousTile == 20)) ||
													(selectedTile == 15 && (previousTile == 9 || previousTile == 10 || previousTile == 14 || previousTile == 19  || previousTile == 20)) ||
									(selectedTile == 16 && (previousTile == 11 || previousTile == 12 || previousTile == 17 || previousTile == 21 || previousTile == 22)) ||
										(selectedTile == 17 && (previousTile == 11 || previousTile == 12 || previousTile == 13 || previousTile == 16 || previousTile == 18 || previousTile == 21 || previousTile == 22 || previousTile == 23)) ||
											(selectedTile == 18 && (previousTile == 12 || previousTile == 13 || previousTile == 14 || previousTile == 17 || previousTile == 19 || previousTile == 22 || previousTile == 23 || previousTile == 24)) ||
												(selectedTile == 19 && (previousTile == 13 || previousTile == 14 || previousTile == 15 || previousTile == 18 || previousTile == 20 || previousTile == 23 || previousTile == 24 || previousTile == 25)) ||
													(selectedTile == 20 && (previousTile == 14 || previousTile == 15 || previousTile == 19 || previousTile == 24 || previousTile == 25)) ||
									(selectedTile == 21 && (previousTile == 16 || previousTile == 17 || previousTile == 22)) ||
										(selectedTile == 22 && (previousTile == 16 || previousTile == 17 || previousTile == 18 || previousTile == 21 || previousTile == 23)) ||
											(selectedTile == 23 && (previousTile == 17 || previousTile == 18 || previousTile == 19 || previousTile == 22 || previousTile == 24)) ||
												(selectedTile == 24 && (previousTile == 18 || previousTile == 19 || previousTile == 20 || previousTile == 23 || previousTile == 25)) ||
													(selectedTile == 25 && (previousTile == 19 || previousTile == 20 || previousTile == 24))) {
						// The accepted tile becomes the anchor for the next adjacency check.
						previousTile = selectedTile;
						adjacent = true;
					} else {
						// Lettre non voisine de la précédente
						adjacent = false;
					}

					if(adjacent) {
						// Changement de l'apparence de la sélection
						// Assignation de la source dans le tableau
						if(index == 1) {
							// The tile switches to its highlighted drawable and is marked in
							// imageHighlighted. The mark lets resetLetterImages restore it and
							// lets the repeat check above recognise it.
							letterImage1.setImageResource(letterOnTouchImageResources[0]);
							imageHighlighted[0] = 1;  }
						else if(index == 2) {
							letterImage2.setImageResource(letterOnTouchImageResources[1]);
							imageHighlighted[1] = 2;  }
						else if(index == 3) {
							letterImage3.setImageResource(letterOnTouchImageResources[2]); 
							imageHighlighted[2] = 3;}
						else if(index == 4) {
							letterImage4.setImageResource(letterOnTouchImageResources[3]);
							imageHighlighted[3] = 4;  }
						else if(index == 5) {
							letterImage5.setImageResource(letterOnTouchImageResources[4]);
							imageHighlighted[4] = 5;  }
						else if(index == 6) {
							letterImage6.setImageResource(letterOnTouchImageResources[5]);
							imageHighlighted[5] = 6;  }
						else if(index == 7) {
							letterImage7.setImageResource(letterOnTouchImageResources[6]);
							imageHighlighted[6] = 7;  }
						else if(index == 8) {
							letterImage8.setImageResource(letterOnTouchImageResources[7]);
							imageHighlighted[7] = 8;  }
						else if(index == 9) {
							letterImage9.setImageResource(letterOnTouchImageResources[8]);
							imageHighlighted[8] = 9;  }
						else if(index == 10) {
							letterImage10.setImageResource(letterOnTouchImageResources[9]);
							imageHighlighted[9] = 10;  }
						else if(index == 11) {
							letterImage11.setImageResource(letterOnTouchImageResources[10]);
							imageHighlighted[10] = 11;  }
						else if(index == 12) {
							letterImage12.setImageResource(letterOnTouchImageResources[11]);
							imageHighlighted[11] = 12;  }
						else if(index == 13) {
							letterImage13.setImageResource(letterOnTouchImageResources[12]);
							imageHighlighted[12] = 13;  }
						else if(index == 14) {
							letterImage14.setImageResource(letterOnTouchImageResources[13]);
							imageHighlighted[13] = 14;  }
						else if(index == 15) {
							letterImage15.setImageResource(letterOnTouchImageResources[14]);
							imageHighlighted[14] = 15;  }
						else if(index == 16) {
							letterImage16.setImageResource(letterOnTouchImageResources[15]);
							imageHighlighted[15] = 16;  }
						else if(index == 17) {
							letterImage17.setImageResource(letterOnTouchImageResources[16]);
							imageHighlighted[16] = 17;  }
						else if(index == 18) {
							letterImage18.setImageResource(letterOnTouchImageResources[17]);
							imageHighlighted[17] = 18;  }
						else if(index == 19) {
							letterImage19.setImageResource(letterOnTouchImageResources[18]);
							imageHighlighted[18] = 19;  }
						else if(index == 20) {
							letterImage20.setImageResource(letterOnTouchImageResources[19]);
							imageHighlighted[19] = 20;  }			
						else if(index == 21) {
							letterImage21.setImageResource(letterOnTouchImageResources[20]);
							imageHighlighted[20] = 21;  }
						else if(index == 22) {
							letterImage22.setImageResource(letterOnTouchImageResources[21]);
							imageHighlighted[21] = 22;  }
						else if(index == 23) {
							letterImage23.setImageResource(letterOnTouchImageResources[22]);
							imageHighlighted[22] = 23;  }
						else if(index == 24) {
							letterImage24.setImageResource(letterOnTouchImageResources[23]);
							imageHighlighted[23] = 24;  }
						else if(index == 25) {
							letterImage25.setImageResource(letterOnTouchImageResources[24]);
							imageHighlighted[24] = 25;  }
						
						// Identification de la lettre
						String letter = null;
						// letterImageResources holds each tile's normal drawable. letterForImage
						// turns it back into a letter and, for rare letters, also sets
						// plusTenActive.
						if(selectedTile == 1) { letter = letterForImage(letterImageResources[0]); }				
						if(selectedTile == 2) { letter = letterForImage(letterImageResources[1]); }				
						if(selectedTile == 3) { letter = letterForImage(letterImageResources[2]); }				
						if(selectedTile == 4) { letter = letterForImage(letterImageResources[3]); }				
						if(selectedTile == 5) { letter = letterForImage(letterImageResources[4]); }
						if(selectedTile == 6) { letter = letterForImage(letterImageResources[5]); }				
						if(selectedTile == 7) { letter = letterForImage(letterImageResources[6]); }				
						if(selectedTile == 8) { letter = letterForImage(letterImageResources[7]); }				
						if(selectedTile == 9) { letter = letterForImage(letterImageResources[8]); }	
						if(selectedTile == 10) { letter = letterForImage(letterImageResources[9]); }				
						if(selectedTile == 11) { letter = letterForImage(letterImageResources[10]); }				
						if(selectedTile == 12) { letter = letterForImage(letterImageResources[11]); }				
						if(selectedTile == 13) { letter = letterForImage(letterImageResources[12]); }	
						if(selectedTile == 14) { letter = letterForImage(letterImageResources[13]); }				
						if(selectedTile == 15) { letter = letterForImage(letterImageResources[14]); }				
						if(selectedTile == 16) { letter = letterForImage(letterImageResources[15]); }				
						if(selectedTile == 17) { letter = letterForImage(letterImageResources[16]); }	
						if(selectedTile == 18) { letter = letterForImage(letterImageResources[17]); }				
						if(selectedTile == 19) { letter = letterForImage(letterImageResources[18]); }				
						if(selectedTile == 20) { letter = letterForImage(letterImageResources[19]); }				
						if(selectedTile == 21) { letter = letterForImage(letterImageResources[20]); }	
						if(selectedTile == 22) { letter = letterForImage(letterImageResources[21]); }				
						if(selectedTile == 23) { letter = letterForImage(letterImageResources[22]); }				
						if(selectedTile == 24) { letter = letterForImage(letterImageResources[23]); }				
						if(selectedTile == 25) { letter = letterForImage(letterImageResources[24]); }
			
			    		// Copie la lettre trouvée dans une chaîne qui sera enregistrée
			    		typedLetters = new StringBuilder(typedLetters).append(letter).toString();
			        	
			        	// Affichage de la lettre image
			        	lettersText.setText(typedLetters);
			        	
			        	// Vibration
						if(vibrationEnabled == true) {
							// A 50 ms pulse marks each accepted tile.
							vibrator.vibrate(50);
						}
						// Bruitage
						if(soundEnabled){tileSound.start();}
					}
		    	}
			}
		}
	}
	
	/**
	 * Maps a normal tile drawable back to its letter by comparing it with each letter resource,
	 * and returns null for a drawable outside A to Z. As a side effect it sets plusTenActive when
	 * the letter is rare in the current language.
	 */
	static private String letterForImage(int imageResource) {
		String output = null;
		if(imageResource == R.drawable.a) { output = "A"; }
		if(imageResource == R.drawable.b) { output = "B"; }
		if(imageResource == R.drawable.c) { output = "C"; }
		if(imageResource == R.drawable.d) { output = "D"; }
		if(imageResource == R.drawable.e) { output = "E"; }
		if(imageResource == R.drawable.f) { output = "F"; }
		if(imageResource == R.drawable.g) { output = "G"; }
		if(imageResource == R.drawable.h) { output = "H"; }
		if(imageResource == R.drawable.i) { output = "I"; }
		if(imageResource == R.drawable.j) { output = "J"; }
		if(imageResource == R.drawable.k) { output = "K"; }
		if(imageResource == R.drawable.l) { output = "L"; }
		if(imageResource == R.drawable.m) { output = "M"; }
		if(imageResource == R.drawable.n) { output = "N"; }
		if(imageResource == R.drawable.o) { output = "O"; }
		if(imageResource == R.drawable.p) { output = "P"; }
		if(imageResource == R.drawable.q) { output = "Q"; }
		if(imageResource == R.drawable.r) { output = "R"; }
		if(imageResource == R.drawable.s) { output = "S"; }
		if(imageResource == R.drawable.t) { output = "T"; }
		if(imageResource == R.drawable.u) { output = "U"; }
		if(imageResource == R.drawable.v) { output = "V"; }
		if(imageResource == R.drawable.w) { output = "W"; }
		if(imageResource == R.drawable.x) { output = "X"; }
		if(imageResource == R.drawable.y) { output = "Y"; }
		if(imageResource == R.drawable.z) { output = "Z"; }
		// Bonus +10 pour les lettres rares
		if(adjustmentSettings.getLanguage() == 1) {
			// output only ever holds one of the literals assigned above. Equal string literals are
			// the same interned object, so these reference comparisons match them.
			if(output == "J" || output == "K" || output == "Q" || output == "W" || output == "X" || output == "Y" || output == "Z") {
					plusTenActive = true;
			}
		}
		if(adjustmentSettings.getLanguage() == 2) {
			if(output == "J" || output == "Q" || output == "X" || output == "Z") {
					plusTenActive = true;
			}
		}
		return output;
	}
	
	/**
	 * Clears the current word's letters and their on-screen text. Tile highlights are restored
	 * separately by resetLetterImages.
	 */
	static public void clearTypedLetters() {
		typedLetters = "";
		lettersText.setText(typedLetters);	
	}
	
	/**
	 * Puts every highlighted tile back to its normal drawable and clears its mark in
	 * imageHighlighted. Tiles without a mark are not touched.
	 */
	public static void resetLetterImages() {
		// Réinitialisation des lettres
		for(int i = 0; i <= 25; i++)
		{
			if(imageHighlighted[0] != 0) {
				letterImage1.setImageResource(letterImageResources[0]);
				imageHighlighted[0] = 0;
			}
			if(imageHighlighted[1] != 0) {
				letterImage2.setImageResource(letterImageResources[1]);
				imageHighlighted[1] = 0;
			}
			if(imageHighlighted[2] != 0) {
				letterImage3.setImageResource(letterImageResources[2]);
				imageHighlighted[2] = 0;
			}
			if(imageHighlighted[3] != 0) {
				letterImage4.setImageResource(letterImageResources[3]);
				imageHighlighted[3] = 0;
			}
			if(imageHighlighted[4] != 0) {
				letterImage5.setImageResource(letterImageResources[4]);
				imageHighlighted[4] = 0;
			}
			if(imageHighlighted[5] != 0) {
				letterImage6.setImageResource(letterImageResources[5]);
				imageHighlighted[5] = 0;
			}
			if(imageHighlighted[6] != 0) {
				letterImage7.setImageResource(letterImageResources[6]);
				imageHighlighted[6] = 0;
			}
			if(imageHighlighted[7] != 0) {
				letterImage8.setImageResource(letterImageResources[7]);
				imageHighlighted[7] = 0;
			}
			if(imageHighlighted[8] != 0) {
				letterImage9.setImageResource(letterImageResources[8]);
				imageHighlighted[8] = 0;
			}
			if(imageHighlighted[9] != 0) {
				letterImage10.setImageResource(letterImageResources[9]);
				imageHighlighted[9] = 0;
			}
			if(imageHighlighted[10] != 0) {
				letterImage11.setImageResource(letterImageResources[10]);
				imageHighlighted[10] = 0;
			}
			if(imageHighlighted[11] != 0) {
				letterImage12.setImageResource(letterImageResources[11]);
				imageHighlighted[11] = 0;
			}
			if(imageHighlighted[12] != 0) {
				letterImage13.setImageResource(letterImageResources[12]);
				imageHighlighted[12] = 0;
			}
			if(imageHighlighted[13] != 0) {
				letterImage14.setImageResource(letterImageResources[13]);
				imageHighlighted[13] = 0;
			}
			if(imageHighlighted[14] != 0) {
				letterImage15.setImageResource(letterImageResources[14]);
				imageHighlighted[14] = 0;
			}
			if(imageHighlighted[15] != 0) {
				letterImage16.setImageResource(letterImageResources[15]);
				imageHighlighted[15] = 0;
			}
			if(imageHighlighted[16] != 0) {
				letterImage17.setImageResource(letterImageResources[16]);
				imageHighlighted[16] = 0;
			}
			if(imageHighlighted[17] != 0) {
				letterImage18.setImageResource(letterImageResources[17]);
				imageHighlighted[17] = 0;		
			}
			if(imageHighlighted[18] != 0) {
				letterImage19.setImageResource(letterImageResources[18]);
				imageHighlighted[18] = 0;
			}
			if(imageHighlighted[19] != 0) {
				letterImage20.setImageResource(letterImageResources[19]);
				imageHighlighted[19] = 0;
			}
			if(imageHighlighted[20] != 0) {
				letterImage21.setImageResource(letterImageResources[20]);
				imageHighlighted[20] = 0;
			}
			if(imageHighlighted[21] != 0) {
				letterImage22.setImageResource(letterImageResources[21]);
				imageHighlighted[21] = 0;
			}
			if(imageHighlighted[22] != 0) {
				letterImage23.setImageResource(letterImageResources[22]);
				imageHighlighted[22] = 0;
			}
			if(imageHighlighted[23] != 0) {
				letterImage24.setImageResource(letterImageResources[23]);
				imageHighlighted[23] = 0;
			}
			if(imageHighlighted[24] != 0) {
				letterImage25.setImageResource(letterImageResources[24]);
				imageHighlighted[24] = 0;
			}						
		}
	}
	
	

	/*
	 * 
	 *   	  	VERIFICATION DU MOT
	 * 
	 */
	
		
	
	public final void submitWord(String word) {
		
		// Looks the word up in the table for the current language: getLanguage() 1 uses the French
		// table, 2 the English one, and any other value finds nothing. A found word is added and
		// scored only if it is not already in the session label.
		NamedItem foundWord = null;
		
		// Recherche du mot
		if(adjustmentSettings.getLanguage() == 1) {
			foundWord = territoryDatabase.findFrenchWord(word);
		} else if(adjustmentSettings.getLanguage() == 2) {
			foundWord = territoryDatabase.findEnglishWord(word);
		}
		
		// Cas d'un mot trouvé
		if(foundWord != null)
		{
			// Récupération du mot depuis l'objet trouvé
			String foundLabel = foundWord.getName();
									
			// Récupération du label concaténé
			String label = gameSession.getFoundWords();
		
			// Parcourrir le label
			int y = 0;
			// Each stored word is followed by one space, so cutting at every space yields all
			// stored words. For example, "CHAT CHIEN " yields CHAT, then CHIEN. The comparison
			// uses the table's spelling from getName, not the typed text.
			boolean labelFound = false;
			for(int i = 0; i < label.length(); i++) {
				if(' ' == label.charAt(i)) {
					String knownLabel = label.substring(y, i);
					y = i + 1;
					if(foundLabel.equals(knownLabel)) {
						Toast.makeText(this, getString(R.string.dejatrouve), Toast.LENGTH_SHORT).show();
						labelFound = true;
						break;
					}
				}
			}
			// Only a new word is appended, counted, persisted and scored. A repeat shows a short
			// message and changes nothing else.
			if(labelFound != true) {				
				// Concaténation du label
				String labels = gameSession.getFoundWords();
				wordCount++;
				// The trailing space keeps the format that the search loop above relies on.
				labels = new StringBuilder(labels).append(foundWord.getName() + " ").toString();
				gameSession.setFoundWords(labels);
				
				// Mise à jour de la partie
				territoryDatabase.updateGrid(gameId, gameSession);
			
				// Affichage du mot
				wordsText.setText(gameSession.getFoundWords());

				// Défilement du label concaténé
				int y1 = wordsScroll.getBottom();
				// Scrolling 50 pixels past the scroll view's bottom edge brings the newest word
				// into view, since ScrollView limits the offset to its content.
				y1 = y1 + 50;
				wordsScroll.scrollTo(0, y1);
					
				// Calcul du score
				scoreWord(foundLabel);
			}
		}
	}
	
	/**
	 * Performs an HTTP GET on url only while an active network is connected, reading the body line
	 * by line into stringBuffer with a newline after each line. Any failure, including a malformed
	 * URI, is printed and not rethrown. The reader is closed in finally whether or not reading
	 * succeeded.
	 */
	public final void fetchUrl(String url) {
		
		// Initialisation
		String newLine = "\n";
		StringBuffer stringBuffer= new StringBuffer("");      
		BufferedReader bufferedReader = null;
		
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		
    	// compareTo returns 0 only when the state is CONNECTED.
    	if(networkInfo != null && networkInfo.getState().compareTo(NetworkInfo.State.CONNECTED) == 0)
        {
    		try {
				
				HttpClient httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet();
				
				httpGet.setURI(new URI(url));
				HttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream inputStream = httpEntity.getContent();
				bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
				String eachLine = bufferedReader.readLine();
				
				while((eachLine != null))
				{
					stringBuffer.append(eachLine).append(newLine);
					eachLine = bufferedReader.readLine(); 
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// The reader is still null when the request failed before a body was opened,
					// so only an opened reader is closed.
					if(bufferedReader != null) {
						bufferedReader.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	}
    }
	
	/**
	 * Runs once per second while the chronometer is started. It shows the remaining time, sets the
	 * warning colours and effects, and ends the game when secondsLeft reaches -1.
	 */
	@Override
	public void onChronometerTick(Chronometer chronometer) {
		
			// Minutes and seconds come from the value before the decrement, so the label shows the
			// time at the start of this tick. For example, 125 shows 02:05 and leaves 124, and 0
			// shows 00:00 and leaves -1, which ends the game on that same tick.
			int minutes = secondsLeft / 60;
			int seconds = secondsLeft % 60;
	     
			secondsLeft -= 1;
			
			String timeText = "";
		
				// Both parts are padded to two digits, so 5 minutes 7 seconds appears as 05:07.
				if(minutes < 10) {
					timeText = "0" + minutes;
				} else {
					timeText = String.valueOf(minutes);
				}
		     
				timeText = new StringBuilder(String.valueOf(timeText)).append(":").toString();
		     
				if(seconds < 10) {
					timeText = new StringBuilder(String.valueOf(timeText)).append("0" + seconds).toString();
				} else {
					timeText = new StringBuilder(String.valueOf(timeText)).append(String.valueOf(seconds)).toString();
				}
		     
				this.chronometer.setText(timeText);
		     
			// The colour checks use the decremented value: red once under 30, and black again at
			// 30 or more. Black can return after a time credit from scoreWord raises secondsLeft.
			if(secondsLeft < 30) {
				this.chronometer.setTextColor(Color.RED);
			}
			
			// Under 10 seconds, every tick restarts the blink animation and plays the button
			// sound.
			if(secondsLeft < 10) {
				timerLayout.startAnimation(chronometerBlinkAnimation);
				if(soundEnabled){buttonSound.start();}
			}
		     
			if(secondsLeft >= 30) {
				this.chronometer.setTextColor(Color.BLACK);
			}
		     
			// At the end of the game, the record dialog opens when fewer than five scores are
			// stored for this duration and language. It also opens when the score strictly beats
			// the entry returned by findScoreByTime or findScreenScoreByTime. A tie gets the plain
			// game-over dialog. The first case passes insertionMode as 1 with no entry, and the
			// second passes 0 with the compared entry.
			if(secondsLeft == -1) {
				// Récupération du score
				int score = gameSession.getScore();
				// The pending entry carries the final score, the duration level that selects the
				// list, and an empty name.
				int duration = durationLevel;
				ScoreEntry raw = null;
				raw = new ScoreEntry(score, duration, "");
				ScoreEntry hiscore;
				
				Cursor hiscoreCursor = null;
		        if(adjustmentSettings.getLanguage() == 1) {
		        	hiscoreCursor = territoryDatabase.listScores(duration); 
		        } else if(adjustmentSettings.getLanguage() == 2) {
		        	hiscoreCursor = territoryDatabase.listScreenScores(duration); 
		        }
				
		        // Only the number of rows is needed here, so the cursor is closed right away.
		        int hiscoreCount = hiscoreCursor.getCount();
		        hiscoreCursor.close();
		        
		        // Cas d'une liste incomplète
				if(hiscoreCount < 5) {
					showNewRecordDialog(raw, 1, null);
				} 
				// Comparaison avec le plus faible
				else if(hiscoreCount == 5) {
					if(adjustmentSettings.getLanguage() == 1) {
						hiscore = territoryDatabase.findScoreByTime(duration);
						if(raw.getScore() > hiscore.getScore()) {
							showNewRecordDialog(raw, 0, hiscore);
						} else {
							showGameOverDialog();
						}
					} else if(adjustmentSettings.getLanguage() == 2) {
						hiscore = territoryDatabase.findScreenScoreByTime(duration);
						if(raw.getScore() > hiscore.getScore()) {
							showNewRecordDialog(raw, 0, hiscore);
						} else {
							showGameOverDialog();
						}
					}
				}
			}
		
	}
	
	/**
	 * Stopping the timer and clearing resumeBlocked lets onResume restart it after a plain pause.
	 * onStart sets resumeBlocked back to 1, so after a return through onStart, onResume leaves the
	 * timer stopped.
	 */
	@Override
	protected void onPause() {
		chronometer.stop();
		resumeBlocked = 0;
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases what onCreate acquired: the tracker session, the database connection and each
		// media player that was actually created.
		googleTracker.stop();
		if(territoryDatabase != null) {
			territoryDatabase.close();
		}
		for(MediaPlayer sound : new MediaPlayer[] { buttonSound, tileSound, winSound, wordFoundSound, transitionSound }) {
			if(sound != null) {
				sound.release();
			}
		}
	}
	
	/**
	 * Volume keys change the music stream, show the volume panel and consume the event. Back opens
	 * the mode screen and finishes this activity. Any other key returns false so the default
	 * handling applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode)	{
			case KeyEvent.KEYCODE_VOLUME_UP:
			(( AudioManager ) audioManager ).adjustStreamVolume(
	                AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			(( AudioManager ) audioManager ).adjustStreamVolume(
	                AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_BACK:
				startActivity(new Intent(AffichageGrille.this, AffichageModesDeJeu.class));	 
		    	// Fermeture de l'activité
		    	finish();
		    	return true;
			default:
				break;
		}
		return false;
	}
	
	/**
	 * Restarts the timer only if time remains, paused is 0 and resumeBlocked is 0 (see
	 * onPause).
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(secondsLeft > 0 && paused == 0 && resumeBlocked == 0) {
			chronometer.start();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	

	/*
	 * 
	 *   	  	CALCUL DU SCORE
	 * 
	 */
	
	
	
	private void scoreWord(String word) {
			
		// Vibration
		if(vibrationEnabled == true) {
			// A found word gets a 300 ms pulse and the found-word sound.
			vibrator.vibrate(300);
			}
		// Bruitage
		if(soundEnabled){wordFoundSound.start();}
		
		// Calcul du score
		int baseScore = word.length();
		// Base points are the word length squared: 5 letters give 25 and 8 letters give 64.
		baseScore = baseScore * baseScore;
			
		// Bonus x2
		if(doubleActive == true) {
			// xComp is a label width allowance per screen band, from 60 to 200 pixels. If
			// gridOriginX lies further right than screenWidth minus xComp, the label is moved left
			// by xComp. For example, at width 480 with gridOriginX 400, the limit is 360, so the
			// padding becomes 280.
			int xComp = 0;
			if (screenWidth >= 240 &&  screenWidth < 320) {
    			xComp = 60;
    		}
	    	if(screenWidth >= 320 && screenWidth < 480) {
	    		xComp = 80;
	    	}
	    	if(screenWidth >= 480 && screenWidth < 700) {
	    		xComp = 120;
	    	}
	    	if(screenWidth >= 700) {
	    		xComp = 200;
	    	}
			// Animation du texte
			doubleBonusAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animx2);
			LinearLayout doubleBonusLayout = (LinearLayout)findViewById(R.id.grille_layoutx2);
			if(gridOriginX <= screenWidth - xComp) {
				// The x2 label sits 50 pixels above the origin, and the +10 label sits 50 pixels
				// below.
				doubleBonusLayout.setPadding(gridOriginX, gridOriginY - 50, 0, 0);	
			} else {
				doubleBonusLayout.setPadding(gridOriginX - xComp, gridOriginY - 50, 0, 0);
			}
			TextView doubleBonusView = (TextView) findViewById(R.id.grille_x2);
			doubleBonusView.startAnimation(doubleBonusAnimation);
			
			// Doubling is applied before the +10 bonus. A 5-letter word with both bonuses scores
			// 25 * 2 + 10 = 60.
			baseScore = baseScore *2;
		}
		
		// Bonus +10
		if(plusTenActive == true) {
			int xComp = 0;
			if (screenWidth >= 240 &&  screenWidth < 320) {
    			xComp = 60;
    		}
	    	if(screenWidth >= 320 && screenWidth < 480) {
	    		xComp = 80;
	    	}
	    	if(screenWidth >= 480 && screenWidth < 700) {
	    		xComp = 120;
	    	}
	    	if(screenWidth >= 700) {
	    		xComp = 200;
	    	}
			// Animation du texte
			plusTenAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animplusdix);
			LinearLayout plusTenLayout = (LinearLayout)findViewById(R.id.grille_layoutplusdix);
			if(gridOriginX <= screenWidth - xComp) {
				plusTenLayout.setPadding(gridOriginX, gridOriginY + 50, 0, 0);
			} else {
				plusTenLayout.setPadding(gridOriginX - xComp, gridOriginY + 50, 0, 0);
			}
			TextView plusTenView = (TextView) findViewById(R.id.grille_plusdix);
			plusTenView.startAnimation(plusTenAnimation);
						
			baseScore += 10;
		}
		
		// Animation du texte
		int xComp = 0;
		if (screenWidth >= 240 &&  screenWidth < 320) {
			xComp = 90;
		}
    	if(screenWidth >= 320 && screenWidth < 480) {
    		xComp = 120;
    	}
    	if(screenWidth >= 480 && screenWidth < 700) {
    		xComp = 180;
    	}
    	if(screenWidth >= 700) {
    		xComp = 300;
    	}
		wordFoundAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animmottrouve);
		LinearLayout wordFoundLayout = (LinearLayout)findViewById(R.id.grille_layoutmottrouve);
		if(gridOriginX <= screenWidth - xComp) {
			wordFoundLayout.setPadding(gridOriginX, gridOriginY, 0, 0);
		} else {
			wordFoundLayout.setPadding(gridOriginX - (xComp + 50), gridOriginY, 0, 0);
		}
		TextView wordFoundView = (TextView) findViewById(R.id.grille_mottrouve);
		// The label shows the word in the table's spelling.
		wordFoundView.setText(word);
		wordFoundView.startAnimation(wordFoundAnimation);
		
		// Composition du score
        int scoreIndex = gameSession.getScore();
    	// scoreIndex is the score before this word. The thresholds below compare it with the new
    	// total.
    	int totalScore = scoreIndex + baseScore;
		
				
		/**
		 * 
		 * Crédit de temps
		 * 
		 */
		
			if (durationLevel == 1) {
				// Each 200-point mark that this word's points carry the score across adds 30
				// seconds and a +30 animation. Level 1 marks run from 200 to 5000. Going from 190
				// to 250 crosses 200 and adds 30 s, and going from 390 to 620 crosses 400 and 600
				// and adds 60 s.
				for(int i = 200; i <= 5000; i += 200)
				{			
					// The check is strict below and inclusive above: reaching exactly 200 earns
					// the credit, and a score already at 200 earns nothing more there.
					if(scoreIndex < i && totalScore >= i) {
						secondsLeft += 30;
						showThirtySecondsAnimation();
					}
				}				
			}
			
			if (durationLevel == 2) {
				// Level 2 marks run from 400 to 6000. Each later level starts 200 higher and ends
				// 1000 higher, so levels with less time earn credit at lower scores.
				for(int i = 400; i <= 6000; i += 200)
				{			
					if(scoreIndex < i && totalScore >= i) {
						secondsLeft += 30;
						showThirtySecondsAnimation();
					}
				}				
			}
			
			if (durationLevel == 3) {
				for(int i = 600; i <= 7000; i += 200)
				{			
					if(scoreIndex < i && totalScore >= i) {
						secondsLeft += 30;
						showThirtySecondsAnimation();
					}
				}				
			}
			
			if (durationLevel == 4) {
				for(int i = 800; i <= 8000; i += 200)
				{			
					if(scoreIndex < i && totalScore >= i) {
						secondsLeft += 30;
						showThirtySecondsAnimation();
					}
				}				
			}
			
			if (durationLevel == 5) {
				for(int i = 1000; i <= 9000; i += 200)
				{			
					if(scoreIndex < i && totalScore >= i) {
						secondsLeft += 30;
						showThirtySecondsAnimation();
					}
				}				
			}
			
		
		// Réinitialisation des bonus 
		doubleActive = false;
		// The bonuses cover one word only. The new total is persisted before it is displayed.
		plusTenActive = false;
		
		// Réattribution du score
		gameSession.setScore(totalScore);
		// Remise en place du score
		territoryDatabase.updateGrid(gameId, gameSession);
		scoreText.setText(String.valueOf(gameSession.getScore()));	
	}
	
	
	
	
	/*
	 * 
	 *   	  	Affichage des boîtes de dialogue
	 * 
	 */
	
	
	
	private void showThirtySecondsAnimation() {
		// A fresh animation object is loaded for each time credit, then played on the +30 label.
		thirtySecondsAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animtrentesecondes);
		TextView thirtySecondsView = (TextView) findViewById(R.id.grille_trentesecondes);
		thirtySecondsView.startAnimation(thirtySecondsAnimation);
	}
	
	/**
	 * Returning false leaves every dialog key event to its default handling.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		
		return false;
		
	}
	
	private void showGameOverDialog() {
	
		// The end dialog follows a 500 ms pulse and shows the final session score and the count of
		// new words found.
		if(vibrationEnabled == true) {
			vibrator.vibrate(500);
		}
		
    	// Intégration de la vue
    	LayoutInflater gameOverLayoutInflater = getLayoutInflater();
		View gameOverDialogLayout = gameOverLayoutInflater.inflate(R.layout.finie,
				(ViewGroup)findViewById(R.id.finie));
		// Définition des composantes
		TextView gameOverTextView = (TextView)gameOverDialogLayout.findViewById(R.id.finie_textescore);
		String gameOverScore = String.valueOf(gameSession.getScore());
		gameOverTextView.setText(getString(R.string.score) + " " + gameOverScore);
		TextView gameOverTextViewTop = (TextView)gameOverDialogLayout.findViewById(R.id.finie_textenbmots);
		String gameOverWordCount = String.valueOf(wordCount);
		gameOverTextViewTop.setText(getString(R.string.nbmotstrouves) + " " + gameOverWordCount);
    	// Constructeur de boîte de dialogue
    	AlertDialog.Builder gameOverDialogBuilder = new AlertDialog.Builder(AffichageGrille.this);
		// Définition du titre
		gameOverDialogBuilder.setTitle(getString(R.string.titrefinie));
		// Intégration de la vue
		gameOverDialogBuilder.setView(gameOverDialogLayout);
		// Rédaction de l'icône
		gameOverDialogBuilder.setIcon(R.drawable.finie);
		// Rédaction du bouton jouer
		gameOverDialogBuilder.setNegativeButton(getString(R.string.jouer), new PlayAgainClickListener(this));
		// Rédaction du bouton meilleurs scores
		gameOverDialogBuilder.setNeutralButton(getString(R.string.titrescores), new BestScoresClickListener(this));
		// Rédaction du bouton retour
		gameOverDialogBuilder.setPositiveButton(getString(R.string.retour), new EndGameBackClickListener(this));
		// Construction de la boîte de dialogue
		AlertDialog gameOverDialog = gameOverDialogBuilder.create();			
		// The timer is stopped once the dialog is up, so no further ticks run past -1.
		gameOverDialog.show();
		// Arrêt du chronomètre
		chronometer.stop();
	}
	
	/**
	 * Shows the record dialog. It plays the win effect and pre-fills the name from the stored
	 * player unless that name is "". The name field is handed to each button listener together
	 * with raw, insertionMode and hiscore.
	 */
	private void showNewRecordDialog(ScoreEntry raw, int insertionMode, ScoreEntry hiscore) {
			
		if(vibrationEnabled == true) {
			// Vibration pattern: wait 0 ms, on 500, off 500, on 500. The -1 means the pattern does
			// not repeat.
			vibrator.vibrate(new long[] { 0, 500, 500,  500}, -1);
		}
		if(soundEnabled){winSound.start();}
		
		    	// Génération
				LayoutInflater newRecordLayoutInflater = getLayoutInflater();
				View newRecordDialogLayout = newRecordLayoutInflater.inflate(R.layout.nouveaurecord,
						(ViewGroup)findViewById(R.id.nouveaurecord));
				// Définition des composantes
				TextView newRecordTextView = (TextView)newRecordDialogLayout.findViewById(R.id.nouveaurecord_textescore);
				final String newRecordScore = String.valueOf(gameSession.getScore());
				newRecordTextView.setText(getString(R.string.score) + " " + newRecordScore);
				TextView newRecordTextViewTop = (TextView)newRecordDialogLayout.findViewById(R.id.nouveaurecord_textenbmots);
				final String newRecordWordCount = String.valueOf(wordCount);
				newRecordTextViewTop.setText(getString(R.string.nbmotstrouves) + " " + newRecordWordCount);
				final EditText newRecordName = (EditText)newRecordDialogLayout.findViewById(R.id.nouveaurecord_textenom);
				// Préremplissage du nom du joueur
				playerRecord = territoryDatabase.getPlayer();
				if(playerRecord.getName() != "") {
					newRecordName.setText(playerRecord.getName());
				}
		    	// Constructeur de boîte de dialogue
		    	AlertDialog.Builder newRecordDialogBuilder = new AlertDialog.Builder(AffichageGrille.this);
				// Définition du titre
				newRecordDialogBuilder.setTitle(getString(R.string.titremeilleurscore));
				// Intégration de la vue
				newRecordDialogBuilder.setView(newRecordDialogLayout);
				// Rédaction de l'icône
				newRecordDialogBuilder.setIcon(R.drawable.scores);
				// Rédaction du bouton jouer
				newRecordDialogBuilder.setNegativeButton(getString(R.string.jouer), new JouerScoreDialogListener(this, newRecordName, raw, insertionMode, hiscore));
				// Rédaction du bouton voir les scores
				newRecordDialogBuilder.setNeutralButton(getString(R.string.titrescores), new MeilleursScoresDialogListener(this, newRecordName, raw, insertionMode, hiscore));
				// Rédaction du bouton retour
				newRecordDialogBuilder.setPositiveButton(getString(R.string.retour), new SaveScoreClickListener(this, newRecordName, raw, insertionMode, hiscore));
				// Affichage de la notification
				AlertDialog newRecordDialog = newRecordDialogBuilder.create();
				// As with the game-over dialog, the timer stops once the dialog is shown.
				newRecordDialog.show();
				// Arrêt du chronomètre
				chronometer.stop();
	}
	
	/**
	 * The add-word dialog stops the timer only when paused is 0.
	 */
	public final void showAddWordDialog() {
		
	    	// Intégration de la vue
	    	LayoutInflater addWordLayoutInflater = getLayoutInflater();
			// The typed-word field goes to the add listener, while the delete and cancel listeners
			// receive only this activity.
			View addWordDialogLayout = addWordLayoutInflater.inflate(R.layout.nouveaumot,
					(ViewGroup)findViewById(R.id.nouveaumot));
			// Définition des composantes
			final EditText addWordWord = (EditText)addWordDialogLayout.findViewById(R.id.nouveaumot_textemot);
	    	// Constructeur de boîte de dialogue
	    	AlertDialog.Builder addWordDialogBuilder = new AlertDialog.Builder(AffichageGrille.this);
			// Définition du titre
			addWordDialogBuilder.setTitle(getString(R.string.titrenouveaumot));
			// Intégration de la vue
			addWordDialogBuilder.setView(addWordDialogLayout);
			// Rédaction de l'icône
			addWordDialogBuilder.setIcon(R.drawable.ajoutmot);
			// Rédaction du bouton ajouter
			addWordDialogBuilder.setNegativeButton(getString(R.string.ajouter), new AddWordClickListener(this, addWordWord));
			// Rédaction du bouton supprimer
			addWordDialogBuilder.setNeutralButton(getString(R.string.supprimer), new DeleteWordClickListener(this));
			// Définition du bouton annuler
			addWordDialogBuilder.setPositiveButton(getString(R.string.annuler), new CancelAddWordClickListener(this));
			// Affichage de la notification
			AlertDialog addWordDialog = addWordDialogBuilder.create();
			addWordDialog.show();	
			// Pause du chronomètre
			if(paused == 0) {
				chronometer.stop();
			}	
	}
	
	/**
	 * Lists the words returned by listNewWords for the current language, read from column 1, in a
	 * list the player can tap. An empty result shows a message instead of filling the list.
	 */
	public final void showDeleteWordDialog() {
 	
    	// Intégration de la vue
    	LayoutInflater newRecordLayoutInflater = getLayoutInflater();
		View newRecordDialogLayout = newRecordLayoutInflater.inflate(R.layout.suppressionmot,
				(ViewGroup)findViewById(R.id.suppressionmot));
    	// Constructeur de boîte de dialogue
    	AlertDialog.Builder deleteWordDialogBuilder = new AlertDialog.Builder(AffichageGrille.this);
		// Définition du titre
		deleteWordDialogBuilder.setTitle(getString(R.string.titresuppressionmot));
		// Intégration de la vue
		deleteWordDialogBuilder.setView(newRecordDialogLayout);
		// Rédaction de l'icône
		deleteWordDialogBuilder.setIcon(R.drawable.suppressionmot);
		
		// Récupération des nouveaux mots
		Cursor cursor = territoryDatabase.listNewWords(adjustmentSettings.getLanguage());
		// The cursor is put under the activity's management. After all rows are read it is
		// unmanaged and closed; with no rows it stays managed and is not closed here.
		startManagingCursor(cursor);
        
        ArrayList<Map<String, String>> contents = new ArrayList<Map<String, String>>();
        
		if(cursor.moveToFirst()) {
		    do { 
		        String word = cursor.getString(1);
		        Map<String, String> item = new HashMap<String, String>();
				// Each row becomes a map under the key mot, the key that SimpleAdapter binds to
				// the nouveauxmots_mot text view.
				item.put("mot", word);
				contents.add(item);
		    } while (cursor.moveToNext()); 
		    stopManagingCursor(cursor);
		    cursor.close(); 
		}   
		
		// Définition de l'adapteur
		SimpleAdapter WordsListAdapter = new SimpleAdapter(
				this, 
				contents, 
				R.layout.nouveauxmots_details, 
				new String[] { "mot" }, 
				new int[] { R.id.nouveauxmots_mot });
		
		
		// Affectation de l'adapteur
		if(WordsListAdapter.isEmpty()) {
			TextView deleteWordListTextView = (TextView)newRecordDialogLayout.findViewById(R.id.suppressionmot_texte);
			deleteWordListTextView.setText(R.string.suppressionmottextevide);
		} else {
			
			ListView WordsListView = (ListView)newRecordDialogLayout.findViewById(R.id.suppressionmot_liste);		
			WordsListView.setAdapter(WordsListAdapter);
			// The item listener gets the list view, the backing list and the adapter, so it works
			// on the same data the list shows.
			WordsListView.setOnItemClickListener(new WordListItemClickListener(this, WordsListView, contents, WordsListAdapter));
			
		}
			
		// Rédaction du bouton jouer
		deleteWordDialogBuilder.setNegativeButton(getString(R.string.jouer), new DeleteWordPlayClickListener(this));
		// Définition du bouton retour
		deleteWordDialogBuilder.setPositiveButton(getString(R.string.retour), new DeleteWordBackClickListener(this));
	
				
		// Affichage de la notification
		AlertDialog deleteWordDialog = deleteWordDialogBuilder.create();
		deleteWordDialog.show();	
		// Pause du chronomètre
		if(paused == 0) {
			chronometer.stop();
		}
	}
	
	/**
	 * Shows the five best scores for the current language and duration, each duration label in its
	 * own colour. If the language is not 1 or 2, or the duration not 1 to 5, loadTopScores is not
	 * called and the rows show whatever topScores last held.
	 */
	public final void showScoresDialog() {

		// Génaration
    	LayoutInflater scoresLayoutInflater = getLayoutInflater();
		View scoresDialogLayout = scoresLayoutInflater.inflate(R.layout.scoresjeu,
				(ViewGroup)findViewById(R.id.scoresjeu));
    	// Constructeur de boîte de dialogue
    	AlertDialog.Builder scoresDialogBuilder = new AlertDialog.Builder(AffichageGrille.this);
		TextView firstRankingTimeView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_temps1);
		TextView firstRankingPlayerView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_nom1);
		TextView secondRankingTimeView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_temps2);
		TextView secondRankingPlayerView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_nom2);
		TextView thirdRankingTimeView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_temps3);
		TextView thirdRankingPlayerView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_nom3);
		TextView fourthRankingTimeView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_temps4);
		TextView fourthRankingPlayerView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_nom4);
		TextView fifthRankingTimeView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_temps5);
		TextView fifthRankingPlayerView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_nom5);
		TextView languageView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_langue);
		TextView durationView = (TextView)scoresDialogLayout.findViewById(R.id.scoresjeu_duree);
		
		// Changement du texte et des couleurs de la langue
		if(adjustmentSettings.getLanguage() == 2) {
			// Language 2 reads its list through listScreenScores and language 1 through
			// listScores, both by way of loadTopScores.
			languageView.setText(R.string.anglais);
			if(adjustmentSettings.getDuration() == 1) {
				durationView.setText(R.string.scorestemps1);
				durationView.setTextColor(Color.parseColor("#F26522"));
				loadTopScores(1, 2);
			}
			if(adjustmentSettings.getDuration() == 2) {
				durationView.setText(R.string.scorestemps2);
				durationView.setTextColor(Color.parseColor("#FFDE17"));
				loadTopScores(2, 2);
			}
			if(adjustmentSettings.getDuration() == 3) {
				durationView.setText(R.string.scorestemps3);
				durationView.setTextColor(Color.parseColor("#00A14B"));
				loadTopScores(3, 2);
			}
			if(adjustmentSettings.getDuration() == 4) {
				durationView.setText(R.string.scorestemps4);
				durationView.setTextColor(Color.parseColor("#ED1C24"));
				loadTopScores(4, 2);
			}
			if(adjustmentSettings.getDuration() == 5) {
				durationView.setText(R.string.scorestemps5);
				durationView.setTextColor(Color.parseColor("#7F3F98"));
				loadTopScores(5, 2);
			}
		} else if(adjustmentSettings.getLanguage() == 1) {
			languageView.setText(R.string.francais);
			if(adjustmentSettings.getDuration() == 1) {
				durationView.setText(R.string.scorestemps1);
				durationView.setTextColor(Color.parseColor("#F26522"));
				loadTopScores(1, 1);
			}
			if(adjustmentSettings.getDuration() == 2) {
				durationView.setText(R.string.scorestemps2);
				durationView.setTextColor(Color.parseColor("#FFDE17"));
				loadTopScores(2, 1);
			}
			if(adjustmentSettings.getDuration() == 3) {
				durationView.setText(R.string.scorestemps3);
				durationView.setTextColor(Color.parseColor("#00A14B"));
				loadTopScores(3, 1);
			}
			if(adjustmentSettings.getDuration() == 4) {
				durationView.setText(R.string.scorestemps4);
				durationView.setTextColor(Color.parseColor("#ED1C24"));
				loadTopScores(4, 1);
			}
			if(adjustmentSettings.getDuration() == 5) {
				durationView.setText(R.string.scorestemps5);
				durationView.setTextColor(Color.parseColor("#7F3F98"));
				loadTopScores(5, 1);
			}
		}
		// Row r of topScores fills ranking line r+1: the score text first, then the player name.
		firstRankingTimeView.setText(topScores[0][0]);
		firstRankingPlayerView.setText(topScores[0][1]);
		secondRankingTimeView.setText(topScores[1][0]);
		secondRankingPlayerView.setText(topScores[1][1]);
		thirdRankingTimeView.setText(topScores[2][0]);
		thirdRankingPlayerView.setText(topScores[2][1]);
		fourthRankingTimeView.setText(topScores[3][0]);
		fourthRankingPlayerView.setText(topScores[3][1]);
		fifthRankingTimeView.setText(topScores[4][0]);
		fifthRankingPlayerView.setText(topScores[4][1]);
		
		// Définition du titre
		scoresDialogBuilder.setTitle(getString(R.string.titrescores));
		// Intégration de la vue
		scoresDialogBuilder.setView(scoresDialogLayout);
		// Rédaction de l'icône
		scoresDialogBuilder.setIcon(R.drawable.scores);
		// Rédaction du bouton jouer
		scoresDialogBuilder.setNegativeButton(getString(R.string.jouer), new PlayAgainListener(this));
		// Rédaction du bouton retour
		scoresDialogBuilder.setPositiveButton(getString(R.string.retour), new BackToModesListener(this));
		// Construction de la boîte de dialogue
		AlertDialog scoresAlertDialog = scoresDialogBuilder.create();
		scoresAlertDialog.show();
	}
	
	
    /**
     * Fills topScores from the score list for one duration and language: column 1 is the score and
     * column 3 the name, in the cursor's order. Rows a short list lacks get score 0 and the name
     * Personne, so two stored scores leave rows 2 to 4 padded.
     */
    private void loadTopScores(int duration, int language) {   		    			
    			    	
			Cursor topScoresCursor = null;
			int i = 0;
	        if(language == 1) {
	        	topScoresCursor = territoryDatabase.listScores(duration); 
	        } else if(language == 2) {
	        	topScoresCursor = territoryDatabase.listScreenScores(duration); 
	        }
			// Same cursor pattern as the delete-word dialog: managed while read, then unmanaged
			// and closed once rows have been read.
			startManagingCursor(topScoresCursor);
			if(topScoresCursor.moveToFirst()) {
			    do { 
			    	topScores[i][0] = String.valueOf(topScoresCursor.getInt(1));
			    	topScores[i][1] = String.valueOf(topScoresCursor.getString(3));
			    	i++;
			    } while (topScoresCursor.moveToNext()); 
			    stopManagingCursor(topScoresCursor);
			    topScoresCursor.close(); 
			}
			while(i < 5) {
				topScores[i][0] = "0";
				topScores[i][1] = "Personne";
				i++;
			}
    }
    
    /**
     * Shows a tip dialog with a later button and a never button, and stops the timer before
     * showing it. showTip3Dialog follows the same steps with its own layout, title and listeners.
     */
    public final void showTip2Dialog() {
    	
    	// Génaration
    	LayoutInflater tipLayoutInflater = getLayoutInflater();
		View tipDialogLayout = tipLayoutInflater.inflate(R.layout.astuce2,
				(ViewGroup)findViewById(R.id.astuce2));
    	// Constructeur de boîte de dialogue
    	AlertDialog.Builder tipDialogBuilder = new AlertDialog.Builder(AffichageGrille.this);

		// Définition du titre
		tipDialogBuilder.setTitle(getString(R.string.astuce2titre));
		// Intégration de la vue
		tipDialogBuilder.setView(tipDialogLayout);
		// Rédaction de l'icône
		tipDialogBuilder.setIcon(R.drawable.astuces);
		// Définition du bouton par la suite
		tipDialogBuilder.setNegativeButton(R.string.afficherplustard, new ResumeTimerListener(this));
		// Définition du bouton jamais
		tipDialogBuilder.setPositiveButton(R.string.neplusafficher, new SaveScoreListener(this));
    	// Arrêt du chronomètre
		chronometer.stop();
		// Construction de la boîte de dialogue
		AlertDialog tipAlertDialog = tipDialogBuilder.create();
		tipAlertDialog.show();
    }
    
    public final void showTip3Dialog() {
    	
    	// Génaration
    	LayoutInflater tip3LayoutInflater = getLayoutInflater();
		View tip3DialogLayout = tip3LayoutInflater.inflate(R.layout.astuce3,
				(ViewGroup)findViewById(R.id.astuce3));
    	// Constructeur de boîte de dialogue
    	AlertDialog.Builder tip3DialogBuilder = new AlertDialog.Builder(AffichageGrille.this);

		// Définition du titre
		tip3DialogBuilder.setTitle(getString(R.string.astuce3titre));
		// Intégration de la vue
		tip3DialogBuilder.setView(tip3DialogLayout);
		// Rédaction de l'icône
		tip3DialogBuilder.setIcon(R.drawable.astuces);
		// Définition du bouton par la suite
		tip3DialogBuilder.setNegativeButton(R.string.afficherplustard, new DismissDialogListener(this));
		// Définition du bouton jamais
		tip3DialogBuilder.setPositiveButton(R.string.neplusafficher, new SaveScoreAltListener(this));
    	// Arrêt du chronomètre
		chronometer.stop();
		// Construction de la boîte de dialogue
		AlertDialog tip3AlertDialog = tip3DialogBuilder.create();
		tip3AlertDialog.show();
    }
	
	/*
	 * 
	 *   	Génération des lettres
	 * 
	 */
	
	
	private static void generateLetters() {
		
		// Each grid starts its letters afresh, whichever way the previous game was left.
		generatedLetters = "";
		// Each of the 25 rounds draws one letter index, 0 for A to 25 for Z, appends it to
		// generatedLetters and writes it into the tile arrays. The static tallies and run counters
		// make each draw depend on the earlier ones.
		for(int i = 1; i <= 25; i++ ) {
			int[] frenchRandomResource = new int[2];
			Random frenchRandomNumber = new Random();
			int scrabbleLetter;
			// Cas du français
			if(adjustmentSettings.getLanguage() == 1) {
				// French allows rare letters (indices 9, 10, 16 and 22 to 25, that is J, K, Q, W,
				// X, Y, Z) until two have been drawn. Any letter whose tally has reached 30 is
				// drawn again.
				if(rareLetterCount < 2) {
					do {
						scrabbleLetter = frenchRandomNumber.nextInt(26);
					} while(frenchLetterCounts[scrabbleLetter] >= 30);
				} else {
					do {
						scrabbleLetter = frenchRandomNumber.nextInt(26);
					} while(frenchLetterCounts[scrabbleLetter] >= 30 || 
							scrabbleLetter == 9 ||
							scrabbleLetter == 10 ||
							scrabbleLetter == 16 ||
							scrabbleLetter == 22 ||
							scrabbleLetter == 23 ||
							scrabbleLetter == 24 ||
							scrabbleLetter == 25);
				}
				
				// Comptage des voyelles et consonnes consécutives
				if(scrabbleLetter != 0 && scrabbleLetter != 4 && scrabbleLetter != 8 && 
						scrabbleLetter != 14 && scrabbleLetter != 20 && scrabbleLetter != 24) {
					// Indices 0, 4, 8, 14, 20 and 24 (A, E, I, O, U, Y) count as vowels for the
					// run counters. Every other index counts as a consonant.
					consonantStreak++;
					vowelStreak = 0;
				} else {
					vowelStreak++;
					consonantStreak = 0;
				}
				
				// Relance systématique des voyelles triples
				if(vowelStreak > 2) {
					
					// Tirage d'une nouvelle lettre
					do {
						// A third vowel in a row is replaced by a consonant that is under its cap
						// and not rare. The counters then record a run of one consonant.
						scrabbleLetter = frenchRandomNumber.nextInt(26);
					} while(frenchLetterCounts[scrabbleLetter] >= 30 ||
							scrabbleLetter == 0 ||
							scrabbleLetter == 4 ||
							scrabbleLetter == 8 ||
							scrabbleLetter == 9 ||
							scrabbleLetter == 10 ||
							scrabbleLetter == 14 ||
							scrabbleLetter == 16 ||
							scrabbleLetter == 20 ||
							scrabbleLetter == 22 ||
							scrabbleLetter == 23 ||
							scrabbleLetter == 24 ||
							scrabbleLetter == 25);
					
					// Modification des compteurs
					vowelStreak = 0;
					consonantStreak = 1;

				}
				
				// Relance systématique des consonnes triples
				if(consonantStreak > 2) {
					
					// Tirage d'une nouvelle lettre
					do {
						// A third consonant in a row is replaced by A, E, I, O or U, provided that
						// letter is under its cap. Y and every consonant are excluded here.
						scrabbleLetter = frenchRandomNumber.nextInt(26);
					} while(frenchLetterCounts[scrabbleLetter] >= 30 ||
							scrabbleLetter == 1 ||
							scrabbleLetter == 2 ||
							scrabbleLetter == 3 ||
							scrabbleLetter == 5 ||
							scrabbleLetter == 6 ||
							scrabbleLetter == 7 ||
							scrabbleLetter == 9 ||
							scrabbleLetter == 10 ||
							scrabbleLetter == 11 ||
							scrabbleLetter == 12 ||
							scrabbleLetter == 13 ||
							scrabbleLetter == 15 ||
							scrabbleLetter == 16 ||
							scrabbleLetter == 17 ||
							scrabbleLetter == 18 ||
							scrabbleLetter == 19 ||
							scrabbleLetter == 21 ||
							scrabbleLetter == 22 ||
							scrabbleLetter == 23 ||
							scrabbleLetter == 24 ||
							scrabbleLetter == 25);
					
					// Modification des compteurs
					consonantStreak = 0;
					vowelStreak = 1;
					
				}
			}
			// Cas de l'anglais	
			else if(adjustmentSettings.getLanguage() == 2) {
				// English uses a cap of 24 and allows only one rare letter among J, Q, X and Z
				// (indices 9, 16, 23, 25). K, W and Y can still be drawn, and only J, Q, X and Z
				// raise rareLetterCount.
				if(rareLetterCount <= 0) {
					do {
						scrabbleLetter = frenchRandomNumber.nextInt(26);
					} while(frenchLetterCounts[scrabbleLetter] >= 24);
				} else {
					do {
						scrabbleLetter = frenchRandomNumber.nextInt(26);
					} while(frenchLetterCounts[scrabbleLetter] >= 24 || 
							scrabbleLetter == 9 ||
							scrabbleLetter == 16 ||
							scrabbleLetter == 23 ||
							scrabbleLetter == 25);
				}
				
				// Comptage des voyelles et consonnes consécutives
				if(scrabbleLetter != 0 && scrabbleLetter != 4 && scrabbleLetter != 8 && 
						scrabbleLetter != 14 && scrabbleLetter != 20 && scrabbleLetter != 24) {
					consonantStreak++;
					vowelStreak = 0;
				} else {
					vowelStreak++;
					consonantStreak = 0;
				}
				
				// Relance systématique des voyelles triples
				if(vowelStreak > 2) {
					// The English vowel replacement also excludes J, Q, X and Z but still allows K
					// and W.
					do {
						scrabbleLetter = frenchRandomNumber.nextInt(26);
					} while(frenchLetterCounts[scrabbleLetter] >= 24 ||
							scrabbleLetter == 0 ||
							scrabbleLetter == 4 ||
							scrabbleLetter == 8 ||
							scrabbleLetter == 9 ||
							scrabbleLetter == 14 ||
							scrabbleLetter == 16 ||
							scrabbleLetter == 20 ||
							scrabbleLetter == 23 ||
							scrabbleLetter == 24 ||
							scrabbleLetter == 25);
					vowelStreak = 0;
					consonantStreak = 1;
				}
				
				// Relance systématique des consonnes triples
				if(consonantStreak > 2) {
					// The English consonant replacement allows A, E, I, O, U and also Y.
					do {
						scrabbleLetter = frenchRandomNumber.nextInt(26);
					} while(frenchLetterCounts[scrabbleLetter] >= 24 ||
							scrabbleLetter == 1 ||
							scrabbleLetter == 2 ||
							scrabbleLetter == 3 ||
							scrabbleLetter == 5 ||
							scrabbleLetter == 6 ||
							scrabbleLetter == 7 ||
							scrabbleLetter == 9 ||
							scrabbleLetter == 10 ||
							scrabbleLetter == 11 ||
							scrabbleLetter == 12 ||
							scrabbleLetter == 13 ||
							scrabbleLetter == 15 ||
							scrabbleLetter == 16 ||
							scrabbleLetter == 17 ||
							scrabbleLetter == 18 ||
							scrabbleLetter == 19 ||
							scrabbleLetter == 21 ||
							scrabbleLetter == 22 ||
							scrabbleLetter == 23 ||
							scrabbleLetter == 25);
					consonantStreak = 0;
					vowelStreak = 1;
				}
			} else {
				// With any other language the index is 0 and the resource pair keeps its initial
				// zeros.
				scrabbleLetter = 0;
			}
			
			// Cas du français
			if(adjustmentSettings.getLanguage() == 1) {
				
				if(scrabbleLetter == 0) {
					frenchRandomResource[0] = R.drawable.a;
					frenchRandomResource[1] = R.drawable.a_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("A").toString();
					frenchLetterCounts[0] += 10;
				} else if(scrabbleLetter == 1) {
					frenchRandomResource[0] = R.drawable.b;
					frenchRandomResource[1] = R.drawable.b_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("B").toString();
					frenchLetterCounts[1] += 15;
				} else if(scrabbleLetter == 2) {
					frenchRandomResource[0] = R.drawable.c;
					frenchRandomResource[1] = R.drawable.c_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("C").toString();
					frenchLetterCounts[2] += 15;
				} else if(scrabbleLetter == 3) {
					frenchRandomResource[0] = R.drawable.d;
					frenchRandomResource[1] = R.drawable.d_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("D").toString();
					frenchLetterCounts[3] += 15;
				} else if(scrabbleLetter == 4) {
					frenchRandomResource[0] = R.drawable.e;
					frenchRandomResource[1] = R.drawable.e_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("E").toString();
					frenchLetterCounts[4] += 6;
				} else if(scrabbleLetter == 5) {
					frenchRandomResource[0] = R.drawable.f;
					frenchRandomResource[1] = R.drawable.f_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("F").toString();
					frenchLetterCounts[5] += 15;
				} else if(scrabbleLetter == 6) {
					frenchRandomResource[0] = R.drawable.g;
					frenchRandomResource[1] = R.drawable.g_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("G").toString();
					frenchLetterCounts[6] += 15;
				} else if(scrabbleLetter == 7) {
					frenchRandomResource[0] = R.drawable.h;
					frenchRandomResource[1] = R.drawable.h_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("H").toString();
					frenchLetterCounts[7] += 15;
				} else if(scrabbleLetter == 8) {
					frenchRandomResource[0] = R.drawable.i;
					frenchRandomResource[1] = R.drawable.i_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("I").toString();
					frenchLetterCounts[8] += 10;
				} else if(scrabbleLetter == 9) {
					frenchRandomResource[0] = R.drawable.j;
					frenchRandomResource[1] = R.drawable.j_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("J").toString();
					frenchLetterCounts[9] += 30;
					// Every rare draw also raises rareLetterCount, which bars all rare letters
					// once it reaches 2.
					rareLetterCount++;
				} else if(scrabbleLetter == 10) {
					frenchRandomResource[0] = R.drawable.k;
					frenchRandomResource[1] = R.drawable.k_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("K").toString();
					frenchLetterCounts[10] += 30;
					rareLetterCount++;
				} else if(scrabbleLetter == 11) {
					frenchRandomResource[0] = R.drawable.l;
					frenchRandomResource[1] = R.drawable.l_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("L").toString();
					frenchLetterCounts[11] += 15;
				} else if(scrabbleLetter == 12) {
					frenchRandomResource[0] = R.drawable.m;
					frenchRandomResource[1] = R.drawable.m_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("M").toString();
					frenchLetterCounts[12] += 15;
				} else if(scrabbleLetter == 13) {
					frenchRandomResource[0] = R.drawable.n;
					frenchRandomResource[1] = R.drawable.n_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("N").toString();
					frenchLetterCounts[13] += 15;
				} else if(scrabbleLetter == 14) {
					frenchRandomResource[0] = R.drawable.o;
					frenchRandomResource[1] = R.drawable.o_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("O").toString();
					frenchLetterCounts[14] += 15;
				} else if(scrabbleLetter == 15) {
					frenchRandomResource[0] = R.drawable.p;
					frenchRandomResource[1] = R.drawable.p_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("P").toString();
					frenchLetterCounts[15] += 15;
				} else if(scrabbleLetter == 16) {
					frenchRandomResource[0] = R.drawable.q;
					frenchRandomResource[1] = R.drawable.q_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("Q").toString();
					frenchLetterCounts[16] += 30;
					rareLetterCount++;
				} else if(scrabbleLetter == 17) {
					frenchRandomResource[0] = R.drawable.r;
					frenchRandomResource[1] = R.drawable.r_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("R").toString();
					frenchLetterCounts[17] += 15;
				} else if(scrabbleLetter == 18) {
					frenchRandomResource[0] = R.drawable.s;
					frenchRandomResource[1] = R.drawable.s_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("S").toString();
					frenchLetterCounts[18] += 15;
				} else if(scrabbleLetter == 19) {
					frenchRandomResource[0] = R.drawable.t;
					frenchRandomResource[1] = R.drawable.t_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("T").toString();
					frenchLetterCounts[19] += 15;
				} else if(scrabbleLetter == 20) {
					frenchRandomResource[0] = R.drawable.u;
					frenchRandomResource[1] = R.drawable.u_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("U").toString();
					frenchLetterCounts[20] += 15;
				} else if(scrabbleLetter == 21) {
					frenchRandomResource[0] = R.drawable.v;
					frenchRandomResource[1] = R.drawable.v_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("V").toString();
					frenchLetterCounts[21] += 15;
				} else if(scrabbleLetter == 22) {
					frenchRandomResource[0] = R.drawable.w;
					frenchRandomResource[1] = R.drawable.w_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("W").toString();
					frenchLetterCounts[22] += 30;
					rareLetterCount++;
				} else if(scrabbleLetter == 23) {
					frenchRandomResource[0] = R.drawable.x;
					frenchRandomResource[1] = R.drawable.x_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("X").toString();
					frenchLetterCounts[23] += 30;
					rareLetterCount++;
				} else if(scrabbleLetter == 24) {
					frenchRandomResource[0] = R.drawable.y;
					frenchRandomResource[1] = R.drawable.y_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("Y").toString();
					frenchLetterCounts[24] += 30;
					rareLetterCount++;
				} else if(scrabbleLetter == 25) {
					frenchRandomResource[0] = R.drawable.z;
					frenchRandomResource[1] = R.drawable.z_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("Z").toString();
					frenchLetterCounts[25] += 30;
					rareLetterCount++;
				}
			}
		
			// Cas de l'anglais	
			else if(adjustmentSettings.getLanguage() == 2) {
				
				if(scrabbleLetter == 0) {
					frenchRandomResource[0] = R.drawable.a;
					frenchRandomResource[1] = R.drawable.a_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("A").toString();
					frenchLetterCounts[0] += 8;
				} else if(scrabbleLetter == 1) {
					frenchRandomResource[0] = R.drawable.b;
					frenchRandomResource[1] = R.drawable.b_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("B").toString();
					frenchLetterCounts[1] += 12;
				} else if(scrabbleLetter == 2) {
					frenchRandomResource[0] = R.drawable.c;
					frenchRandomResource[1] = R.drawable.c_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("C").toString();
					frenchLetterCounts[2] += 12;
				} else if(scrabbleLetter == 3) {
					frenchRandomResource[0] = R.drawable.d;
					frenchRandomResource[1] = R.drawable.d_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("D").toString();
					frenchLetterCounts[3] += 12;
				} else if(scrabbleLetter == 4) {
					frenchRandomResource[0] = R.drawable.e;
					frenchRandomResource[1] = R.drawable.e_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("E").toString();
					frenchLetterCounts[4] += 6;
				} else if(scrabbleLetter == 5) {
					frenchRandomResource[0] = R.drawable.f;
					frenchRandomResource[1] = R.drawable.f_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("F").toString();
					frenchLetterCounts[5] += 12;
				} else if(scrabbleLetter == 6) {
					frenchRandomResource[0] = R.drawable.g;
					frenchRandomResource[1] = R.drawable.g_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("G").toString();
					frenchLetterCounts[6] += 12;
				} else if(scrabbleLetter == 7) {
					frenchRandomResource[0] = R.drawable.h;
					frenchRandomResource[1] = R.drawable.h_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("H").toString();
					frenchLetterCounts[7] += 12;
				} else if(scrabbleLetter == 8) {
					frenchRandomResource[0] = R.drawable.i;
					frenchRandomResource[1] = R.drawable.i_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("I").toString();
					frenchLetterCounts[8] += 8;
				} else if(scrabbleLetter == 9) {
					frenchRandomResource[0] = R.drawable.j;
					frenchRandomResource[1] = R.drawable.j_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("J").toString();
					frenchLetterCounts[9] += 24;
					rareLetterCount++;
				} else if(scrabbleLetter == 10) {
					frenchRandomResource[0] = R.drawable.k;
					// In English, K, W and Y use their own highlighted drawables.
					frenchRandomResource[1] = R.drawable.ken_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("K").toString();
					frenchLetterCounts[10] += 24;
				} else if(scrabbleLetter == 11) {
					frenchRandomResource[0] = R.drawable.l;
					frenchRandomResource[1] = R.drawable.l_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("L").toString();
					frenchLetterCounts[11] += 12;
				} else if(scrabbleLetter == 12) {
					frenchRandomResource[0] = R.drawable.m;
					frenchRandomResource[1] = R.drawable.m_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("M").toString();
					frenchLetterCounts[12] += 12;
				} else if(scrabbleLetter == 13) {
					frenchRandomResource[0] = R.drawable.n;
					frenchRandomResource[1] = R.drawable.n_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("N").toString();
					frenchLetterCounts[13] += 12;
				} else if(scrabbleLetter == 14) {
					frenchRandomResource[0] = R.drawable.o;
					frenchRandomResource[1] = R.drawable.o_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("O").toString();
					frenchLetterCounts[14] += 8;
				} else if(scrabbleLetter == 15) {
					frenchRandomResource[0] = R.drawable.p;
					frenchRandomResource[1] = R.drawable.p_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("P").toString();
					frenchLetterCounts[15] += 12;
				} else if(scrabbleLetter == 16) {
					frenchRandomResource[0] = R.drawable.q;
					frenchRandomResource[1] = R.drawable.q_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("Q").toString();
					frenchLetterCounts[16] += 24;
					rareLetterCount++;
				} else if(scrabbleLetter == 17) {
					frenchRandomResource[0] = R.drawable.r;
					frenchRandomResource[1] = R.drawable.r_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("R").toString();
					frenchLetterCounts[17] += 12;
				} else if(scrabbleLetter == 18) {
					frenchRandomResource[0] = R.drawable.s;
					frenchRandomResource[1] = R.drawable.s_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("S").toString();
					frenchLetterCounts[18] += 12;
				} else if(scrabbleLetter == 19) {
					frenchRandomResource[0] = R.drawable.t;
					frenchRandomResource[1] = R.drawable.t_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("T").toString();
					frenchLetterCounts[19] += 12;
				} else if(scrabbleLetter == 20) {
					frenchRandomResource[0] = R.drawable.u;
					frenchRandomResource[1] = R.drawable.u_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("U").toString();
					frenchLetterCounts[20] += 12;
				} else if(scrabbleLetter == 21) {
					frenchRandomResource[0] = R.drawable.v;
					frenchRandomResource[1] = R.drawable.v_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("V").toString();
					frenchLetterCounts[21] += 12;
				} else if(scrabbleLetter == 22) {
					frenchRandomResource[0] = R.drawable.w;
					frenchRandomResource[1] = R.drawable.wen_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("W").toString();
					frenchLetterCounts[22] += 12;
				} else if(scrabbleLetter == 23) {
					frenchRandomResource[0] = R.drawable.x;
					frenchRandomResource[1] = R.drawable.x_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("X").toString();
					frenchLetterCounts[23] += 24;
					rareLetterCount++;
				} else if(scrabbleLetter == 24) {
					frenchRandomResource[0] = R.drawable.y;
					frenchRandomResource[1] = R.drawable.yen_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("Y").toString();
					frenchLetterCounts[24] += 12;
				} else if(scrabbleLetter == 25) {
					frenchRandomResource[0] = R.drawable.z;
					frenchRandomResource[1] = R.drawable.z_ontouch;
					generatedLetters = new StringBuilder(String.valueOf(generatedLetters)).append("Z").toString();
					frenchLetterCounts[25] += 24;
					rareLetterCount++;
				}
			}
			
			// Case par case : les cases suivantes sont aussi remplies puis réécrites aux tours suivants
			switch(i) {

			// Entry at case i falls through, so round i writes tiles i to 25 and round i+1
			// overwrites tiles i+1 onward. After round 25, tile k keeps the letter from round k,
			// which is character k-1 of generatedLetters and entry k-1 of both resource arrays.
			case 1:
				letterImage1.setImageResource(frenchRandomResource[0]);
				letterImageResources[0] = frenchRandomResource[0];
				letterOnTouchImageResources[0] = frenchRandomResource[1];
			case 2:
				letterImage2.setImageResource(frenchRandomResource[0]);
				letterImageResources[1] = frenchRandomResource[0];
				letterOnTouchImageResources[1] = frenchRandomResource[1];
			case 3:
				letterImage3.setImageResource(frenchRandomResource[0]);
				letterImageResources[2] = frenchRandomResource[0];
				letterOnTouchImageResources[2] = frenchRandomResource[1];
			case 4:
				letterImage4.setImageResource(frenchRandomResource[0]);
				letterImageResources[3] = frenchRandomResource[0];
				letterOnTouchImageResources[3] = frenchRandomResource[1];
			case 5:
				letterImage5.setImageResource(frenchRandomResource[0]);
				letterImageResources[4] = frenchRandomResource[0];
				letterOnTouchImageResources[4] = frenchRandomResource[1];
			case 6:
				letterImage6.setImageResource(frenchRandomResource[0]);
				letterImageResources[5] = frenchRandomResource[0];
				letterOnTouchImageResources[5] = frenchRandomResource[1];
			case 7:
				letterImage7.setImageResource(frenchRandomResource[0]);
				letterImageResources[6] = frenchRandomResource[0];
				letterOnTouchImageResources[6] = frenchRandomResource[1];
			case 8:
				letterImage8.setImageResource(frenchRandomResource[0]);
				letterImageResources[7] = frenchRandomResource[0];
				letterOnTouchImageResources[7] = frenchRandomResource[1];
			case 9:
				letterImage9.setImageResource(frenchRandomResource[0]);
				letterImageResources[8] = frenchRandomResource[0];
				letterOnTouchImageResources[8] = frenchRandomResource[1];
			case 10:
				letterImage10.setImageResource(frenchRandomResource[0]);
				letterImageResources[9] = frenchRandomResource[0];
				letterOnTouchImageResources[9] = frenchRandomResource[1];
			case 11:
				letterImage11.setImageResource(frenchRandomResource[0]);
				letterImageResources[10] = frenchRandomResource[0];
				letterOnTouchImageResources[10] = frenchRandomResource[1];
			case 12:
				letterImage12.setImageResource(frenchRandomResource[0]);
				letterImageResources[11] = frenchRandomResource[0];
				letterOnTouchImageResources[11] = frenchRandomResource[1];
			case 13:
				letterImage13.setImageResource(frenchRandomResource[0]);
				letterImageResources[12] = frenchRandomResource[0];
				letterOnTouchImageResources[12] = frenchRandomResource[1];
			case 14:
				letterImage14.setImageResource(frenchRandomResource[0]);
				letterImageResources[13] = frenchRandomResource[0];
				letterOnTouchImageResources[13] = frenchRandomResource[1];
			case 15:
				letterImage15.setImageResource(frenchRandomResource[0]);
				letterImageResources[14] = frenchRandomResource[0];
				letterOnTouchImageResources[14] = frenchRandomResource[1];
			case 16:
				letterImage16.setImageResource(frenchRandomResource[0]);
				letterImageResources[15] = frenchRandomResource[0];
				letterOnTouchImageResources[15] = frenchRandomResource[1];
			case 17:
				letterImage17.setImageResource(frenchRandomResource[0]);
				letterImageResources[16] = frenchRandomResource[0];
				letterOnTouchImageResources[16] = frenchRandomResource[1];
			case 18:
				letterImage18.setImageResource(frenchRandomResource[0]);
				letterImageResources[17] = frenchRandomResource[0];
				letterOnTouchImageResources[17] = frenchRandomResource[1];
			case 19:
				letterImage19.setImageResource(frenchRandomResource[0]);
				letterImageResources[18] = frenchRandomResource[0];
				letterOnTouchImageResources[18] = frenchRandomResource[1];
			case 20:
				letterImage20.setImageResource(frenchRandomResource[0]);
				letterImageResources[19] = frenchRandomResource[0];
				letterOnTouchImageResources[19] = frenchRandomResource[1];
			case 21:
				letterImage21.setImageResource(frenchRandomResource[0]);
				letterImageResources[20] = frenchRandomResource[0];
				letterOnTouchImageResources[20] = frenchRandomResource[1];
			case 22:
				letterImage22.setImageResource(frenchRandomResource[0]);
				letterImageResources[21] = frenchRandomResource[0];
				letterOnTouchImageResources[21] = frenchRandomResource[1];
			case 23:
				letterImage23.setImageResource(frenchRandomResource[0]);
				letterImageResources[22] = frenchRandomResource[0];
				letterOnTouchImageResources[22] = frenchRandomResource[1];
			case 24:
				letterImage24.setImageResource(frenchRandomResource[0]);
				letterImageResources[23] = frenchRandomResource[0];
				letterOnTouchImageResources[23] = frenchRandomResource[1];
			case 25:
				letterImage25.setImageResource(frenchRandomResource[0]);
				letterImageResources[24] = frenchRandomResource[0];
				letterOnTouchImageResources[24] = frenchRandomResource[1];
				break;
			default:
				break;
			}
		}
	}

	
	
	
	/*
	 *   
	 *   
	 *   		  			ANIMATIONS  
	 *   
	 *   
	 */
	

	// Affichage de l'animation de l'interface

	@Override
	public void onStart() {
		// Runs on every start. It clears paused and sets resumeBlocked to 1, so the onResume
		// that follows leaves the timer stopped. It also plays the transition sound, reloads every
		// entry animation and replays them on all controls and tiles.
		super.onStart();
		
		paused = 0;
		resumeBlocked = 1;
		
		// Lancement du bruitage de transition
		if(soundEnabled){transitionSound.start();}
		
		// Chargement de l'animation du titre
	    titleAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animtitre);
	       
	    // Chargement de l'animation du bouton retour
	    returnAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animretour);
	    
	    // Chargement de l'animation du bouton nouveau mot
	    addWordAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animajoutmot);
	    
	    // Chargement de l'animation du chronomètre
	    chronometerAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animchronometre);
	    
	    // Chargement de l'animation du bouton nouvelle partie
	    newGameAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animnouvelle);
	    
	    // Chargement de l'animation du bouton mettre en pause
	    pauseAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animpause);
	    
		// Chargement de l'animation de la première lettre
	    letterAnimation1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre1);
	    
	    // Chargement de l'animation de la deuxième lettre
	    letterAnimation2 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre2);
	    
	    // Chargement de l'animation de la troisième lettre
	    letterAnimation3 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre3);
	    
	    // Chargement de l'animation de la quatrième lettre
	    letterAnimation4 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre4);
	    
	    // Chargement de l'animation de la cinquième lettre
	    letterAnimation5 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre5);
	    
	    // Chargement de l'animation de la sixième lettre
	    letterAnimation6 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre6);
	    
	    // Chargement de l'animation de la septième lettre
	    letterAnimation7 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre7);
	    
	    // Chargement de l'animation de la huitième lettre
	    letterAnimation8 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre8);
	    
	    // Chargement de l'animation de la neuvième lettre
	    letterAnimation9 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre9);
	    
	    // Chargement de l'animation de la dixième lettre
	    letterAnimation10 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre10);
	    
	    // Chargement de l'animation de la onzième lettre
	    letterAnimation11 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre11);
	    
	    // Chargement de l'animation de la douzième lettre
	    letterAnimation12 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre12);
	    
	    // Chargement de l'animation de la treizième lettre
	    letterAnimation13 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre13);
	    
	    // Chargement de l'animation de la quatorzième lettre
	    letterAnimation14 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre14);
	    
	    // Chargement de l'animation de la quinzième lettre
	    letterAnimation15 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre15);
	    
	    // Chargement de l'animation de la seizième lettre
	    letterAnimation16 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre16);
	    
	    // Chargement de l'animation de la dix-septième lettre
	    letterAnimation17 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre17);
	    
	    // Chargement de l'animation de la dix-huitième lettre
	    letterAnimation18 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre18);
	    
	    // Chargement de l'animation de la dix-neuvième lettre
	    letterAnimation19 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre19);
	    
	    // Chargement de l'animation de la vingtième lettre
	    letterAnimation20 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre20);
	    
	    // Chargement de l'animation de la vingt-et-unième lettre
	    letterAnimation21 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre21);
	    
	    // Chargement de l'animation de la vingt-deuxième lettre
	    letterAnimation22 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre22);
	    
	    // Chargement de l'animation de la vingt-troisième lettre
	    letterAnimation23 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre23);
	    
	    // Chargement de l'animation de la vingt-quatrième lettre
	    letterAnimation24 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre24);
	    
	    // Chargement de l'animation de la vingt-cinquième lettre
	    letterAnimation25 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlettre25);
	    
	    
	    // Chargement de l'animation de la liste des mots
	    wordFoundLayoutAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animlayoutmottrouve);
	        
	    // Déroulement des animations
	    scoreLayout.startAnimation(titleAnimation);
	    // Playing these relies on the views bound in onCreate, which always runs before onStart.
	    backButton.startAnimation(returnAnimation);
	    addWordButton.startAnimation(addWordAnimation);
	    timerLayout.startAnimation(chronometerAnimation);
	    newGameButton.startAnimation(newGameAnimation);
	    pauseButton.startAnimation(pauseAnimation);
	    letterImage1.startAnimation(letterAnimation1);
	    letterImage2.startAnimation(letterAnimation2);
	    letterImage3.startAnimation(letterAnimation3);
	    letterImage4.startAnimation(letterAnimation4);
	    letterImage5.startAnimation(letterAnimation5);
	    letterImage6.startAnimation(letterAnimation6);
	    letterImage7.startAnimation(letterAnimation7);
	    letterImage8.startAnimation(letterAnimation8);
	    letterImage9.startAnimation(letterAnimation9);
	    letterImage10.startAnimation(letterAnimation10);
	    letterImage11.startAnimation(letterAnimation11);
	    letterImage12.startAnimation(letterAnimation12);
	    letterImage13.startAnimation(letterAnimation13);
	    letterImage14.startAnimation(letterAnimation14);
	    letterImage15.startAnimation(letterAnimation15);
	    letterImage16.startAnimation(letterAnimation16);
	    letterImage17.startAnimation(letterAnimation17);
	    letterImage18.startAnimation(letterAnimation18);
	    letterImage19.startAnimation(letterAnimation19);
	    letterImage20.startAnimation(letterAnimation20);
	    letterImage21.startAnimation(letterAnimation21);
	    letterImage22.startAnimation(letterAnimation22);
	    letterImage23.startAnimation(letterAnimation23);
	    letterImage24.startAnimation(letterAnimation24);
	    letterImage25.startAnimation(letterAnimation25);
	        
	 	// Lancement de l'animation
	 	wordsLayout.startAnimation(wordFoundLayoutAnimation);
	
	 	// Définition de l'écouteur d'animation
	 	wordFoundLayoutAnimation.setAnimationListener(new GridAnimationListener(this));
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
}
