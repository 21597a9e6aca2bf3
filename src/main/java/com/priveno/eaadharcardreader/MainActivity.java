/*
 * Starts the app from a home screen with three buttons: scan, list saved cards and an about
 * dialog. A scan is sent to an outside barcode scanner app, and its text is handed on unparsed to
 * SaveCardActivity. When that screen returns here, onCreate reads the extras and writes a new row
 * if the action is "save", so storing happens only as a side effect of opening this screen with
 * those extras.
 */
package com.priveno.eaadharcardreader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen. Scan asks the phone's barcode scanner app for a QR code and previews the result in
 * SaveCardActivity, which comes back here with action "save" (store the card) or "discard".
 */
public class MainActivity extends Activity {

	/**
	 * Request code for the scanner; onActivityResult ignores results under any other code.
	 */
	static final int SCAN_REQUEST = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Bundle extras = this.getIntent().getExtras();
		// Comparing from the literal copes with a missing "action" key; a launcher start has no
		// extras, so it stores nothing.
		if (extras != null && "save".equals(extras.getString("action"))) {
			// Keys as SaveCardActivity puts them; the id is given by the table.
			new DatabaseHandler(this).addAadhar(new Aadhar(0,
					extras.getString("name"), extras.getString("uid"),
					extras.getString("gender"), extras.getString("dob"),
					extras.getString("address"),
					extras.getString("correspondance"),
					extras.getString("city"), extras.getString("pin"),
					extras.getString("state")));
		}
		Button scan = (Button) findViewById(R.id.scan_card_button);
		Button view = (Button) findViewById(R.id.view_cards_button);
		Button about = (Button) findViewById(R.id.about_cards_button);
		scan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				// Limits the scanner to QR codes, which is how the card's data is printed.
				intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
				startActivityForResult(intent, SCAN_REQUEST);
			}
		});
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ListViewActivity.class));
			}
		});
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Dialog dialog = new Dialog(MainActivity.this);
				dialog.setTitle(R.string.about_cards_button);
				dialog.setContentView(R.layout.about);
				dialog.show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled scan (RESULT_CANCELED) opens no preview at all.
		if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK) {
			Intent intent = new Intent(this, SaveCardActivity.class);
			// The raw scanned text goes through as "data"; parsing happens in SaveCardActivity.
			intent.putExtra("data", data.getStringExtra("SCAN_RESULT"));
			startActivity(intent);
		}
	}
}
