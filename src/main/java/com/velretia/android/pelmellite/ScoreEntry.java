package com.velretia.android.pelmellite;

/**
 * One high-score row: rank, score, level and player name.
 */
public final class ScoreEntry {

	private int rank;
	private int score;
	private int level;
	private String name;
	
	/**
	 * With this constructor, name stays null until setName is called.
	 */
	public ScoreEntry() {
		
	}
	
	/**
	 * Rank is not set here. It stays 0 until setRank is called.
	 */
	public ScoreEntry(int score, int level, String name) {
		super();
		this.score = score;
		this.level = level;
		this.name = name;
	}
	
	public final int getRank() {
		return this.rank;
	}
	
	public final void setRank(int rank) {
		this.rank = rank;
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
	
	public final int getLevel() {
		return this.level;
	}
	
	public final void setLevel(int level) {
		this.level = level;
	}
	
	public final String getName() {
		return this.name;
	}
}
