/*
 * Drives the AddDictionary screen against a SQLite-backed UserDictionaryProvider registered under
 * the user_dictionary authority. The tests check that the list shows only the current locale's
 * words, that adding and deleting change both the list and the provider's rows, and that Cancel,
 * CancelDelete and Back leave add or delete mode before Back leaves the screen. Each test seeds
 * rows through the content resolver, opens the screen and waits for the background load. It then
 * compares the result on screen, through the list adapter, and in storage, through a
 * locale-filtered query sorted by word.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.provider.UserDictionary.Words;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quamerix.Mobile.PracticeKeyboard.R;
import userdictionary.UserDictionaryProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDictionaryTest {

	private Application app;
	private String locale;

	@Before
	public void registerUserDictionary() {
		// This has to run before any screen is created, because the screen's words are read from
		// Words.CONTENT_URI through this provider.
		Robolectric.setupContentProvider(UserDictionaryProvider.class, "user_dictionary");
		app = RuntimeEnvironment.getApplication();
		// Used as the current locale both when seeding rows and in the check query in stored().
		locale = app.getResources().getConfiguration().locale.toString();
	}

	private void store(String word, String wordLocale) {
		ContentValues values = new ContentValues();
		values.put(Words.WORD, word);
		values.put(Words.FREQUENCY, 200);
		values.put(Words.LOCALE, wordLocale);
		app.getContentResolver().insert(Words.CONTENT_URI, values);
	}

	private List<String> stored() {
		List<String> words = new ArrayList<String>();
		Cursor cursor = app.getContentResolver().query(Words.CONTENT_URI, new String[] { Words.WORD },
				Words.LOCALE + "=?", new String[] { locale }, Words.WORD);
		while (cursor.moveToNext()) {
			words.add(cursor.getString(0));
		}
		cursor.close();
		return words;
	}

	/** Opens the screen and waits until the dictionary's words are loaded into the list. */
	private AddDictionary open() throws InterruptedException {
		AddDictionary activity = Robolectric.setupActivity(AddDictionary.class);
		ListView list = (ListView) activity.findViewById(R.id.ListDictionary);
		// A non-null adapter is taken as the sign that loading is done. Each pass sleeps 50 ms and
		// then idles the main looper so posted work runs. With 100 passes, the wait is capped at
		// about five seconds.
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static List<String> shown(AddDictionary activity) {
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.ListDictionary)).getAdapter();
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			words.add((String) adapter.getItem(i));
		}
		return words;
	}

	private static boolean visible(AddDictionary activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void listsTheWordsOfTheCurrentLocaleOnly() throws Exception {
		store("keyboard", locale);
		// A row stored under another locale must be filtered out, so only keyboard is expected.
		store("clavier", "fr_FR");
		assertEquals(Arrays.asList("keyboard"), shown(open()));
	}

	@Test
	public void okStoresNewWordsAndIgnoresOneLetterAndDuplicateWords() throws Exception {
		AddDictionary activity = open();
		EditText box = (EditText) activity.findViewById(R.id.Word);
		// Each pass enters add mode, types a word, presses OK and checks that the options panel
		// returns with an emptied box. x has one letter and the second beta is a duplicate, so
		// neither may be stored.
		for (String word : new String[] { "alpha", "beta", "x", "beta" }) {
			activity.findViewById(R.id.Add).performClick();
			assertTrue(visible(activity, R.id.MainLayout));
			assertFalse(visible(activity, R.id.options));
			box.setText(word);
			activity.findViewById(R.id.OK).performClick();
			// The box is cleared after OK even when the word is ignored.
			assertEquals("", box.getText().toString());
			assertFalse(visible(activity, R.id.MainLayout));
			assertTrue(visible(activity, R.id.options));
		}
		// Only alpha and beta are added. The list shows them newest first, while stored() sorts
		// them alphabetically, hence the two different orders.
		assertEquals(Arrays.asList("beta", "alpha"), shown(activity));
		assertEquals(Arrays.asList("alpha", "beta"), stored());
	}

	@Test
	public void deleteRemovesTheTickedWordsOnly() throws Exception {
		store("first", locale);
		store("second", locale);
		store("third", locale);
		AddDictionary activity = open();
		activity.findViewById(R.id.Del).performClick();
		assertTrue(visible(activity, R.id.optionsDelete));
		ListView list = (ListView) activity.findViewById(R.id.ListDictionary);
		// Row 1 holds second. Its checkbox is clicked through the row's ViewHolder, as a user
		// would tick it, before delete runs.
		View row = list.getAdapter().getView(1, null, list);
		((AddDictionary.ViewHolder) row.getTag()).checkbox.performClick();
		activity.findViewById(R.id.delete).performClick();
		assertEquals(Arrays.asList("first", "third"), shown(activity));
		assertEquals(Arrays.asList("first", "third"), stored());
		assertFalse(visible(activity, R.id.optionsDelete));
		assertTrue(visible(activity, R.id.options));
	}

	@Test
	public void cancelAndBackLeaveAddAndDeleteModesBeforeLeavingTheScreen() throws Exception {
		AddDictionary activity = open();
		EditText box = (EditText) activity.findViewById(R.id.Word);
		activity.findViewById(R.id.Add).performClick();
		box.setText("typed");
		activity.findViewById(R.id.Cancel).performClick();
		assertEquals("", box.getText().toString());
		assertFalse(visible(activity, R.id.MainLayout));

		activity.findViewById(R.id.Add).performClick();
		box.setText("typed");
		// Back in add mode only leaves that mode: the box is cleared, options return and the
		// screen stays open.
		activity.onBackPressed();
		assertEquals("", box.getText().toString());
		assertFalse(visible(activity, R.id.MainLayout));
		assertTrue(visible(activity, R.id.options));
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.Del).performClick();
		activity.findViewById(R.id.CancelDelete).performClick();
		assertFalse(visible(activity, R.id.optionsDelete));
		activity.findViewById(R.id.Del).performClick();
		activity.onBackPressed();
		assertFalse(visible(activity, R.id.optionsDelete));
		assertTrue(visible(activity, R.id.options));
		assertFalse(activity.isFinishing());

		// With no mode active, Back finishes the activity, and nothing typed along the way was
		// stored.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertTrue(stored().isEmpty());
	}
}
