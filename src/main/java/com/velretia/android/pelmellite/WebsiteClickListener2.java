/*
 * Opens the game's website in whichever app handles ACTION_VIEW for that address, then finishes
 * the waiting screen so it is not shown again on return.
 */
package com.velretia.android.pelmellite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WebsiteClickListener2 implements View.OnClickListener {
	
	final AffichageAttente activity;
	
	WebsiteClickListener2(AffichageAttente activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Uri uri;
		Intent intent;
		uri = Uri.parse("http://www.wordplay.example/");
		intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
		activity.finish();
	}

}
