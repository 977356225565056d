/*
 * Shows a settings screen built from the prefs XML resource, with its title tinted by the
 * candidate_text color resource.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import quamerix.Mobile.PracticeKeyboard.R;

public class PreferencesPracticeKeyboard extends PreferenceActivity {
@Override

	    protected void onCreate(Bundle icicle) {

	        super.onCreate(icicle);

	        addPreferencesFromResource(R.xml.prefs);

	        setTitleColor(getResources().getColor(R.color.candidate_text));

	    }


}
