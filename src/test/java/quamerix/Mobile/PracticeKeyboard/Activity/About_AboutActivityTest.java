/*
 * Checks that the About screen's five labels each show text and all use the typeface loaded from
 * the bundled font file named in the assertion.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import quamerix.Mobile.PracticeKeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class About_AboutActivityTest {

	@Test
	public void fiveLabelsShowTheirTextInTheBundledFont() {
		About_AboutActivity activity = Robolectric.setupActivity(About_AboutActivity.class);
		Typeface font = ((TextView) activity.findViewById(R.id.logonameee)).getTypeface();
		// Robolectric's legacy typeface shadow records the font description a Typeface was built
		// from, so its family name shows which asset file was loaded.
		ShadowLegacyTypeface shadow = Shadow.extract(font);
		assertEquals("DinDisplayProThin.otf", shadow.getFontDescription().getFamilyName());
		for (int id : new int[] { R.id.logonameee, R.id.logoversion, R.id.l1, R.id.l2, R.id.description }) {
			TextView label = (TextView) activity.findViewById(id);
			assertFalse(label.getText().toString().isEmpty());
			// assertSame rather than assertEquals, so this passes only if every label holds the
			// very Typeface instance taken from logonameee, not its own copy.
			assertSame(font, label.getTypeface());
		}
	}
}
