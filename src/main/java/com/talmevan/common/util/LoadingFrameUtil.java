/*
 * Drives a loading overlay through loading, failed and hidden states by switching views found
 * inside one container. The constructor looks up the animation, the failure image, text and
 * button, and the reload frame once. Each state method sets clickability and the failure flag at
 * once, but posts the visibility and animation changes to the given Handler, so they run on that
 * handler's thread after DELAY_TIME. A caller starts with loadAnimation and ends with failed2load,
 * hide or stopAnimation, and isLoadingFailed tells which of these was called last, not what is on
 * screen yet.
 */
package com.talmevan.common.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmevan.common.R;

public class LoadingFrameUtil {
	
	private Context mContext;
	private LinearLayout mLoading;
	
	private LinearLayout mLoadImageLayout;
	private ImageView mLoadFailedImage;
	private LinearLayout mLoadFailedLayout;
	private Handler mHandler;
	private boolean mIsLoadingFailed = false;
	private AnimationDrawable mLoadingAnimate;
	private TextView mLoadFailedTv;
	private Button mLoadFailedBtn;
	private FrameLayout mClickReloadLayout;
	
	/**
	 * Milliseconds before view changes apply, the same for every call, so they apply in call order.
	 */
	private static final int DELAY_TIME = 30;
	
	/**
	 * The container must hold views with these ids and of these cast types, and the
	 * loading_animate_drawable image must carry an AnimationDrawable, or the casts throw
	 * ClassCastException.
	 */
	public LoadingFrameUtil(Context context,LinearLayout loading,Handler handler){
		mContext = context;
		mLoading = loading;
		mHandler = handler;
		mLoadingAnimate = (AnimationDrawable)((ImageView)(mLoading.findViewById(R.id.loading_animate_drawable))).getDrawable();
		mLoadImageLayout = (LinearLayout) mLoading.findViewById(R.id.loading_animate);
		mLoadFailedLayout = (LinearLayout) mLoading.findViewById(R.id.loading_failed);
		mLoadFailedImage = (ImageView) mLoading.findViewById(R.id.fail_img);
		mLoadFailedTv = (TextView) mLoading.findViewById(R.id.fail_text);
		mLoadFailedBtn = (Button) mLoading.findViewById(R.id.loading_reload);
		mClickReloadLayout = (FrameLayout) mLoading.findViewById(R.id.fl);
	}
	
	public boolean isLoadingFailed(){
		return mIsLoadingFailed;
	}
	
	public Button getLoadingFaileBtn(){
		return mLoadFailedBtn;
	}

	public ImageView getLoadingFaileLayout(){
		return mLoadFailedImage;
	}
	
	
	/**
	 * Sets only the top padding; the left, right and bottom padding are reset to 0.
	 */
	public void setLoadingPaddingTop(int pix){
		mLoadImageLayout.setPadding(0, pix, 0, 0);
	}
	
	public void setfailedPaddingTop(int pix){
		mLoadFailedLayout.setPadding(0, pix, 0, 0);
	}
		

	
	public synchronized void loadAnimation(){
		C.Log("devtag", "loadAnimation");
		// The overlay is not clickable while loading; failed2load makes it clickable again.
		mLoading.setClickable(false);
		mIsLoadingFailed = false;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mLoading.setVisibility(View.VISIBLE);
				LinearLayout loadingView =(LinearLayout) mLoading.findViewById(R.id.loading_animate);
				loadingView.setVisibility(View.VISIBLE);
				mLoadingAnimate.start();
			}
		}, DELAY_TIME);
	}
	

	
	public synchronized void failed2load(){
		C.Log("devtag", "failed2load");
		// Clickable only in the failed state, since loadAnimation, hide and stopAnimation each set
		// it back to false.
		mLoading.setClickable(true);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mLoadingAnimate.stop();
				mLoading.setVisibility(View.VISIBLE);
				LinearLayout loadingView = (LinearLayout) mLoading.findViewById(R.id.loading_animate);
				loadingView.setVisibility(View.GONE);
				mClickReloadLayout.setVisibility(View.GONE);
				loadingView.postInvalidate();
			}
		},DELAY_TIME);	
		// Set at once, up to 30 ms before the failure view shows; loadAnimation clears it.
		mIsLoadingFailed = true;
	}
	
	
	public synchronized void failed2load(final String msg){
		C.Log("devtag", "failed2load has msg "+msg);
		mLoading.setClickable(true);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mLoadingAnimate.stop();
				mLoading.setVisibility(View.VISIBLE);
				LinearLayout loadingView = (LinearLayout) mLoading.findViewById(R.id.loading_animate);
				loadingView.setVisibility(View.GONE);
				mClickReloadLayout.setVisibility(View.GONE);
				// msg must not be null, because replace runs on it inside the posted task; each
				// occurrence of one fixed phrase in it is swapped for another before the text is
				// set.
				String newmsg = msg.replace("请稍后重试", "点击屏幕重试");
				mLoadFailedTv.setText(newmsg);
				mLoadFailedTv.setTextColor(mContext.getResources().getColor(R.color.v999999));
				loadingView.postInvalidate();
			}
		},DELAY_TIME);	
		mIsLoadingFailed = true;
	}
		
	public void setImageScaleType(ImageView.ScaleType type){
		mLoadFailedImage.setScaleType(type);
	}
	
	public synchronized void hide(){
		mLoading.setClickable(false);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Unlike stopAnimation, this leaves the loading animation running while the
				// container is hidden.
				mLoading.setVisibility(View.GONE);
			}
		}, DELAY_TIME);
	}
	
	/**
	 * Stops the loading animation and hides the loading view.
	 */
	public synchronized void stopAnimation(){
		mLoading.setClickable(false);
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				C.Log("devtag", "stopAnimation");
				mLoadingAnimate.stop();
				mLoading.setVisibility(View.GONE);
			}
		}, DELAY_TIME);
	}
}
