/*
 * Exercises DatabaseHandler directly, without any screen: two inserts, reads by id and as a list,
 * then a delete checked both through the count and through the raw cursor.
 */
package com.priveno.eaadharcardreader;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The card store's public calls.
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	@Test
	public void storeAddsReadsCountsListsAndDeletes() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.addAadhar(new Aadhar(0, "Arun Rao", "1111", "Male", "01/02/1990", "MG Road",
				"S/O Ravi Rao", "Pune", "411001", "Maharashtra"));
		db.addAadhar(new Aadhar(0, "Meera Iyer", "2222", "Female", "03/04/1985", "Anna Salai",
				"D/O K Iyer", "Chennai", "600002", "Tamil Nadu"));
		assertEquals(2, db.getAadharCount());
		// Ids follow insert order, so the second card is id 2.
		Aadhar second = db.getAadhar(2);
		assertEquals("2222", second.getUID());
		assertEquals("Chennai", second.getCity());
		assertEquals("Tamil Nadu", second.getState());
		// getAllAadhar lists cards in insert order; index 1 is the second one.
		assertEquals("Meera Iyer", db.getAllAadhar().get(1).getName());
		assertEquals("600002", db.getAllAadhar().get(1).getPin());

		// Deleting id 1 must leave only the second card in both the count and the cursor.
		db.deleteAadhar(1);
		assertEquals(1, db.getAadharCount());
		Cursor rows = db.open().readData();
		assertEquals(1, rows.getCount());
		assertEquals("Meera Iyer", rows.getString(rows.getColumnIndex(DatabaseHandler.KEY_NAME)));
		assertEquals("D/O K Iyer", rows.getString(rows.getColumnIndex(DatabaseHandler.KEY_CORRESPONDANCE)));
	}
}
