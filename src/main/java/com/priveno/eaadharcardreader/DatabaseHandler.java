/*
 * Stores scanned Aadhaar card records in a single SQLite table and reads them back, either as
 * Aadhar objects or as a Cursor for list display. Each insert, delete and query method opens its
 * own connection through the SQLiteOpenHelper getters. readData instead uses the connection that
 * open() creates, so open() must run first and close() releases both. Column names are public so
 * that list adapters can bind to them by name.
 */
package com.priveno.eaadharcardreader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, and onUpgrade drops
	 * the table, losing every stored record before it rebuilds an empty one.
	 */
	private static final int DATABASE_VERSION = 4;

	private static final String DATABASE_NAME = "aadharnmanager";

	private static final String TABLE_AADHAR = "aadhar";
	public static final String KEY_ID = "_id";
	public static final String KEY_NAME = "name";
	public static final String KEY_UID = "uid";
	public static final String KEY_GENDER = "gender";
	public static final String KEY_DOB = "dob";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_CORRESPONDANCE = "correspondance";
	public static final String KEY_CITY = "city";
	public static final String KEY_PIN = "pin";
	public static final String KEY_STATE = "state";

	/**
	 * A second helper instance made by open(), whose writable connection is kept in database;
	 * close() closes it along with this one.
	 */
	private DatabaseHandler dbhelper;
	private Context ourcontext;
	private SQLiteDatabase database;

	private Aadhar aadhar;

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ourcontext = context;
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The uid column is UNIQUE, so inserting a card whose uid is already stored fails the
		// constraint; SQLiteDatabase.insert then returns -1 instead of throwing, and the existing
		// row is kept.
		String CREATE_AADHAR_TABLE = "CREATE TABLE " + TABLE_AADHAR + "("
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_NAME
				+ " TEXT," + KEY_UID + " TEXT UNIQUE," + KEY_GENDER + " TEXT,"
				+ KEY_DOB + " TEXT," + KEY_ADDRESS + " TEXT,"
				+ KEY_CORRESPONDANCE + " TEXT," + KEY_CITY + " TEXT,"
				+ KEY_PIN + " TEXT," + KEY_STATE + " TEXT" + ")";
		db.execSQL(CREATE_AADHAR_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_AADHAR);
		// Create tables again
		onCreate(db);
	}

	// Adding new aadhar record
	public void addAadhar(Aadhar aadhar) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, aadhar.getName());
		values.put(KEY_UID, aadhar.getUID());
		values.put(KEY_GENDER, aadhar.getGender());
		values.put(KEY_DOB, aadhar.getDOB());
		values.put(KEY_ADDRESS, aadhar.getAddress());
		values.put(KEY_CORRESPONDANCE, aadhar.getCorrespondance());
		values.put(KEY_CITY, aadhar.getCity());
		values.put(KEY_PIN, aadhar.getPin());
		values.put(KEY_STATE, aadhar.getState());
		// Inserting Row
		db.insert(TABLE_AADHAR, null, values);
		db.close(); // Closing database connection
	}

	// Getting single aadhar record
	public Aadhar getAadhar(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_AADHAR, new String[] { KEY_ID, KEY_NAME,
				KEY_UID, KEY_GENDER, KEY_DOB, KEY_ADDRESS, KEY_CORRESPONDANCE,
				KEY_CITY, KEY_PIN, KEY_STATE }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		// Cursor indexes follow the projection order above: 0 is _id, stored as an integer but
		// read as text and parsed back to int.
		Aadhar aadhar = new Aadhar(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1), cursor.getString(2), cursor.getString(3),
				cursor.getString(4), cursor.getString(5), cursor.getString(6),
				cursor.getString(7), cursor.getString(8), cursor.getString(9));
		cursor.close();
		return aadhar;
	}

	// Getting all aadhar records
	public List<Aadhar> getAllAadhar() {
		List<Aadhar> aadharList = new ArrayList<Aadhar>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_AADHAR;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Aadhar aadhar = new Aadhar();
				// SELECT * returns columns in table-creation order, which is why index 5 is
				// address and index 6 is correspondance here.
				aadhar.setID(Integer.parseInt(cursor.getString(0)));
				aadhar.setName(cursor.getString(1));
				aadhar.setUID(cursor.getString(2));
				aadhar.setGender(cursor.getString(3));
				aadhar.setDOB(cursor.getString(4));
				aadhar.setAddress(cursor.getString(5));
				aadhar.setCorrespondance(cursor.getString(6));
				aadhar.setCity(cursor.getString(7));
				aadhar.setPin(cursor.getString(8));
				aadhar.setState(cursor.getString(9));
				// Adding record to list
				aadharList.add(aadhar);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// return record list
		return aadharList;
	}

	// Getting aadhar record count
	public int getAadharCount() {
		// The count is the number of rows that SELECT * returns, so an empty table gives 0.
		String countQuery = "SELECT  * FROM " + TABLE_AADHAR;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		// return count
		return count;
	}

	// Deleting single aadhar record
	public void deleteAadhar(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deleting an id that no row has affects no rows and raises no error.
		db.delete(TABLE_AADHAR, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
		db.close();
	}

	/**
	 * Also closes the connection that open() made.
	 */
	@Override
	public synchronized void close() {
		if (dbhelper != null) {
			dbhelper.close();
		}
		super.close();
	}

	public DatabaseHandler open() throws SQLException {
		dbhelper = new DatabaseHandler(ourcontext);
		database = dbhelper.getWritableDatabase();
		return this;
	}

	public Cursor readData() {

		// This order differs from the table's, with address before city and dob after
		// correspondance, so callers must look columns up by name, as ListViewActivity's adapter
		// does.
		String[] allColumns = { KEY_ID, KEY_NAME, KEY_UID, KEY_ADDRESS,
				KEY_CITY, KEY_CORRESPONDANCE, KEY_DOB, KEY_GENDER, KEY_PIN,
				KEY_STATE };

		// database is set only in open(); before open() has run it is null.
		Cursor c = database.query(TABLE_AADHAR, allColumns, null, null, null,
				null, null);

		if (c != null) {
			// Moving to the first row is harmless for adapters, which position the cursor
			// themselves for each row.
			c.moveToFirst();
		}

		return c;
	}
}
