/*
 * Pairs an array of log files with the current file, storing both as given.
 */
package com.calrovia.ble.log.report;

import java.io.File;

/**
 * 
 * 日志文件封装信息
 */
public class LogFileSet {

	public LogFileSet(File[] files,File curFile)
	{
		this.files=files;
		this.file=curFile;
	}
	public File[] files;
	public File file;
}
