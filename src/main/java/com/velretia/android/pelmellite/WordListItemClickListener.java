/*
 * Handles a tap on a row of the delete-word list. After feedback, it reads the word from the row's
 * map and shows a confirmation dialog whose title contains that word. Confirming hands the word,
 * list, row position and adapter to ConfirmDeleteWordClickListener; refusing uses
 * CancelDeleteWordClickListener. Both listeners reach grid through this object.
 */
package com.velretia.android.pelmellite;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class WordListItemClickListener implements AdapterView.OnItemClickListener {
		
	private final ListView list;
	private final ArrayList words;
	private final SimpleAdapter adapter;
	final AffichageGrille grid;
	
	WordListItemClickListener(AffichageGrille grid, ListView list,
			ArrayList words, SimpleAdapter adapter) {
		this.grid = grid;
		this.list = list;
		this.words = words;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int pos,
			long id) {
		if (grid.vibrationEnabled) {
			grid.vibrator.vibrate(50);
		}
		if (grid.soundEnabled) {
			grid.buttonSound.start();
		}
		
		final int position = pos;
		Object object = list.getItemAtPosition(position);
		// Each row is a HashMap whose "mot" entry holds the word; a row of any other shape would
		// fail this cast.
		String word = (String) ((HashMap) object).get("mot");
		
		AlertDialog.Builder suppressionmot;
		suppressionmot = new AlertDialog.Builder(grid);
		suppressionmot.setTitle(grid.getString(
				R.string.suppressionmotconfirmer) + " " + word + " ?");
		suppressionmot.setIcon(R.drawable.suppressionmot);
		
		// The yes label and its delete listener go on the negative button, and the no label and
		// its cancel listener on the positive one, so each label stays paired with its action.
		suppressionmot.setNegativeButton(grid.getString(R.string.oui),
				new ConfirmDeleteWordClickListener(this,
						word, words, list, position, adapter));
		suppressionmot.setPositiveButton(grid.getString(R.string.non),
				new CancelDeleteWordClickListener(this));
		suppressionmot.show();
	}
}
