/*
 * Holds one card's fields as plain strings, plus an integer id. It is filled either all at once
 * through the ten-argument constructor or field by field through the setters. The getters return
 * exactly what was stored, with no parsing or checking.
 */
package com.priveno.eaadharcardreader;

/**
 * One saved card, as DatabaseHandler stores and reads it.
 */
public class Aadhar {

	/**
	 * Fields are package-private, so code in this package can read them directly; _id has a setter
	 * but no getter here.
	 */
	int _id;
	String _name;
	String _uid;
	String _gender;
	String _dob;
	String _address;
	/**
	 * The relation line printed on the card, e.g. "S/O Ravi Rao" in the tests.
	 */
	String _correspondance;
	String _city;
	String _pin;
	String _state;

	/**
	 * Leaves every string null and the id at 0 until the setters run.
	 */
	public Aadhar() {
	}

	// Arguments follow the table's column order.
	public Aadhar(int id, String name, String uid, String gender, String dob,
			String address, String correspondance, String city, String pin,
			String state) {
		// Callers that are about to save pass 0 here, and the store numbers rows itself, so the
		// first saved card reads back with id 1.
		this._id = id;
		this._name = name;
		this._uid = uid;
		this._gender = gender;
		this._dob = dob;
		this._address = address;
		this._correspondance = correspondance;
		this._city = city;
		this._pin = pin;
		this._state = state;
	}

	public void setID(int id) {
		this._id = id;
	}

	public String getName() {
		return this._name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public String getUID() {
		return this._uid;
	}

	public void setUID(String uid) {
		this._uid = uid;
	}

	public String getGender() {
		return this._gender;
	}

	public void setGender(String gender) {
		this._gender = gender;
	}

	public String getDOB() {
		return this._dob;
	}

	public void setDOB(String dob) {
		this._dob = dob;
	}

	public String getAddress() {
		return this._address;
	}

	public void setAddress(String address) {
		this._address = address;
	}

	public String getCorrespondance() {
		return this._correspondance;
	}

	public void setCorrespondance(String correspondance) {
		this._correspondance = correspondance;
	}

	public String getCity() {
		return this._city;
	}

	public void setCity(String city) {
		this._city = city;
	}

	public String getPin() {
		return this._pin;
	}

	public void setPin(String pin) {
		this._pin = pin;
	}

	public String getState() {
		return this._state;
	}

	public void setState(String state) {
		this._state = state;
	}
}
