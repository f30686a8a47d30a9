/*
 * Accepts files whose names LogFileUtils recognises as archives, or whose names begin with
 * "LSBLE-".
 */
package com.calrovia.ble.log.report;

import java.io.File;
import java.io.FileFilter;

class BleLogFileFilter implements FileFilter{

	@Override
	public boolean accept(File pathname) {
		boolean result=LogFileUtils.isArchiveName(pathname.getName());
		if (result==false) {
			result=pathname.getName().indexOf("LSBLE-")==0;
		}
		return result;
	}

}
