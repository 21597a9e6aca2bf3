/*
 * Drives the whole app through Robolectric, starting each case from MainActivity and following the
 * intents each screen starts. The helpers chain together: scan gives the preview intent, preview
 * builds SaveCardActivity from it, and press clicks a button and rebuilds MainActivity from the
 * intent it sends. The save only happens in that rebuild, because MainActivity.onCreate does the
 * storing. Checks against the database go through a fresh DatabaseHandler on the test application,
 * and rely on the store starting empty in each test.
 */
package com.priveno.eaadharcardreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the app does, run from MainActivity the way the screens hand on to each other. The
 * phone's barcode scanner app is played by handing its result back with receiveResult.
 */
@RunWith(RobolectricTestRunner.class)
public class CardFlowTest {

	/**
	 * Builds the XML a card's QR code carries; only uid, name and gender vary. Values are inserted
	 * unescaped, so callers must not pass quotes.
	 */
	static String card(String uid, String name, String gender) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"" + uid
				+ "\" name=\"" + name + "\" gender=\"" + gender + "\" co=\"S/O Ravi Rao\""
				+ " loc=\"MG Road\" dist=\"Pune\" state=\"Maharashtra\" pc=\"411001\" dob=\"01/02/1990\"/>";
	}

	static final String CARD = card("111122223333", "Arun Rao", "M");

	/** Scan from the home screen; the scanner app answers with resultCode and the text. */
	static Intent scan(int resultCode, String text) {
		// setupActivity runs the full start with no extras, so this home screen stores nothing.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.scan_card_button).performClick();
		ShadowActivity home = shadowOf(main);
		// getNextStartedActivity takes the next started intent off the queue; here that is the
		// scanner request.
		Intent ask = home.getNextStartedActivity();
		assertEquals("com.google.zxing.client.android.SCAN", ask.getAction());
		// receiveResult feeds onActivityResult with the request code that intent was started with,
		// so the SCAN_REQUEST check passes.
		home.receiveResult(ask, resultCode, new Intent().putExtra("SCAN_RESULT", text));
		// Null when MainActivity started nothing, as after a cancelled scan.
		return home.getNextStartedActivity();
	}

	static SaveCardActivity preview(Intent intent) {
		// setup runs create through resume, so the "data" extra is parsed and shown before the
		// test reads any view.
		return Robolectric.buildActivity(SaveCardActivity.class, intent).setup().get();
	}

	/** Presses a button on the preview and opens the screen it sends. */
	static Activity press(SaveCardActivity preview, int button) {
		preview.findViewById(button).performClick();
		Intent next = shadowOf(preview).getNextStartedActivity();
		// Null means the button started no screen, as when the preview has no card to save.
		if (next == null)
			return null;
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Building MainActivity from the sent intent runs its onCreate, which is what writes the
		// card; without this step a save would never reach the store.
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static DatabaseHandler store() {
		return new DatabaseHandler(RuntimeEnvironment.getApplication());
	}

	@Test
	public void launcherOpensHomeScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.priveno.eaadharcardreader");
		Activity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals("Scan card", text(home.findViewById(R.id.scan_card_button)));
		assertEquals("Saved cards", text(home.findViewById(R.id.view_cards_button)));
		assertEquals("About", text(home.findViewById(R.id.about_cards_button)));
	}

	@Test
	public void scanResultOpensPreviewWithIt() {
		Intent preview = scan(Activity.RESULT_OK, CARD);
		assertEquals(SaveCardActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(CARD, preview.getStringExtra("data"));
	}

	@Test
	public void cancelledScanOpensNoPreview() {
		assertNull(scan(Activity.RESULT_CANCELED, CARD));
	}

	@Test
	public void previewShowsParsedCard() {
		SaveCardActivity preview = preview(scan(Activity.RESULT_OK, CARD));
		assertEquals("UID : 111122223333", text(preview.findViewById(R.id.uid)));
		assertEquals("Arun Rao", text(preview.findViewById(R.id.name)));
		// Gender "M" is shown as "Male", joined to the date of birth by " , ".
		assertEquals("Male , 01/02/1990", text(preview.findViewById(R.id.genderanddob)));
		assertEquals("S/O Ravi Rao", text(preview.findViewById(R.id.correspondance)));
		assertEquals("Address : MG Road", text(preview.findViewById(R.id.address)));
		assertEquals("Pune - 411001, Maharashtra", text(preview.findViewById(R.id.address2)));
	}

	@Test
	public void genderOtherThanExactlyMShowsFemale() {
		// Lowercase "m" is not exactly "M", so it falls to "Female".
		SaveCardActivity preview = preview(new Intent().putExtra("data", card("1", "A", "m")));
		assertEquals("Female , 01/02/1990", text(preview.findViewById(R.id.genderanddob)));
	}

	@Test
	public void badOrMissingDataLeavesLayoutAndSaveStaysPut() {
		// Covers both text that is not a card and an intent with no "data" extra at all.
		Intent[] intents = { new Intent().putExtra("data", "not a card"), new Intent() };
		for (Intent intent : intents) {
			SaveCardActivity preview = preview(intent);
			assertEquals("", text(preview.findViewById(R.id.uid)));
			assertEquals("", text(preview.findViewById(R.id.address2)));
			assertNull(press(preview, R.id.save_card_button));
		}
	}

	@Test
	public void saveStoresCard() {
		Activity home = press(preview(scan(Activity.RESULT_OK, CARD)), R.id.save_card_button);
		assertEquals("save", home.getIntent().getStringExtra("action"));
		// Id 1, because this is the first row in a store that starts empty.
		Aadhar stored = store().getAadhar(1);
		assertEquals("Arun Rao", stored.getName());
		assertEquals("111122223333", stored.getUID());
		assertEquals("Male", stored.getGender());
		assertEquals("01/02/1990", stored.getDOB());
		assertEquals("MG Road", stored.getAddress());
		assertEquals("S/O Ravi Rao", stored.getCorrespondance());
		assertEquals("Pune", stored.getCity());
		assertEquals("411001", stored.getPin());
		assertEquals("Maharashtra", stored.getState());
	}

	@Test
	public void secondCardWithSameUidKeepsFirstRow() {
		press(preview(new Intent().putExtra("data", CARD)), R.id.save_card_button);
		press(preview(new Intent().putExtra("data", card("111122223333", "Other", "F"))),
				R.id.save_card_button);
		// Still one row after a second card with the same UID, and it keeps the first card's name.
		assertEquals(1, store().getAadharCount());
		assertEquals("Arun Rao", store().getAadhar(1).getName());
	}

	@Test
	public void discardStoresNothingAndShowsHome() {
		Activity home = press(preview(scan(Activity.RESULT_OK, CARD)), R.id.discard_card_button);
		assertEquals("discard", home.getIntent().getStringExtra("action"));
		assertNotNull(home.findViewById(R.id.scan_card_button));
		assertEquals(0, store().getAadharCount());
	}

	@Test
	public void listShowsEveryCardAndTapOpensThatOne() {
		press(preview(new Intent().putExtra("data", CARD)), R.id.save_card_button);
		press(preview(new Intent().putExtra("data", card("444455556666", "Meera Iyer", "F"))),
				R.id.save_card_button);
		Activity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.view_cards_button).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		Activity list = Robolectric.buildActivity(ListViewActivity.class, open).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.listView1);
		assertEquals(2, lv.getAdapter().getCount());
		// Rows appear in save order, so position 0 is the first card saved.
		assertEquals("Arun Rao", text(lv.getAdapter().getView(0, null, lv).findViewById(R.id.key_name)));

		View row = lv.getAdapter().getView(1, null, lv);
		// Clicking position 1 must open the card with id 2; the id travels as the string "2" under
		// "memberID".
		lv.performItemClick(row, 1, lv.getItemIdAtPosition(1));
		Intent shown = shadowOf(list).getNextStartedActivity();
		assertEquals("2", shown.getStringExtra("memberID"));
		ViewCard card = Robolectric.buildActivity(ViewCard.class, shown).setup().get();
		assertEquals("Meera Iyer", text(card.findViewById(R.id.name)));
		assertEquals("UID : 444455556666", text(card.findViewById(R.id.uid)));
		assertEquals("Female , 01/02/1990", text(card.findViewById(R.id.genderanddob)));
		assertEquals("Pune - 411001, Maharashtra", text(card.findViewById(R.id.address2)));
	}

	@Test
	public void aboutShowsAboutLayout() {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.about_cards_button).performClick();
		// getLatestDialog returns the dialog the About click just showed.
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals(home.getString(R.string.credits_string), text(about.findViewById(R.id.about_credits)));
		assertNotNull(about.findViewById(R.id.imageView1));
	}

	@Test
	public void previewAndCardInflateMainMenu() {
		Activity[] screens = { preview(new Intent().putExtra("data", CARD)),
				Robolectric.setupActivity(ViewCard.class) };
		for (Activity screen : screens) {
			RoboMenu menu = new RoboMenu(screen);
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		}
	}
}
