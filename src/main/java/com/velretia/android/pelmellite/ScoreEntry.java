package com.velretia.android.pelmellite;

/**
 * One high-score row: id, score, game duration and player name.
 */
public final class ScoreEntry {

	private int id;
	private int score;
	private int duration;
	private String name;
	
	/**
	 * With this constructor, name stays null until setName is called.
	 */
	public ScoreEntry() {
		
	}
	
	/**
	 * Id is not set here. It stays 0 until setId is called.
	 */
	public ScoreEntry(int score, int duration, String name) {
		super();
		this.score = score;
		this.duration = duration;
		this.name = name;
	}
	
	public final int getId() {
		return this.id;
	}
	
	public final void setId(int id) {
		this.id = id;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final int getScore() {
		return this.score;
	}
	
	public final void setScore(int score) {
		this.score = score;
	}
	
	public final int getDuration() {
		return this.duration;
	}
	
	public final void setDuration(int duration) {
		this.duration = duration;
	}
	
	public final String getName() {
		return this.name;
	}
}
