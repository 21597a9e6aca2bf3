/*
 * Shows one saved card from the member* String extras that ListViewActivity puts on its Intent,
 * using the same label formats as SaveCardActivity.parseCard. It reads only extras and never
 * touches the database.
 */
package com.priveno.eaadharcardreader;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

public class ViewCard extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_card_layout);
		TextView uidtext = (TextView) findViewById(R.id.uid);
		TextView genderdobtext = (TextView) findViewById(R.id.genderanddob);
		TextView nametext = (TextView) findViewById(R.id.name);
		TextView addresstext = (TextView) findViewById(R.id.address);
		TextView addresstext2 = (TextView) findViewById(R.id.address2);
		TextView correspondancetext = (TextView) findViewById(R.id.correspondance);
		Bundle extras = this.getIntent().getExtras();
		// Without extras the views keep their layout text; a single missing key gives null from
		// getString, which string concatenation renders as "null", for example "UID : null".
		if (extras != null) {
			uidtext.setText("UID : " + extras.getString("memberUID"));
			genderdobtext.setText(extras.getString("memberGender") + " , " +extras.getString("memberDOB"));
			nametext.setText(extras.getString("memberName"));
			addresstext.setText("Address : " + extras.getString("memberAddress"));
			// Joins city, pin and state as "city - pin, state", matching the save screen's second
			// address line.
			addresstext2.setText(extras.getString("memberCity")+" - "+extras.getString("memberPin")+", "+extras.getString("memberState"));
			correspondancetext.setText(extras.getString("memberCorrespondance"));
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
