/*
 * Shows the Aadhaar details from a scanned QR payload and lets the user save or discard them. The
 * raw XML arrives in the "data" extra; parseCard fills the card views from the first
 * PrintLetterBarcodeData element's attributes. The save handler parses the same extra again and
 * copies the attributes into extras for MainActivity, with action "save". Discard sends action
 * "discard" with no card data.
 */
package com.priveno.eaadharcardreader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class SaveCardActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_card_layout);
		// A missing extra, a null value or unparseable text ends in parseCard's catch, which
		// leaves the views as laid out.
		String rawdata = "";
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			rawdata = extras.getString("data");
		}
		parseCard(rawdata);
		Button save = (Button) findViewById(R.id.save_card_button);
		 Button discard = (Button) findViewById(R.id.discard_card_button);
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SaveCardActivity.this.getBaseContext(),
	                    MainActivity.class);
				// The action extra is set before parsing, but the Intent is only started after a
				// full parse.
				intent.putExtra("action", "save");
				String rawdata = "";
				try {
					// The extra is parsed again here, so this block and parseCard must read the
					// same attributes.
					Bundle extras = SaveCardActivity.this.getIntent().getExtras();
					if (extras != null) {
						rawdata = extras.getString("data");
					}
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();
					// Scanned data is untrusted: never resolve external entities
					db.setEntityResolver(new EntityResolver() {
						@Override
						public InputSource resolveEntity(String publicId, String systemId) {
							return new InputSource(new StringReader(""));
						}
					});
					InputSource is = new InputSource();
					is.setCharacterStream(new StringReader(rawdata));

					Document doc = db.parse(is);
					NodeList nodes = doc.getElementsByTagName("PrintLetterBarcodeData");

					// The loop runs once, for i = 0, so only the first PrintLetterBarcodeData
					// element is read. If there is none, item(0) returns null and the next
					// attribute read throws into the catch.
					for (int i = 0; i < 1; i++) {
						Element element = (Element) nodes.item(i);
						
						String name = element.getAttribute("name");
						String dob = element.getAttribute("dob");
						String gender = element.getAttribute("gender");
						// Only the exact value "M" becomes Male. Any other value, including an
						// absent attribute, which DOM reports as an empty string, becomes Female.
						if(gender.equals("M"))
						{
							gender="Male";
						}
						else
						{
							gender="Female";
						}
						String uniqueid = element.getAttribute("uid");
						String correspondance = element.getAttribute("co");
						String location = element.getAttribute("loc");
						String district = element.getAttribute("dist");
						String state = element.getAttribute("state");
						String pincode = element.getAttribute("pc");
						
						intent.putExtra("name", name);
						intent.putExtra("uid", uniqueid);
						intent.putExtra("dob", dob);
						intent.putExtra("gender", gender);
						intent.putExtra("correspondance", correspondance);
						// Attribute names are renamed on the way out: loc goes to "address", dist
						// to "city" and pc to "pin".
						intent.putExtra("address", location);
						intent.putExtra("city", district);
						intent.putExtra("state", state);
						intent.putExtra("pin", pincode);
					}
					
					// This is reached only after a full parse. Any exception above leaves the user
					// on this screen, with a short message.
					startActivity(intent);
				} catch(Exception e)
				{
					e.printStackTrace();
					Toast.makeText(SaveCardActivity.this, "Could not read this card",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		discard.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SaveCardActivity.this.getBaseContext(),
	                    MainActivity.class);
				// Only the action is sent; no card fields are attached.
				intent.putExtra("action", "discard");
				startActivity(intent);
			}
		});
	}

	/**
	 * Parses rawdata as XML and writes the first PrintLetterBarcodeData element's attributes into
	 * the six card TextViews. Any failure is only printed, and views already set stay set.
	 */
	public void parseCard(String rawdata) {
		TextView uidtext = (TextView) findViewById(R.id.uid);
		TextView genderdobtext = (TextView) findViewById(R.id.genderanddob);
		TextView nametext = (TextView) findViewById(R.id.name);
		TextView addresstext = (TextView) findViewById(R.id.address);
		TextView addresstext2 = (TextView) findViewById(R.id.address2);
		TextView correspondancetext = (TextView) findViewById(R.id.correspondance);
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// Scanned data is untrusted: never resolve external entities
			db.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			InputSource is = new InputSource();
			// A null rawdata gives a StringReader null failure here, which the catch absorbs.
			is.setCharacterStream(new StringReader(rawdata));

			Document doc = db.parse(is);
			NodeList nodes = doc.getElementsByTagName("PrintLetterBarcodeData");

			for (int i = 0; i < 1; i++) {
				Element element = (Element) nodes.item(i);
				
				String name = element.getAttribute("name");
				String dob = element.getAttribute("dob");
				String gender = element.getAttribute("gender");
				if(gender.equals("M"))
				{
					gender="Male";
				}
				else
				{
					gender="Female";
				}
				String uniqueid = element.getAttribute("uid");
				String correspondance = element.getAttribute("co");
				String location = element.getAttribute("loc");
				String district = element.getAttribute("dist");
				String state = element.getAttribute("state");
				String pincode = element.getAttribute("pc");
				uidtext.setText("UID : " + uniqueid);
				// For example gender "M" and dob "01-01-1990" show as "Male , 01-01-1990".
				genderdobtext.setText(gender + " , " + dob);
				nametext.setText(name);
				addresstext.setText("Address : " + location);
				// Gives "district - pincode, state"; with dist "Pune", pc "411001" and state
				// "Maharashtra" it shows "Pune - 411001, Maharashtra".
				addresstext2.setText(district+" - "+pincode+", "+state);
				correspondancetext.setText(correspondance);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
