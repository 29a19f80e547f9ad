/*
 * Exposes the running application object through a static getter.
 */
package com.talmevan.common;

import android.app.Application;

public abstract class CommonApplication extends Application {
	
	static  CommonApplication mAPP;

	public CommonApplication()
	{
		
	}
    
    public static CommonApplication getApplication(){
    	// Gives null if called before onCreate has stored this instance.
    	return mAPP;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		mAPP = this;
	}
}
