/*
 * Lists every saved card using the Cursor from DatabaseHandler.readData, bound column-by-name into
 * a row layout. Tapping a row copies the texts shown in that row into Intent extras and starts
 * ViewCard, which rebuilds the card display from them. The handler connection and cursor are
 * created in onCreate and released in onDestroy.
 */
package com.priveno.eaadharcardreader;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class ListViewActivity extends Activity {
	DatabaseHandler dbcon;
	ListView lv;
	Cursor cursor;
	TextView memID_tv, memName_tv, memUID_tv, memAddress_tv, memCity_tv,
			memCorrespondance_tv, memDOB_tv, memGender_tv, memPin_tv,
			memState_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_card_layout);
		dbcon = new DatabaseHandler(this);
		// open() must come before readData(), because it sets the connection that readData
		// queries.
		dbcon.open();
		lv = (ListView) findViewById(R.id.listView1);

		cursor = dbcon.readData();

		// from and to pair up by index: column from[i] is written into view to[i], so both arrays
		// must keep the same length and order. CursorAdapter also needs the _id column to be in
		// the cursor, which readData includes.
		String[] from = { DatabaseHandler.KEY_ID, DatabaseHandler.KEY_NAME,
				DatabaseHandler.KEY_UID, DatabaseHandler.KEY_ADDRESS,
				DatabaseHandler.KEY_CITY, DatabaseHandler.KEY_CORRESPONDANCE,
				DatabaseHandler.KEY_DOB, DatabaseHandler.KEY_GENDER,
				DatabaseHandler.KEY_PIN, DatabaseHandler.KEY_STATE };

		int[] to = { R.id.key_id, R.id.key_name, R.id.key_uid, R.id.key_address,
				R.id.key_city, R.id.key_correspondance, R.id.key_dob,
				R.id.key_gender, R.id.key_pin, R.id.key_state };

		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				R.layout.view_member_entry, cursor, from, to);
		adapter.notifyDataSetChanged();

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Lookups run on the tapped row's view, so the values sent on are exactly the
				// texts that the adapter bound into that row.
				memID_tv = (TextView) view.findViewById(R.id.key_id);
				memName_tv = (TextView) view.findViewById(R.id.key_name);
				memUID_tv = (TextView) view.findViewById(R.id.key_uid);
				memAddress_tv = (TextView) view.findViewById(R.id.key_address);
				memCity_tv = (TextView) view.findViewById(R.id.key_city);
				memCorrespondance_tv = (TextView) view
						.findViewById(R.id.key_correspondance);
				memDOB_tv = (TextView) view.findViewById(R.id.key_dob);
				memGender_tv = (TextView) view.findViewById(R.id.key_gender);
				memPin_tv = (TextView) view.findViewById(R.id.key_pin);
				memState_tv = (TextView) view.findViewById(R.id.key_state);

				String memberID_val = memID_tv.getText().toString();
				String memberName_val = memName_tv.getText().toString();
				String memberUID_val = memUID_tv.getText().toString();
				String memberAddress_val = memAddress_tv.getText().toString();
				String memberCity_val = memCity_tv.getText().toString();
				String memberCorrespondance_val = memCorrespondance_tv
						.getText().toString();
				String memberDOB_val = memDOB_tv.getText().toString();
				String memberGender_val = memGender_tv.getText().toString();
				String memberPin_val = memPin_tv.getText().toString();
				String memberState_val = memState_tv.getText().toString();
				
				// These extra keys must match the names ViewCard reads with getString; a
				// mismatched key reaches ViewCard as null.
				Intent viewcard_intent = new Intent(getApplicationContext(),
						ViewCard.class);
				viewcard_intent.putExtra("memberName", memberName_val);
				viewcard_intent.putExtra("memberID", memberID_val);
				viewcard_intent.putExtra("memberUID", memberUID_val);
				viewcard_intent.putExtra("memberAddress", memberAddress_val);
				viewcard_intent.putExtra("memberCity", memberCity_val);
				viewcard_intent.putExtra("memberCorrespondance",
						memberCorrespondance_val);
				viewcard_intent.putExtra("memberDOB", memberDOB_val);
				viewcard_intent.putExtra("memberGender", memberGender_val);
				viewcard_intent.putExtra("memberPin", memberPin_val);
				viewcard_intent.putExtra("memberState", memberState_val);
				startActivity(viewcard_intent);

			}

		});

	}

	@Override
	protected void onDestroy() {
		// Releases the list's cursor and the connection that open() made.
		cursor.close();
		dbcon.close();
		super.onDestroy();
	}
}
