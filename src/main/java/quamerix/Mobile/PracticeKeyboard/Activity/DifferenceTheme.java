/*
 * Lets the user pick one of six keyboard layouts and keeps the choice as a Java-serialized
 * Integer, a layout resource id, in the themekeyboard file in the app's cache directory. onCreate
 * reads that id, marks the matching row's image with the checked drawable, and registers a click
 * listener on each of the six rows. Each listener writes its own layout id to the file and then
 * sets its row checked and the other five unchecked. A failed read leaves the default of 0, which
 * checks the first row. Write failures are printed and the check marks still change.
 */
package quamerix.Mobile.PracticeKeyboard.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import quamerix.Mobile.PracticeKeyboard.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Mirrors the sound screen's structure, but it stores layout ids in its own file, so the two
 * choices are independent.
 */
public class DifferenceTheme extends Activity {
	/**
	 * Check-mark images for the six rows; imThemeN belongs to the row with id themeN and to the
	 * Nth layout handled below.
	 */
	ImageView imTheme1,imTheme2,imTheme3,imTheme4,imTheme5,imTheme6;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		   super.onCreate(savedInstanceState);
    	   setContentView(R.layout.theme_layout);
    	   imTheme1=(ImageView) findViewById(R.id.logo11);
    	   imTheme2=(ImageView) findViewById(R.id.logo12);
    	   imTheme3=(ImageView) findViewById(R.id.logo13);
    	   imTheme4=(ImageView) findViewById(R.id.logo14);
    	   imTheme5=(ImageView) findViewById(R.id.logo15);
    	   imTheme6=(ImageView) findViewById(R.id.logo16);
    	   
    	   // Stays 0 when restoreTheme throws, for example when no choice has been saved yet and
    	   // the file does not exist.
    	   int i=0;
    	   try{
    			i=restoreTheme();
    		} catch (IOException e1) {
    			e1.printStackTrace();
    		} catch (ClassNotFoundException e1) {
    			e1.printStackTrace();
    		}
    	    // 0 and R.layout.input both check the first row, so with no saved file the first
    	    // layout appears selected. An id matching none of the six branches checks nothing.
    	    // Only the matching image is set; the rest keep their drawable from theme_layout.
    	    if (i==0){
    	    		imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    	    }
    	    else if (i==R.layout.input){
    	    		imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    	    }
    	    else if (i==R.layout.input_fantasy){
        			imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    		}
    	    else if (i==R.layout.input_go){
        			imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    		}
    	    else if (i==R.layout.input_iphon){
   			   imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    		}
    	    else if (i==R.layout.input_neaon){
   			   imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    		}
    	    else if (i==R.layout.input_vert){
   			   imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    		}
    	   
    	   
    	   
    	   // Row 1 stores R.layout.input, the same id the restore branch above maps back to
    	   // imTheme1. Each row's saved id and the restore branch for it must stay paired, or the
    	   // wrong row will be checked on the next visit.
    	   RelativeLayout rlT1 = (RelativeLayout) findViewById(R.id.theme1);
    	   rlT1.setOnClickListener(new View.OnClickListener() {
    		   @Override
    		   public void onClick(View v) {
    			   try {
       			   sauvegarderTheme(R.layout.input);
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
    	   // Rows 2 to 6 repeat the same save-then-redraw order with their own layout ids:
    	   // input_fantasy, input_go, input_iphon, input_neaon and input_vert.
    	   RelativeLayout rlT2 = (RelativeLayout) findViewById(R.id.theme2);      
    	   rlT2.setOnClickListener(new View.OnClickListener() {
    		   @Override
    		   public void onClick(View v) {
    			   try {
       			   sauvegarderTheme(R.layout.input_fantasy);
       		   } catch (IOException e) {
       			   e.printStackTrace();
       		   }
    			   imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    			   imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
    		   }
    	   });
    	   RelativeLayout rlT3 = (RelativeLayout) findViewById(R.id.theme3);      
    	   rlT3.setOnClickListener(new View.OnClickListener() {
    		   @Override
    		   public void onClick(View v) {
    			   try {
       			   sauvegarderTheme(R.layout.input_go);
       		   } catch (IOException e) {
       			   e.printStackTrace();
       		   }
    			   imTheme3.setImageDrawable(getResources().getDrawable(R.drawable.checked));
    			   imTheme1.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	imTheme2.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	imTheme4.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	imTheme5.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	imTheme6.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
        	    	 
    		   }
    	   });
    	   // In this and the next two listeners the six images are set in a different order than
    	   // in rows 1 to 3. Only the final result matters: exactly one image is checked.
    	   RelativeLayout rlT4 = (RelativeLayout) findViewById(R.id.theme4);      
    	   rlT4.setOnClickListener(new View.OnClickListener() {
    		   @Override
    		   public void onClick(View v) {
    			   try {
       			   sauvegarderTheme(R.layout.input_iphon);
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
       			   sauvegarderTheme(R.layout.input_neaon);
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
      			   sauvegarderTheme(R.layout.input_vert);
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
	 * Replaces the themekeyboard file with one serialized Integer. Any earlier choice is
	 * overwritten, not appended to, so the file always holds exactly one object for restoreTheme
	 * to read.
	 */
	public void sauvegarderTheme(Integer theme) throws IOException{
		
		   FileOutputStream fout = new FileOutputStream(this.getCacheDir().getAbsolutePath()+"/themekeyboard");
		   ObjectOutputStream out = new ObjectOutputStream(fout);
		   out.writeObject(theme);
		   out.close();  
	}
	
	 
	/**
	 * If the file is missing, the FileInputStream constructor throws before the try block, so
	 * there is nothing to close.
	 */
	public Integer restoreTheme()  throws IOException, ClassNotFoundException {     
		   FileInputStream fin = new FileInputStream(this.getCacheDir().getAbsolutePath()+"/themekeyboard");
		   // The finally block closes the file stream even when reading the header or casting the
		   // object throws. On success the stream is closed twice, after in.close() has already
		   // closed it, and a second close on a file stream does nothing.
		   try {
		   ObjectInputStream in = new ObjectInputStream(fin);
		   Integer object=(Integer)in.readObject();
		   in.close();
		   return(object);
		   } finally {
			   fin.close();
		   }
     }
}
