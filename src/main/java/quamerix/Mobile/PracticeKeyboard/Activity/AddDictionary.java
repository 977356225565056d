/*
 * Lets the user view, add and delete words in the user dictionary for the device's current locale.
 * A background thread polls a static loading flag on UserDictionary. Once loading is done, it
 * messages a Handler, which copies the dictionary's words into List and shows them. MODE_DISPLAY
 * records which panel is open, either normal, add-word or delete. The back button uses it to close
 * a panel before leaving the activity. TabCheked holds one flag per List entry at the same index,
 * so whenever List changes, the flags array is reallocated to match.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quamerix.Mobile.PracticeKeyboard.R;
import quamerix.Mobile.PracticeKeyboard.UserDictionary;

import java.util.ArrayList;

public class AddDictionary  extends Activity {

	ListView ListDictionary;
	public Context cc;
	ArrayList<String> List;
	private int MODE_DISPLAY_NORMAL=0;
	private int MODE_DISPLAY_ADD=1;
	private int MODE_DISPLAY_DELETE=2;
	/**
	 * The screen starts in normal mode. Clicks and back presses switch between the three mode
	 * values.
	 */
	private int MODE_DISPLAY=MODE_DISPLAY_NORMAL;
	/**
	 * Checkbox clicks in delete mode set these flags, and the Delete button reads them. The
	 * array's length must equal List.size().
	 */
	boolean[] TabCheked;
	UserDictionary mUserDictionary;
	/**
	 * This Handler is created while the activity is being constructed on the main thread. Its
	 * handleMessage therefore runs there and may touch views.
	 */
	final Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			// Replaces List with the dictionary's words and sets every checked flag to false for
			// the new size.
			List= mUserDictionary.getWords();
			Log.d("AddDic", "siz = "+List.size());
		   ListDictionary.setAdapter(new ListtAdapter(AddDictionary.this,R.id.ListDictionary,List));
		   TabCheked=new boolean[List.size()];
		  
	     }

	};
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.add_dictionnary);
        ListDictionary=(ListView)findViewById(R.id.ListDictionary);
        List =new ArrayList<String>();
        cc=this;
        // The locale string is the Locale's toString, for example "en_US". This instance's words
        // are read by the handler once loading finishes.
        mUserDictionary=new UserDictionary(this, getResources().getConfiguration().locale.toString());
			// Waits until the user dictionary is loaded, then fills the list on the UI thread
			Thread thread = new Thread(){
				 public void run() {
					 try {
						 // Checks the flag every 200 ms. If loading never finishes, the loop never
						 // ends. If the thread is interrupted, the list is never filled.
						 while(!UserDictionary.finishloading){sleep(200);}
							Message msg = handler.obtainMessage();
							Bundle b = new Bundle();
							b.putLong("total", 5L);
							msg.setData(b);
							handler.sendMessage(msg);
							
					} catch (InterruptedException e) {
							e.printStackTrace();
					}

				 }
			};
			thread.start();
		
	     RelativeLayout Add=(RelativeLayout)findViewById(R.id.Add) ;
	     Add.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					((RelativeLayout)findViewById(R.id.MainLayout)).setVisibility(View.VISIBLE);
					((LinearLayout)findViewById(R.id.options)).setVisibility(View.INVISIBLE);
					// In add mode, the back button closes this panel instead of leaving the
					// activity.
					MODE_DISPLAY=MODE_DISPLAY_ADD;
					
				}
	     });
	     
	     RelativeLayout Cancel=(RelativeLayout)findViewById(R.id.Cancel) ;
	     Cancel.setOnClickListener(new View.OnClickListener() {
					
				public void onClick(View v) {
					((RelativeLayout)findViewById(R.id.MainLayout)).setVisibility(View.INVISIBLE);
					((LinearLayout)findViewById(R.id.options)).setVisibility(View.VISIBLE);
					MODE_DISPLAY=MODE_DISPLAY_NORMAL;
					((EditText)findViewById(R.id.Word)).setText("");
					
				}
			 });
		
	     RelativeLayout OK=(RelativeLayout)findViewById(R.id.OK) ;
	     OK.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					((RelativeLayout)findViewById(R.id.MainLayout)).setVisibility(View.INVISIBLE);
					((LinearLayout)findViewById(R.id.options)).setVisibility(View.VISIBLE);
					MODE_DISPLAY=MODE_DISPLAY_NORMAL;
					String s=((EditText)findViewById(R.id.Word)).getText().toString();
					((EditText)findViewById(R.id.Word)).setText("");
					// Only words of two or more characters that are not already listed are added.
					// For example, "a" or a repeat is dropped, and the field has already been
					// cleared either way.
					if(s.length()>1 && !List.contains(s)){
					 Configuration conf = getResources().getConfiguration();
					 // The word is saved through a new UserDictionary for the current locale and
					 // then put first in List. The flags and adapter are rebuilt after it, so
					 // indexes stay aligned.
					 UserDictionary  c=new UserDictionary(cc, conf.locale.toString());
					 c.addWord(s, 210);
					 List.add(0, s);
					 TabCheked=new boolean[List.size()];
					 ListDictionary.setAdapter(new ListtAdapter(AddDictionary.this,R.id.ListDictionary,List));
					}
				}
		 });
		 
		  RelativeLayout Del=(RelativeLayout)findViewById(R.id.Del) ;
		  Del.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					//Cheked Box
					((LinearLayout)findViewById(R.id.optionsDelete)).setVisibility(View.VISIBLE);
					((LinearLayout)findViewById(R.id.options)).setVisibility(View.INVISIBLE);
					MODE_DISPLAY=MODE_DISPLAY_DELETE;
					// Shows the same List with checkboxes. The flags are not reset here, so boxes
					// ticked before a cancel are still ticked when delete mode is opened again.
					ListDictionary.setAdapter(new ListtAdapterDelete(AddDictionary.this,R.id.ListDictionary,List));
					
				}
	     });
		  
		  RelativeLayout CancelDelete=(RelativeLayout)findViewById(R.id.CancelDelete) ;
		  CancelDelete.setOnClickListener(new View.OnClickListener() {

				
				public void onClick(View v) {
					((LinearLayout)findViewById(R.id.optionsDelete)).setVisibility(View.INVISIBLE);
					((LinearLayout)findViewById(R.id.options)).setVisibility(View.VISIBLE);
					MODE_DISPLAY=MODE_DISPLAY_NORMAL;
					ListDictionary.setAdapter(new ListtAdapter(AddDictionary.this,R.id.ListDictionary,List));
				}
		 });
		  
		  RelativeLayout Delete=(RelativeLayout)findViewById(R.id.delete) ;
		  Delete.setOnClickListener(new View.OnClickListener() {
			
					public void onClick(View v) {
						((LinearLayout)findViewById(R.id.optionsDelete)).setVisibility(View.INVISIBLE);
						((LinearLayout)findViewById(R.id.options)).setVisibility(View.VISIBLE);
						MODE_DISPLAY=MODE_DISPLAY_NORMAL;
						// Checked words are removed from storage and the others are kept in order.
						// For example, [a, b, c] with flags [false, true, false] deletes b and
						// leaves [a, c], and the flags then shrink to length 2.
						ArrayList<String> ListTemp=new ArrayList<String>();
						for(int i=0;i<List.size();i++){
							if(TabCheked[i]){
								 Configuration conf = getResources().getConfiguration();
								 UserDictionary  c=new UserDictionary(cc, conf.locale.toString());
								 c.deleteWord(List.get(i),cc);
								 
							}else{
								ListTemp.add(List.get(i));
							}
						}
						  List.clear();
						  List=ListTemp;
						  TabCheked=new boolean[List.size()];
						  ListDictionary.setAdapter(new ListtAdapter(AddDictionary.this,R.id.ListDictionary,List));
						
					}
			});
		  
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes the add panel or leaves delete mode. It exits the activity only in
		// normal mode.
		if(MODE_DISPLAY==MODE_DISPLAY_ADD){
			
		((RelativeLayout)findViewById(R.id.MainLayout)).setVisibility(View.INVISIBLE);
		((LinearLayout)findViewById(R.id.options)).setVisibility(View.VISIBLE);
		MODE_DISPLAY=MODE_DISPLAY_NORMAL;
		((EditText)findViewById(R.id.Word)).setText("");
		
			
		}else if(MODE_DISPLAY==MODE_DISPLAY_DELETE){
			
			((LinearLayout)findViewById(R.id.optionsDelete)).setVisibility(View.INVISIBLE);
			((LinearLayout)findViewById(R.id.options)).setVisibility(View.VISIBLE);
			MODE_DISPLAY=MODE_DISPLAY_NORMAL;
			ListDictionary.setAdapter(new ListtAdapter(AddDictionary.this,R.id.ListDictionary,List));
		}
		else{
		super.onBackPressed();}
	}
	
	
/**
 * Shows one word per row. It inflates item_dic only when no recycled view is passed in. Any
 * exception is ignored, and the view is returned as it stands.
 */
private class ListtAdapter extends ArrayAdapter<String>{
		
		private ArrayList<String> mList;
		private Context mContext;
		
		public ListtAdapter(Context context, int textViewResourceId, ArrayList<String> list) {
			super(context, textViewResourceId, list);
			mList = list;
			mContext = context;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			try {		
				if(view == null) {
					LayoutInflater inflator = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					view = inflator.inflate(R.layout.item_dic, null);
				}
				String listItem = mList.get(position);
				
				if(listItem != null) {
					
					((TextView)view.findViewById(R.id.name_dic)).setText(listItem);
				}
			} catch(Exception e) {
			
			}
			return view;
		}	
	}
	
/**
 * Shows each word with a checkbox. A ViewHolder kept in the row's tag saves repeated view lookups
 * when rows are recycled.
 */
private class ListtAdapterDelete extends ArrayAdapter<String>{
	
	private ArrayList<String> mList;
	private Context mContext;
	private LayoutInflater mInflater;
	
	public ListtAdapterDelete(Context context,int textViewResourceId,ArrayList<String> list) {
		super(context, textViewResourceId, list);
		mList = list;
		mContext = context;
		mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_dic_checkbox, null);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.Name = (TextView) convertView.findViewById(R.id.name_dic);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// holder.id is updated on every bind because the click listener reads it from the holder.
		// A recycled row then toggles the flag for the word it now shows.
		holder.checkbox.setId(position);
		holder.Name.setId(position);
		holder.id = position;
		String listItem = mList.get(position);
		if(listItem != null) {
			holder.Name.setText(listItem);
			// A recycled row keeps the check state of its earlier word, so the state is restored
			// from the flags.
			holder.checkbox.setChecked(TabCheked[holder.id]);
			holder.checkbox.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// Inverts the flag for this row, so a second click unticks it.
					if(TabCheked[holder.id]){
						TabCheked[holder.id]=false;
					}else{
						TabCheked[holder.id]=true;
					}
					
				}
			});
		}
		return convertView;
	}	
}

/**
 * Holds a row's checkbox, its word label and the list position it currently shows.
 */
class ViewHolder {
	CheckBox checkbox;
	TextView Name;
	int id;
	ViewHolder()
	{}
	
}
}
