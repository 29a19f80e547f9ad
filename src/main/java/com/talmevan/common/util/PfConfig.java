/*
 * Stores and reads a few counters and screen metrics as int or float entries in the preference
 * file named by PF_FILENAME, through a PfUtil held in a static field. Each constructor call
 * replaces that shared PfUtil, so every instance works through the one created last.
 */
package com.talmevan.common.util;

import android.content.Context;

public class PfConfig {
	
	public static final String PF_FILENAME = "sunny_common_pf";
	private static final String JIFENG = "jifeng";
	private static final String default_count = "default_count";
	private static final String SCREEN_WIDTH = "screen_width";
	private static final String SCREEN_HEIGHT = "screen_height";
	private static final String DENSITY = "density";

	public static PfUtil mPfUtil;
	
    public PfConfig(Context context){
        mPfUtil = new PfUtil(context,PF_FILENAME);
    }
    
    public void setJifengCount(int count){
    	mPfUtil.putInt(JIFENG, count);
    }
    
    public int getJifengCount(){
    	return mPfUtil.getInt(JIFENG, 0);
    }
    
    
    public int getDefaultCount(){// default return 3
    	return mPfUtil.getInt(default_count, 3);
    }
    
    public void setDefaultCount(int value){
    	mPfUtil.putInt(default_count, value);
    }
    
	public void setScreenWidth(int width) {
		mPfUtil.putInt(SCREEN_WIDTH, width);
	}

	public int getScreenWidth() {
		// The second argument is the value returned when the key is unset: 480 here, 800 for the
		// height and 1.5f for the density.
		return mPfUtil.getInt(SCREEN_WIDTH, 480);
	}

	public void setScreenHeight(int height) {
		mPfUtil.putInt(SCREEN_HEIGHT, height);
	}

	public int getScreenHeight() {
		return mPfUtil.getInt(SCREEN_HEIGHT, 800);
	}

	public void setPhoneDensity(float density) {
		mPfUtil.putFloat(DENSITY, density);
	}

	public float getPhoneDensity() {
		return mPfUtil.getFloat(DENSITY, 1.5f);
	}
    
}
