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
		// The tip record is reloaded from the database, so the checks below see the stored values.
		grid.tipRecord = grid.territoryDatabase.getTip();
		if (grid.tipRecord.getSecondTip() == 1) {
			grid.showTip2Dialog();
		}
		// a non-zero counter is incremented and saved on each start
		int thirdTipCounter = grid.tipRecord.getThirdTipCounter();
		if (thirdTipCounter != 0) {
			thirdTipCounter++;
			grid.tipRecord.setThirdTipCounter(thirdTipCounter);
			grid.territoryDatabase.updateTip(grid.tipRecord.getId(), grid.tipRecord);
		}
		// Example: a stored counter of 5 becomes 6 and tip 3 shows. A counter of 0 never reaches this.
		if (grid.tipRecord.getThirdTipCounter() > 5) {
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
