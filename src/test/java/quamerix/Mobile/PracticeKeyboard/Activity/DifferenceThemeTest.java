package quamerix.Mobile.PracticeKeyboard.Activity;

import static quamerix.Mobile.PracticeKeyboard.Activity.DifferenceSoundTest.assertEachTileIsSavedTickedAndShownAgain;
import static quamerix.Mobile.PracticeKeyboard.Activity.DifferenceSoundTest.assertTicked;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quamerix.Mobile.PracticeKeyboard.R;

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
}
