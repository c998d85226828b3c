package com.solnefen.drawing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class loading extends Activity{

	protected boolean _active = true;
	protected int _splashTime = 2000; // time to display the splash screen in ms

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banner);
		
		// thread for displaying the SplashScreen
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Polls in 100 ms steps so that clearing _active ends the wait early; 2000 ms
                    // allows at most 20 sleeps.
                    while(_active && (waited < _splashTime)) {
                        sleep(100);
                        if(_active) {
                            waited += 100;
                        }
                    }
                } catch(Exception e) {
                } finally {
                    // This runs in finally, so Center opens even if the sleep throws, unless the
                    // splash was closed first; finishing keeps the splash out of the back stack.
                    if (_active) {
                        startActivity(new Intent(loading.this,
                          Center.class));
                        finish();
                    }
                }
            }
          };
        splashThread.start();
	}

	@Override
	protected void onDestroy() {
		// Closing the splash (Back) ends the wait and opens no menu.
		_active = false;
		super.onDestroy();
	}
	
}
