/*
 * Sorts log files newest first by the time LogFileUtils parses from each name, breaking ties by
 * the parsed index, highest first.
 */
package com.calrovia.ble.log.report;

import java.io.File;
import java.util.Comparator;

class LogFileComparator implements Comparator{

	@Override
	public int compare(Object lhs, Object rhs) {
		 File file1=(File)lhs;
		 File file2=(File)rhs;
		 return compareFiles(file1, file2);
	}
	 /**
     * 比较文件名称,按照时间及序号降序排序
     *
     * @param left 文件1
     * @param right 文件2
     */
     public int compareFiles(File left, File right) {

         // Returning 1 when the left file is older places it after the right one. For example,
         // times 100 and 200 return 1, so the 200 file comes first. Equal time and equal index
         // return 0.
         long leftFileTime = LogFileUtils.getFileTime(left.getName());
         long rightFileTime = LogFileUtils.getFileTime(right.getName());
         if (leftFileTime < rightFileTime) {
             return 1;
         } else if (leftFileTime > rightFileTime) {
             return -1;
         } else {
             int leftMaxNum=LogFileUtils.getFileIndex(left.getName());
             int rightMaxNum=LogFileUtils.getFileIndex(right.getName());
             if (leftMaxNum < rightMaxNum) {
                 return 1;
             } else if (leftMaxNum > rightMaxNum) {
                 return -1;
             } else {
                 return 0;
             }
         }


     }

}
