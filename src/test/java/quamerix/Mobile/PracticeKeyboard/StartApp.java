package quamerix.Mobile.PracticeKeyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import userdictionary.UserDictionaryProvider;

/**
 * Starts the app in Robolectric as the launcher does and prints the screen it opens. Not a test:
 * the README's start command runs it. The user-dictionary stand-in from stubs/ is registered first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Robolectric.setupContentProvider(UserDictionaryProvider.class, "user_dictionary");
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(start, launch).setup().get();
		System.out.println(activity.getTitle());
		PreferenceScreen screen = ((PreferenceActivity) activity).getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference entry = screen.getPreference(i);
			System.out.println("  " + entry.getTitle() + (entry.getSummary() == null ? "" : ": " + entry.getSummary()));
		}
	}
}
