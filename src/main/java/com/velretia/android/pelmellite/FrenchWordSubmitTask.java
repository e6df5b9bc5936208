/*
 * Runnable that sends a new French word by calling grid.fetchUrl with the prepared address; it
 * catches any Throwable, so the thread ends normally either way.
 */
package com.velretia.android.pelmellite;

final class FrenchWordSubmitTask implements Runnable{
	
	final AddWordClickListener listener;
	private final String url;
	
	FrenchWordSubmitTask(AddWordClickListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}
	
	@Override
	public final void run() {
		try {
			listener.grid.fetchUrl(url);
		} catch (Throwable e) {
		}
	}
}
