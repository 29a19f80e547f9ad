/*
 * Displays one remote page in a WebView, using the page id and title that show() places in the
 * launching intent's extras. onActivityCreate reads the extras first, then configures and loads
 * the WebView, then wires the back button and title, so both values are set before use. Links
 * tapped inside the page are swallowed and never followed.
 */
package com.talmevan.daren;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talmevan.common.TemplateRootActivity;
import com.talmevan.common.util.IntentUtil;
import com.talmevan.common.util.WebViewUtil;
import com.talmevan.qsmy.R;

public class MainActivity extends TemplateRootActivity {

	private WebView mWebView;
	private String htmlFile;
	private String mName;

	/**
	 * The keys "html" and "name" must match the ones initData reads.
	 */
	public static void show(Context context, String html, String name) {
		Bundle bundle = new Bundle();
		bundle.putString("html", html);
		bundle.putString("name", name);
		IntentUtil.redirect(context, MainActivity.class, false, bundle);
	}

	@Override
	protected void onActivityCreate(Bundle savedInstanceState) {
		super.onActivityCreate(savedInstanceState);
		
		setMainLayout(R.layout.activity_main);

		initData();
		
		mWebView = (WebView) findViewById(R.id.webview);
		webViewSetting();
		
		initViewData();
	}
	
	private void initData() {
		Bundle bundle = this.getIntent().getExtras();
		// Without extras both fields stay null, and string concatenation then builds the URL with
		// the text "null" at its end.
		if (bundle != null) {
			htmlFile = bundle.getString("html");
			mName = bundle.getString("name");
		}
	}
	
	private void initViewData () {
		// mBackView and mTitletv are not declared here and come from the superclass.
		mBackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitletv.setText(mName);
	}

	private void webViewSetting() {
		// 清空Cookies
		WebViewUtil.clearCookie(this);

		WebSettings webSettings = mWebView.getSettings();
		// 保存表单数据
		webSettings.setSaveFormData(true);
		// 保存输入过的密码
		webSettings.setSavePassword(true);
		// 设置启动缩放支持
		webSettings.setSupportZoom(true);
		// 显示放大缩小 controler
		webSettings.setBuiltInZoomControls(true);
		// 不使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 启用JavaScript
		webSettings.setJavaScriptEnabled(true);
		
		// The page id is appended to the base path, e.g. "285400" yields the base path followed by
		// 285400; loading starts before the client below is attached.
		mWebView.loadUrl("http://m.ptbus.com/mlbbsyb/" + htmlFile);

		// 拦截页面内的所有链接跳转
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning true reports the URL as handled, so the WebView does not navigate to
				// it.
				return true;
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the WebView when the screen is destroyed.
		mWebView.destroy();
	}
}
