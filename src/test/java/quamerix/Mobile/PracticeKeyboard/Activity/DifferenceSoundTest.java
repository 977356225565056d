/*
 * Tests the sound settings screen, where each of six tiles maps to a raw sound resource and a seek
 * bar sets the volume. Both choices are saved as serialized objects in the app's cache directory.
 * The file also holds helpers that DifferenceThemeTest reuses: a tick check over the six tiles, a
 * cache-file reader and a tap-every-tile routine. A choice counts as saved when the cache file
 * holds it and a newly created screen shows it again.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quamerix.Mobile.PracticeKeyboard.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

@RunWith(RobolectricTestRunner.class)
public class DifferenceSoundTest {

	/**
	 * TILES, TICKS and SOUNDS are parallel arrays, so index i of each belongs to the same tile.
	 */
	static final int[] TILES = { R.id.theme1, R.id.theme2, R.id.theme3, R.id.theme4, R.id.theme5, R.id.theme6 };
	static final int[] TICKS = { R.id.logo11, R.id.logo12, R.id.logo13, R.id.logo14, R.id.logo15, R.id.logo16 };
	static final int[] SOUNDS = { R.raw.android_del, R.raw.android_return, R.raw.android_spacebar, R.raw.sector,
			R.raw.wp7, R.raw.water };

	/** Asserts that the tile at index ticked, and no other, shows the checked mark. */
	static void assertTicked(Activity activity, int ticked) {
		for (int i = 0; i < TICKS.length; i++) {
			ImageView tick = (ImageView) activity.findViewById(TICKS[i]);
			// getCreatedFromResId gives the drawable resource the image was made from, which tells
			// the checked mark apart from the unchecked one.
			assertEquals("tile " + (i + 1), i == ticked ? R.drawable.checked : R.drawable.unchecked,
					shadowOf(tick.getDrawable()).getCreatedFromResId());
		}
	}

	static Object readCacheFile(Activity activity, String name) throws Exception {
		// The file holds one Java-serialized object, so a saved int comes back as an Integer and
		// is compared with the boxed expected value.
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(activity.getCacheDir(), name)));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}

	private static String volumeLabel(Activity activity) {
		return ((TextView) activity.findViewById(R.id.textvol2)).getText().toString();
	}

	@Test
	public void withNothingSavedTheFirstSoundIsTickedAtHalfVolume() {
		DifferenceSound activity = Robolectric.setupActivity(DifferenceSound.class);
		assertTicked(activity, 0);
		assertEquals("50%", volumeLabel(activity));
		assertEquals(50, ((SeekBar) activity.findViewById(R.id.VolumeSeekBar)).getProgress());
	}

	/**
	 * Taps each tile of a new screen in turn: the tile's value is saved to the cache file, only that
	 * tile is ticked, and a new screen shows it ticked.
	 */
	static void assertEachTileIsSavedTickedAndShownAgain(Class<? extends Activity> screen, String file,
			int[] values) throws Exception {
		// Every pass opens a new screen, so it starts from the value the previous pass saved. The
		// second setupActivity checks that the saved value is read back when a screen is created.
		for (int i = 0; i < TILES.length; i++) {
			Activity activity = Robolectric.setupActivity(screen);
			activity.findViewById(TILES[i]).performClick();
			assertEquals(values[i], readCacheFile(activity, file));
			assertTicked(activity, i);
			assertTicked(Robolectric.setupActivity(screen), i);
		}
	}

	@Test
	public void aTappedSoundIsSavedTickedAndShownAgainOnReopening() throws Exception {
		assertEachTileIsSavedTickedAndShownAgain(DifferenceSound.class, "soundkeyboard", SOUNDS);
	}

	@Test
	public void theVolumeIsSavedWhenTheSeekBarIsReleasedAndShownAgainOnReopening() throws Exception {
		DifferenceSound activity = Robolectric.setupActivity(DifferenceSound.class);
		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.VolumeSeekBar);
		seekBar.setProgress(73);
		// Robolectric does not simulate a drag, so the release callback the screen registered is
		// invoked directly after setProgress.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		assertEquals("73%", volumeLabel(activity));
		assertEquals(73, readCacheFile(activity, "Volumeconfig"));

		DifferenceSound reopened = Robolectric.setupActivity(DifferenceSound.class);
		assertEquals("73%", volumeLabel(reopened));
		assertEquals(73, ((SeekBar) reopened.findViewById(R.id.VolumeSeekBar)).getProgress());
	}
}
