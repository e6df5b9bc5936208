package com.velretia.android.pelmellite;

import android.view.animation.Animation;

/**
 * Runs when the grid's entry animation finishes, so the timer and tips only start after it.
 */
final class GridAnimationListener implements Animation.AnimationListener {
	
	final AffichageGrille grid;
	
	GridAnimationListener(AffichageGrille grid) {
		this.grid = grid;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		grid.chronometer.start();
		// Stats are reloaded from the database, so the checks below see the stored values.
		grid.databaseEntry = grid.territoryDatabase.getTip();
		if (grid.databaseEntry.getSecondTip() == 1) {
			grid.showTip2Dialog();
		}
		// a non-zero counter is incremented and saved on each start
		int intTime;
		intTime = grid.databaseEntry.getThirdTipCounter();
		if (intTime != 0) {
			intTime++;
			grid.databaseEntry.setThirdTipCounter(intTime);
			grid.territoryDatabase.updateTip(grid.databaseEntry.getId(), grid.databaseEntry);
		}
		// Example: a stored time of 5 becomes 6 and tip 3 shows. A time of 0 never reaches this.
		if (grid.databaseEntry.getThirdTipCounter() > 5) {
			grid.showTip3Dialog();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
