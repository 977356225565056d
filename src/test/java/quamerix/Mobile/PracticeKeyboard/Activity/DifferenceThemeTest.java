/*
 * Applies the shared tile checks to the theme screen, whose six tiles save a keyboard layout
 * resource id to the themekeyboard cache file. It also checks how the screen handles an empty
 * saved file.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static quamerix.Mobile.PracticeKeyboard.Activity.DifferenceSoundTest.assertEachTileIsSavedTickedAndShownAgain;
import static quamerix.Mobile.PracticeKeyboard.Activity.DifferenceSoundTest.assertTicked;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quamerix.Mobile.PracticeKeyboard.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class DifferenceThemeTest {

	private static final int[] THEMES = { R.layout.input, R.layout.input_fantasy, R.layout.input_go,
			R.layout.input_iphon, R.layout.input_neaon, R.layout.input_vert };

	@Test
	public void withNothingSavedTheFirstThemeIsTicked() {
		assertTicked(Robolectric.setupActivity(DifferenceTheme.class), 0);
	}

	@Test
	public void aTappedThemeIsSavedTickedAndShownAgainOnReopening() throws Exception {
		assertEachTileIsSavedTickedAndShownAgain(DifferenceTheme.class, "themekeyboard", THEMES);
	}

	@Test
	public void anEmptySavedFileTicksTheFirstThemeAndIsNotLeftOpen() throws Exception {
		File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "themekeyboard");
		// An empty file holds no serialized object, so the screen has to fall back to ticking the
		// first theme.
		assertTrue(saved.createNewFile());
		assertTicked(Robolectric.setupActivity(DifferenceTheme.class), 0);
		Path path = saved.toPath().toRealPath();
		// On Linux, each entry in /proc/self/fd is a link to a file the process has open, and none
		// may point at the saved file once the screen is created. Links that disappear while being
		// listed throw and are skipped.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				assertFalse("still open: " + path, path.equals(Files.readSymbolicLink(fd.toPath())));
			} catch (IOException closedMeanwhile) {
			}
		}
	}
}
