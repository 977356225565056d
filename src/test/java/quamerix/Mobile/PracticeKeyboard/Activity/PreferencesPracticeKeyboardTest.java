/*
 * Checks that the launcher intent opens the settings screen, whose title color comes from a
 * resource. It also checks that the screen's five entries, in order, carry the expected title
 * string and an intent naming the screen each one opens.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quamerix.Mobile.PracticeKeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class PreferencesPracticeKeyboardTest {

	@Test
	public void launcherShowsTheSettingsWhoseEntriesOpenTheOtherScreens() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(PreferencesPracticeKeyboard.class.getName(), launch.getComponent().getClassName());

		// Built with the launch intent itself, so the screen starts the way the launcher would
		// start it.
		PreferencesPracticeKeyboard activity = Robolectric.buildActivity(PreferencesPracticeKeyboard.class, launch).setup().get();
		assertEquals(app.getResources().getColor(R.color.candidate_text), activity.getTitleColor());

		PreferenceScreen screen = activity.getPreferenceScreen();
		int[] titles = { R.string.main_Theme_settings, R.string.main_Sounds, R.string.main_Personal_dictionary,
				R.string.voice_input, R.string.main_About };
		Class<?>[] screens = { DifferenceTheme.class, DifferenceSound.class, AddDictionary.class,
				VoiceRecognitionDemo.class, About_AboutActivity.class };
		// Checking the count first means the loop covers every entry, so an added or missing entry
		// fails the test.
		assertEquals(titles.length, screen.getPreferenceCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(app.getString(titles[i]), screen.getPreference(i).getTitle().toString());
			assertEquals(screens[i].getName(), screen.getPreference(i).getIntent().getComponent().getClassName());
		}

		// Idling the main looper lets the preference list bind its rows before the click. Position
		// 1 is the second entry, the sounds screen.
		shadowOf(Looper.getMainLooper()).idle();
		activity.getListView().performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DifferenceSound.class.getName(), started.getComponent().getClassName());
	}
}
