package com.talmevan.daren;

import com.talmevan.common.CommonApplication;

/** The app's Application, named in the manifest, so that CommonApplication.getApplication() is set. */
public class DarenApplication extends CommonApplication {
}
