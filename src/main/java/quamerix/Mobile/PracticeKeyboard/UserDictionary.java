package quamerix.Mobile.PracticeKeyboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.UserDictionary.Words;

import java.util.ArrayList;

/**
 * The app's view of the platform's user dictionary for one locale. The words of that locale are
 * loaded off the main thread when it is created; finishloading turns true once they are in.
 */
public class UserDictionary {

	public static volatile boolean finishloading = false;
	private final Context mContext;
	private final String mLocale;
	private final ArrayList<String> mWords = new ArrayList<String>();

	public UserDictionary(Context context, String locale) {
		mContext = context;
		mLocale = locale;
		finishloading = false;
		new Thread() {
			public void run() {
				loadWords();
				finishloading = true;
			}
		}.start();
	}

	private void loadWords() {
		Cursor cursor = mContext.getContentResolver().query(Words.CONTENT_URI,
				new String[] { Words.WORD }, Words.LOCALE + "=?", new String[] { mLocale }, null);
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				mWords.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
	}

	/** The words loaded for the locale; read it once finishloading is true. */
	public ArrayList<String> getWords() {
		return mWords;
	}

	public void addWord(String word, int frequency) {
		ContentValues values = new ContentValues();
		values.put(Words.WORD, word);
		values.put(Words.FREQUENCY, frequency);
		values.put(Words.LOCALE, mLocale);
		mContext.getContentResolver().insert(Words.CONTENT_URI, values);
	}

	public void deleteWord(String word, Context context) {
		context.getContentResolver().delete(Words.CONTENT_URI,
				Words.WORD + "=? AND " + Words.LOCALE + "=?", new String[] { word, mLocale });
	}
}
