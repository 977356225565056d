/*
 * Tests the voice-input screen both with no speech recognizer installed and with one registered in
 * Robolectric's package manager. With a recognizer, the screen starts a recognize-speech request
 * for a result as soon as it is created. It leaves the list without an adapter on a cancelled
 * result and lists the returned phrases on success. When a phrase is tapped, it saves that phrase
 * to the string_choice cache file and finishes.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quamerix.Mobile.PracticeKeyboard.Activity.DifferenceSoundTest.readCacheFile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import quamerix.Mobile.PracticeKeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecognitionDemoTest {

	@Test
	public void withNoRecognizerTheListIsHiddenAndNothingIsLaunched() {
		VoiceRecognitionDemo activity = Robolectric.setupActivity(VoiceRecognitionDemo.class);
		assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
		// Nothing resolves the recognize-speech intent here, so no request for a result may have
		// been started.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void theRecognizedPhrasesAreListedAndTheTappedOneIsSaved() throws Exception {
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "speech.recognizer";
		recognizer.activityInfo.name = "speech.recognizer.Recognize";
		// Makes ACTION_RECOGNIZE_SPEECH resolve to a made-up activity, so the screen finds a
		// recognizer.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);

		VoiceRecognitionDemo activity = Robolectric.setupActivity(VoiceRecognitionDemo.class);
		IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, launched.intent.getAction());
		ListView list = (ListView) activity.findViewById(R.id.list);

		// A cancelled result carries no data, so the list must stay without an adapter.
		shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_CANCELED, null);
		assertNull(list.getAdapter());

		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("hello there", "hello their", "yellow there")));
		shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_OK, result);
		ListAdapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());
		View second = adapter.getView(1, null, list);
		// Position 1 maps to the second phrase, and its text is read through the row's
		// ViewHolderImage tag.
		assertEquals("hello their", ((VoiceRecognitionDemo.ViewHolderImage) second.getTag()).Name.getText().toString());

		// Tapping the row should save that phrase and close the screen.
		second.performClick();
		assertEquals("hello their", readCacheFile(activity, "string_choice"));
		assertTrue(activity.isFinishing());
	}
}
