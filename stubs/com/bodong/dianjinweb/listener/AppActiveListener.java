package com.bodong.dianjinweb.listener;

/** Stand-in for the DianJin SDK's activation callback, as the app implements it. */
public interface AppActiveListener {

	void onSuccess(long reward);

	void onError(int errCode, String msg);
}
