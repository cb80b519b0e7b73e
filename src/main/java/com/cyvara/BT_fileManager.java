package com.cyvara;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BT_fileManager {

	/**
	 * Writes theText to fileName in the application's cache dir, replacing any earlier file.
	 */
	public void saveTextFileToCache(String theText, String fileName) throws IOException {
		File cacheFile = new File(cyvara_appDelegate.getApplication().getCacheDir(), fileName);
		Files.write(cacheFile.toPath(), theText.getBytes(StandardCharsets.UTF_8));
		BT_debugger.showIt("BT_fileManager saveTextFileToCache = " + cacheFile);
	}//end saveTextFileToCache --------------------------------------------------

}//end class BT_fileManager ----------------------------------------------------------
