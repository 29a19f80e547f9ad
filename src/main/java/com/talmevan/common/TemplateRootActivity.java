/*
 * Builds screens on a shared header layout: a title bar with a back button, a title and a right
 * text action, above a main container. onCreate binds these views and routes the back button to
 * onClickBack. It then calls onActivityCreate, the hook where subclasses add their content and set
 * titles once the fields are bound.
 */
package com.talmevan.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TemplateRootActivity extends RootActivity{

	protected LinearLayout mMainLayout;
	protected ImageView mBackView;
	protected ImageView mRightBtn;
	protected TextView mRighttv;
	protected TextView mTitletv;
	protected LinearLayout mDiyLayout;
	protected RelativeLayout mTitleLayout;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_header);
		mBackView=(ImageView)findViewById(R.id.btn_back);
		mBackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBack();
			}
		});
		mTitletv=(TextView)findViewById(R.id.tv_title);
		mTitletv.getPaint().setFakeBoldText(true);
		mRightBtn=(ImageView)findViewById(R.id.btn_right);
		mRighttv=(TextView)findViewById(R.id.btn_right_tv);
		mMainLayout=(LinearLayout)findViewById(R.id.mainlayout);
		mTitleLayout=(RelativeLayout)findViewById(R.id.title_layout);
		mDiyLayout=(LinearLayout)findViewById(R.id.title_diy_layout);
		// Runs last so the hook sees every header view already bound.
		onActivityCreate(savedInstanceState);
	}

	/**
	 * Override to intercept back presses; by default this closes the activity.
	 */
	public void onClickBack(){
		finish();
	}
	
	protected void onActivityCreate(Bundle savedInstanceState){
		
	}

	protected void setMainLayout(int layoutId){
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the layout's own root params are dropped and
		// setMainLayout(View) supplies fill-parent ones instead.
		View mainView=mInflater.inflate(layoutId, null);
		setMainLayout(mainView);
	}
	
	protected void setMainLayout(View layout){
		mMainLayout.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Replaces both the right-hand text and its click handler on each call.
	 */
	public void setRightTv(String text,View.OnClickListener listener){
		mRighttv.setText(text);
		mRighttv.setOnClickListener(listener);
	}
	
	public void setMiddleTitle(String title){
		mTitletv.setText(title);
	}
	
}
