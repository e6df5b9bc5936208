package com.velretia.android.pelmellite;

/**
 * Plain holder of per-game counters. Setters accept any int without checks.
 */
public final class GameStats {
	
	private int lettersFound;
	private int wordsFound;
	private int score;
	private int time;
	private int level;
	private int bonus;
	private int streak;
	private int hintsUsed;
	
	/**
	 * Every field starts at 0 until it is set.
	 */
	public GameStats() {
		
	}
	
	public final int getLettersFound() {
		return this.lettersFound;
	}
	
	public final void setLettersFound(int lettersFound) {
		this.lettersFound = lettersFound;
	}
	
	public final int getWordsFound() {
		return this.wordsFound;
	}

	public final void setWordsFound(int wordsFound) {
		this.wordsFound = wordsFound;
	}
	
	public final int getScore() {
		return this.score;
	}
	
	public final void setScore(int score) {
		this.score = score;
	}
	
	public final int getTime() {
		return this.time;
	}
	
	public final void setTime(int time) {
		this.time = time;
	}
	
	public final int getLevel() {
		return this.level;
	}
	
	public final void setLevel(int level) {
		this.level = level;
	}
	
	public final int getBonus() {
		return this.bonus;
	}
	
	public final void setBonus(int bonus) {
		this.bonus = bonus;
	}
	
	public final int getStreak() {
		return this.streak;
	}
	
	public final void setStreak(int streak) {
		this.streak = streak;
	}
	
	public final int getHintsUsed() {
		return this.hintsUsed;
	}
	
	public final void setHintsUsed(int hintsUsed) {
		this.hintsUsed = hintsUsed;
	}
}
