package com.talmevan.common.util;

import java.io.File;

public class FileUtil {

	/**
	 * Makes the folder that holds the given file path, with its parents, and returns it.
	 */
	public static File parentFolder(String path) {
		File folder = new File(path).getParentFile();
		if (folder != null && !folder.exists()) {
			folder.mkdirs();
		}
		return folder;
	}
}
