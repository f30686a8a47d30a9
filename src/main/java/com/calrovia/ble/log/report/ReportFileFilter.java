/*
 * Accepts only files whose names LogFileUtils reports as report file names.
 */
package com.calrovia.ble.log.report;

import java.io.File;
import java.io.FileFilter;

class ReportFileFilter implements FileFilter{

	@Override
	public boolean accept(File pathname) {
		return LogFileUtils.isReportFileName(pathname.getName());
	}

}
