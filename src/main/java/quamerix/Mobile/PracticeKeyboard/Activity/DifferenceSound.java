/*
 * Lets the user pick one of six key sounds and a volume level, and keeps both choices in two files
 * in the app's cache directory, each holding one Java-serialized Integer. onCreate first reads
 * both files back: the volume sets the percentage label and the seek bar, and the stored raw
 * resource id decides which row's image shows the checked drawable. The seek bar listener keeps
 * the Volume field current while dragging and writes it to disk when the touch ends. Each row's
 * click listener writes that row's sound id and then redraws all six check images. Every read or
 * write failure is printed and otherwise ignored.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import quamerix.Mobile.PracticeKeyboard.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Each listener below is an anonymous inner class, so it reaches the Volume field and the six
 * image views through this activity instance.
 */
public class DifferenceSound extends Activity{
	/**
	 * Check-mark images for the six rows; imThemeN sits in the row with id themeN and stands for
	 * the Nth sound in the click listeners below.
	 */
	ImageView imTheme1,imTheme2,imTheme3,imTheme4,imTheme5,imTheme6; 
	TextView textvol2;
	/**
	 * Holds the volume shown on screen and saved to disk. Stays 50 if the config file cannot be
	 * read, for example on first launch when it does not exist yet.
	 */
	int Volume=50;
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.sound_layout);
		 textvol2=(TextView) findViewById(R.id.textvol2);
		 SeekBar sekbarvolume=(SeekBar)findViewById(R.id.VolumeSeekBar);
		 // A missing file throws FileNotFoundException, which is an IOException, so it lands in
		 // the first catch and Volume keeps its default.
		 try{Volume=restoreVolumeConfig();}catch (IOException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		 textvol2.setText(Volume+"%");
		 // The listener is not registered yet, so this initial progress is neither copied back
		 // through onProgressChanged nor saved.
		 sekbarvolume.setProgress(Volume);
		 sekbarvolume.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener(){
			// Saving only when the finger lifts gives one file write per drag instead of one per
			// progress step. The label also changes only here, so it does not follow the thumb
			// during a drag.
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Sauvegarder la volume
				textvol2.setText(Volume+"%");
				try {
					sauvegardVolumeConfig(Volume);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
		
			public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
				// fromUser is ignored, so progress changes made in code also update Volume.
				// Nothing is saved or shown at this point.
				Volume= progress;
			}
		 });
		 
		 imTheme1=(ImageView) findViewById(R.id.logo11);
		 imTheme2=(ImageView) findViewById(R.id.logo12);
		 imTheme3=(ImageView) findViewById(R.id.logo13);
		 imTheme4=(ImageView) findViewById(R.id.logo14);
		 imTheme5=(ImageView) findViewById(R.id.logo15);
		 imTheme6=(ImageView) findViewById(R.id.logo16);
		 
		 // 0 is never written by the click listeners, so it only means no stored choice was read.
		 int i=0;
		 try{
			i=restoreSound();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		 // Both 0 and android_del mark the first row. Example: on first launch restoreSound
		 // throws, i stays 0, and row 1 is checked. Only one image is set here; the other five
		 // keep whatever drawable the layout gives them.
		 if (i==0){
	    		imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.checked));
	    }
	    else if (i==R.raw.android_del){
	    		imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.checked));
	    }
	    else if (i==R.raw.android_return){
    			imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.checked));
		}
	    else if (i==R.raw.android_spacebar){
    			imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.checked));
		}
	    else if (i==R.raw.sector){
			   	imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.checked));
		}
	    else if (i==R.raw.wp7){
		   	    imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.checked));
		}
	    else if (i==R.raw.water){
		   	   imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.checked));
		}
	    
		// Each of the six row listeners follows the same order: save the row's sound id, then
		// check its own image and uncheck the other five. The images change even if the save
		// failed, so the screen can show a choice that was not stored.
		RelativeLayout rlT1 = (RelativeLayout) findViewById(R.id.theme1);
	    rlT1.setOnClickListener(new View.OnClickListener() {
	   
	   	@Override
	    public void onClick(View v) {
	   		try {
	   		   sauvegarderSound(R.raw.android_del);
	   	    } catch (IOException e) {
	   	   		e.printStackTrace();
	   		}
	   		    imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.checked));
	    		imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    	}
	    });
	    RelativeLayout rlT2 = (RelativeLayout) findViewById(R.id.theme2);      
	    rlT2.setOnClickListener(new View.OnClickListener() {
	    
	   @Override
	    public void onClick(View v) {
		    try {
		        sauvegarderSound(R.raw.android_return);
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
	    	imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.checked));
	    	imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	  } });
	  RelativeLayout rlT3 = (RelativeLayout) findViewById(R.id.theme3);      
	  rlT3.setOnClickListener(new View.OnClickListener() {
	   	@Override
	    public void onClick(View v) {
		    try {
		        sauvegarderSound(R.raw.android_spacebar);
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
	    	imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.checked));
	    	imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	  }});
	   RelativeLayout rlT4 = (RelativeLayout) findViewById(R.id.theme4);      
	   rlT4.setOnClickListener(new View.OnClickListener() {
	   	@Override
	    public void onClick(View v) {
	   		try {
		   		   sauvegarderSound(R.raw.sector);
		   	    } catch (IOException e) {
		   	   			e.printStackTrace(); 
		   		}
	    	    imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.checked));
	    		imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    	}
	    });
	    RelativeLayout rlT5 = (RelativeLayout) findViewById(R.id.theme5);      
	    rlT5.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    public void onClick(View v) {
	    		try {
	   		   sauvegarderSound(R.raw.wp7);
	   	    } catch (IOException e) {
	   	   		e.printStackTrace();
	   		}
	   	   imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	   	   imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	   	   imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	   	   imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	   	   imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.checked));
	   	   imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    	}
	    });
	    RelativeLayout rlT6 = (RelativeLayout) findViewById(R.id.theme6);      
	    rlT6.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		try {
	   		        sauvegarderSound(R.raw.water);
	   	    	} catch (IOException e) {
	   	   			 e.printStackTrace();
	   		    }
	    	    imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
	    		imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.checked));
	    		 }
	    });
	}
	/**
	 * Replaces the whole soundkeyboard file with a single serialized Integer, which is what
	 * restoreSound expects to read back.
	 */
	public void sauvegarderSound(Integer sound) throws IOException{
		   FileOutputStream fout = new FileOutputStream(this.getCacheDir().getAbsolutePath()+"/soundkeyboard");
		   ObjectOutputStream out = new ObjectOutputStream(fout);
		   out.writeObject(sound);
		   out.close();  
  }
	 
	 
	/**
	 * Reads the one object written by sauvegarderSound and casts it to Integer. A value of any
	 * other type raises ClassCastException, which onCreate does not catch.
	 */
	public Integer restoreSound()  throws IOException, ClassNotFoundException {     
		   FileInputStream fin = new FileInputStream(this.getCacheDir().getAbsolutePath()+"/soundkeyboard");
		   ObjectInputStream in = new ObjectInputStream(fin);
		   Integer object=(Integer)in.readObject();
		   in.close();
		   return(object);
     }
	
	
	/**
	 * Same format as sauvegarderSound, but in the separate Volumeconfig file, so the volume and
	 * the sound choice never overwrite each other.
	 */
	void sauvegardVolumeConfig(Integer volume)throws IOException{
		   FileOutputStream fout = new FileOutputStream(this.getCacheDir().getAbsolutePath()+"/Volumeconfig");
		   ObjectOutputStream out = new ObjectOutputStream(fout);
		   out.writeObject(volume);
		   out.close();  
	}
	
	 
	/**
	 * The stored Integer is unboxed to the int return type.
	 */
	public int restoreVolumeConfig()  throws IOException, ClassNotFoundException {		   
		   FileInputStream fin = new FileInputStream(this.getCacheDir().getAbsolutePath()+"/Volumeconfig");
		   ObjectInputStream in = new ObjectInputStream(fin);
		   Integer object=(Integer)in.readObject();
		   in.close();
		   return(object);
     }
	
	 
   }
