/*
 * Shows the about screen by loading its layout and setting one thin display font, read from the
 * app's assets, on the title, the version, two line views and the description.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import quamerix.Mobile.PracticeKeyboard.R;

public class About_AboutActivity extends Activity {
	String APP_MARKET_URL = "market://details?id=quamerix.Mobile.PracticeKeyboard";
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.about_about);
	        TextView Titre=(TextView)findViewById(R.id.logonameee);
	        TextView Version=(TextView)findViewById(R.id.logoversion);
	        TextView l2=(TextView)findViewById(R.id.l2);
	        TextView l1=(TextView)findViewById(R.id.l1);
	        TextView des=(TextView)findViewById(R.id.description);
	        // The font is loaded once here, and the same Typeface object is then set on all five
	        // text views below.
	        Typeface face = Typeface.createFromAsset(getAssets(), "DinDisplayProThin.otf"); 
	        Titre.setTypeface(face);
	        Version.setTypeface(face);
	        l2.setTypeface(face);
	        l1.setTypeface(face);
	        des.setTypeface(face);
	        
		 
	 }
	
	 
	 
	 
}
