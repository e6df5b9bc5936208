/*
 * Handles the confirming choice of the delete-word dialog opened by WordListItemClickListener: it
 * removes the chosen word from the current language's database tables, then from the list on
 * screen. The word, backing list, ListView, row position and adapter are captured when the dialog
 * is built.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

final class ConfirmDeleteWordClickListener implements DialogInterface.OnClickListener {
	
	final WordListItemClickListener parent;
	private final String word;
	private final ArrayList words;
	private final ListView list;
	private final int position;
	private final SimpleAdapter adapter;
	
	ConfirmDeleteWordClickListener(WordListItemClickListener parent,
			String word, ArrayList words, ListView list, int position,
			SimpleAdapter adapter) {
		this.parent = parent;
		this.word = word;
		this.words = words;
		this.list = list;
		this.position = position;
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (parent.grid.vibrationEnabled) {
			parent.grid.vibrator.vibrate(50);
		}
		if (parent.grid.soundEnabled) {
			parent.grid.buttonSound.start();
		}
		// Language 1 deletes from the new-word table under code 1 and from the French table,
		// language 2 under code 2 and from the English table; any other code touches no table, but
		// the row is still removed below.
		if (parent.grid.adjustmentSettings.getLanguage() == 1) {
			parent.grid.territoryDatabase.deleteNewWord(word, 1);
			parent.grid.territoryDatabase.deleteFrenchWord(word);
		}
		else if (parent.grid.adjustmentSettings.getLanguage() == 2) {
			parent.grid.territoryDatabase.deleteNewWord(word, 2);
			parent.grid.territoryDatabase.deleteEnglishWord(word);
		}
		dialog.cancel();
		// The row is looked up again by its position and removed from words, and
		// notifyDataSetChanged then redraws the list.
		words.remove(list.getItemAtPosition(position));
		adapter.notifyDataSetChanged();
	}
}
