/*
 * Downloads each URL in a list as a bitmap through Glide, writes it as a JPEG into a "demoimages"
 * folder under the public Pictures directory, and reports the collected absolute paths through the
 * callback on the UI thread. run blocks on each Glide request in turn, so it has to run on a
 * background thread. saveImageToGallery sets the shared currentFile field, and run then checks
 * that field to count a success. The context is cast to Activity for the UI-thread hop.
 */
package com.dorrador.health.util.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageDownloadRunnable implements Runnable{

	private List<String> url;
	private Context context;
	private ImageDownLoadCallBack callBack;
	private String TAG = getClass().getSimpleName();
	private int successCount = 0;
	private ArrayList<String> mFilePath;
	private File currentFile;
	public ImageDownloadRunnable(Context context, List<String> url, ImageDownLoadCallBack callBack) {
		this.url = url;
		this.callBack = callBack;
		this.context = context;
		mFilePath = new ArrayList<String>();
	}
	@Override
	public void run() {
		Bitmap bt = null;
		// A null or empty list returns without invoking the callback at all.
		if(url !=null && url.size() > 0) {

			for(String s : url) {
				bt = null;
				try {
					FutureTarget<Bitmap> bitmap = Glide.with(context).asBitmap().load(s).submit();
					// get blocks until Glide finishes loading; any exception is only logged, and
					// the loop moves on to the next URL.
					bt = bitmap.get();
					if(bt != null) {
						saveImageToGallery(context, bt);
					}
				} catch (Exception e) {
					Log.d(TAG, "run: " + e.getMessage());
				} finally {
					// A URL counts as saved only when a bitmap was decoded and the file written
					// for it exists on disk.
					if(bt != null && currentFile.exists()) {
						successCount++;
						mFilePath.add(currentFile.getAbsolutePath());
					}
				}
			}
			if(callBack != null) {
				((Activity)context).runOnUiThread(() -> {
					// One saved image is enough for onSuccess; onFail fires only when none were
					// saved.
					if(successCount > 0) {
						callBack.onSuccess(mFilePath);
					}else {
						callBack.onFail();
					}
				});
			}
		}
	}

	public void saveImageToGallery(Context context, Bitmap bmp) {

		File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "demoimages");
		if (!appDir.exists()) {
			appDir.mkdirs();
		}
		// The millisecond timestamp is the only thing that makes each file name distinct.
		String fileName = System.currentTimeMillis() + ".jpg";
		currentFile = new File(appDir, fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(currentFile);
			// Quality 100 is the highest JPEG quality and gives the largest file.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// let the media scanner pick up the saved file
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
	}

}
