/*
 * Launches the platform speech recognizer as soon as the screen opens, lists the candidate phrases
 * it returns, and when a row is tapped saves that phrase to a cache file and closes the screen.
 * onCreate checks that some activity can handle the recognition intent before starting it.
 * onActivityResult replaces the shared matches list and builds an adapter sized to it. Each row's
 * click handler reads that same list by position, so the adapter count and the list must stay in
 * step.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quamerix.Mobile.PracticeKeyboard.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class VoiceRecognitionDemo extends Activity {
	  /**
	   * Candidate phrases from the recognizer, replaced on each successful result and read by row
	   * position in the adapter and its click handlers.
	   */
	  ArrayList<String> matches = new ArrayList<String>();
	   private ListView wordsList;
	    /**
	     * Kept so the row click listeners can finish this activity.
	     */
	    Activity act ;
	 public static Boolean StateActivity = false; 
	    /**
	     * Tags the recognizer request so onActivityResult can tell its reply apart from other
	     * results.
	     */
	    private static final int REQUEST_CODE = 1234;

	    /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	// Window features must be requested before setContentView, so this line has to stay
	    	// first.
	    	requestWindowFeature(Window.FEATURE_NO_TITLE);
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.voice_recog);
	        act = this ;
	        wordsList = (ListView) findViewById(R.id.list);
	     
	        //Get the PackageManager instance
	        PackageManager pm = getPackageManager();
	        // Asks which installed activities handle speech recognition; with none, the list is
	        // hidden and nothing is launched.
	        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
	                RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
	        if (activities.size() == 0)
	        {
	            wordsList.setVisibility(View.GONE);
	           
	        }
	        else {
	        	//If the recognition is available, execute the code
	            startVoiceRecognitionActivity();
	        }
	    }
	 
	    /**
	     * Fire an intent to start the speech recognition activity.
	     */
	    private void startVoiceRecognitionActivity()
	    {
	        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
	        // The free-form model targets open dictation rather than short search queries.
	        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
	                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice recognition Demo...");
	        // The reply arrives later in onActivityResult carrying REQUEST_CODE.
	        startActivityForResult(intent, REQUEST_CODE);
	    }
	 
	    /**
	     * Handle the results from the voice recognition activity.
	     */
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	    {
	        // A cancelled or failed recognition leaves the list as it was.
	        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK)
	        {
	            //Populate the wordsList with the String values the recognition engine thought it heard
	          
	             matches.clear();
	            matches = data.getStringArrayListExtra(
	                    RecognizerIntent.EXTRA_RESULTS);
	            Log.d("Voice", ": "+matches.size());
	           
	            	 // The adapter stores only the count and reads row text from matches when
	            	 // drawing; for example, three results give rows at positions 0, 1 and 2.
	            	 wordsList.setAdapter(new AppAdapter(matches.size()));
	             
	        }
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	    
	    
	    public class AppAdapter extends BaseAdapter {
	      

	        private LayoutInflater mInflater;
	        int Size ;
	        public AppAdapter(int size) {
	        	
	        	// The inflater comes from the enclosing activity's context.
	        	mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	Size = size ;
	        	  Log.d("Voice", ": "+Size);
	        }
	 
	        public int getCount() {
	          return Size;
	        }
	 
	        public Object getItem(int position) {
	            // The position itself serves as both the item and its id.
	            return position;
	        }
	 
	        public long getItemId(int position) {
	            return position;
	        }
	 
	        
	        public View getView(final int position, View convertView, ViewGroup parent) {
	            ViewHolderImage holder;
	          
	            // A recycled row reuses the holder stored in its tag, so its child views are not
	            // looked up again.
	            if (convertView == null) {
	            	holder = new ViewHolderImage();
	                convertView = mInflater.inflate(R.layout.itemmusic_addplaylist, null);
	                holder.Name = ((TextView) convertView.findViewById(R.id.voic_name));
	                holder.Layoutitem = (RelativeLayout) convertView.findViewById(R.id.lItem);
	                convertView.setTag(holder);
	            } else {
	                holder = (ViewHolderImage) convertView.getTag();
	            }
	           
	                holder.Name.setId(position);
	                // A fresh listener is attached on every bind, so a recycled row acts on the
	                // phrase at its current position.
	                holder.Layoutitem.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try {
								sauvegardChoix(matches.get(position));
							
							} catch (IOException e) {
								
								Log.d("VoiceError",""+e.getMessage());
								e.printStackTrace();
							}
							// Runs whether or not saving succeeded, so the screen always closes
							// after a tap.
							act.finish();
						}
					});
	                Log.d("Voice", ""+matches.get(position));
		            holder.Name.setText(matches.get(position));
		 			holder.id = position;
	 
	            return convertView;
	        }
	    }    

	/**
	 * Holds one row's views between binds.
	 */
	class ViewHolderImage {
		TextView Name;
		int      id;
		RelativeLayout      Layoutitem;
	}
	    
	    public void sauvegardChoix(String choice) throws IOException
	    {    
			// Every call overwrites the same cache file, so only the latest choice is kept; it is
			// written as a serialized Java object, so it must be read back with ObjectInputStream.
			FileOutputStream fout = new FileOutputStream(getCacheDir().getAbsolutePath()+ "/string_choice");
			ObjectOutputStream out = new ObjectOutputStream(fout);
			out.writeObject(choice);
			out.close();
	    }
	    
	 
}
