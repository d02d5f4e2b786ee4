/*
 * Shows a title-less splash layout while a background thread sleeps in one-second steps until the
 * splash time passes or back is pressed. The thread then finishes the activity. If the screen is
 * still active, it opens the main menu with an "activity" extra of "start". The volatile _active
 * flag is shared between the thread and the key handler, so a back press stops the launch.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class  Splass_screenActivity extends Activity {
    
    boolean no,_sound;
    ProgressDialog pd;
    
	int flag =0;
	protected volatile boolean _active = true;
	protected int _splashTime = 500; // time to display the splash screen in ms
    Thread splashTread;
	
    public static Integer current=0;
	public static Integer id1[]= new Integer[50];
	public static Integer id2[]= new Integer[50];
	public static int position =0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_scr);
        splashTread = new Thread() {
		    @Override
		    public void run() {
		        try {
		            int waited = 0;
		            // With _splashTime at 500, one 1000 ms sleep already exceeds it, so the loop
		            // runs once and the splash lasts about one second.
		            while(_active && (waited < _splashTime)) {
		                sleep(1000);
		                if(_active) {
		                    waited += 1000;
		                }
		            }
		        } catch(InterruptedException e) {
		            // do nothing
		        } finally {
		            finish();
		        	// Checked after finish() so that a back press during the wait skips opening
		        	// the main menu.
		        	if(_active) {
		        		Intent info = new Intent(Splass_screenActivity.this, MainmenuActivity.class);
		                info.putExtra("activity", "start");
		    	        startActivity(info);
		                
					}
		        }
		    }
        };

 
        splashTread.start();
        
			
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back closes the splash screen without opening the main menu
    	boolean handled;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			handled = true;
			_active = false;
		}
		else {
			handled =  super.onKeyDown(keyCode, event);
		}
        return handled;
    }
    
}
