package com.talmevan.common.widget.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Interface that defines the behavior of a loading layout.
 */
public interface ILoadingLayout {
	
	/**
	 * Set the text to be shown when the Layout is being pulled by the user but
	 * will be refreshed if released
	 * 
	 * @param releaseLabel
	 *            - Label to set
	 */
	public void setReleaseLabel(CharSequence releaseLabel);
	
	/**
	 * Set the text to be shown when the Layout is being pulled by the user
	 * 
	 * @param pullLabel
	 *            - Label to set
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * Set the text to be shown when the Layout is refreshing
	 * 
	 * @param refreshingLabel
	 *            - Label to set
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * Set the label displayed to show when the Layout was last refreshed.
	 * 
	 * @param label
	 *            - Label to set
	 */
	public void setLastUpdatedLabel(CharSequence label);

	/**
	 * Set the drawable used in the loading layout.
	 * 
	 * @param imageDrawable
	 *            - Drawable to display
	 */
	public void setLoadingDrawable(Drawable imageDrawable);

	/**
	 * Sets the typeface used for the text in the header.
	 */
	public void setTextTypeface(Typeface tf);

}
