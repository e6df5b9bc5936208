/*
 * Holds one settings row as eight int fields, each read and written only through its own getter
 * and setter, with no logic between them. The fields hold an id, duration, language, vibration,
 * first-launch, sound, mode and hints-used value. Their meanings and ranges are fixed by the code
 * that loads and stores the row, not here.
 */
package com.velretia.android.pelmellite;

/**
 * One row of the preference table: the player's settings. Setters accept any int without checks.
 */
public final class GameStats {
	
	private int id;
	private int duration;
	private int language;
	private int vibration;
	private int firstLaunch;
	private int sound;
	private int mode;
	private int hintsUsed;
	
	/**
	 * Leaves every field at the int default 0 until a setter runs.
	 */
	public GameStats() {
		
	}
	
	public final int getId() {
		return this.id;
	}
	
	public final void setId(int id) {
		this.id = id;
	}
	
	public final int getDuration() {
		return this.duration;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}
	
	public final int getLanguage() {
		return this.language;
	}
	
	public final void setLanguage(int language) {
		this.language = language;
	}
	
	public final int getVibration() {
		return this.vibration;
	}
	
	public final void setVibration(int vibration) {
		this.vibration = vibration;
	}
	
	public final int getFirstLaunch() {
		return this.firstLaunch;
	}
	
	public final void setFirstLaunch(int firstLaunch) {
		this.firstLaunch = firstLaunch;
	}
	
	public final int getSound() {
		return this.sound;
	}
	
	public final void setSound(int sound) {
		this.sound = sound;
	}
	
	public final int getMode() {
		return this.mode;
	}
	
	public final void setMode(int mode) {
		this.mode = mode;
	}
	
	public final int getHintsUsed() {
		return this.hintsUsed;
	}
	
	public final void setHintsUsed(int hintsUsed) {
		this.hintsUsed = hintsUsed;
	}
}
