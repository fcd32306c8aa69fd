/*
 * Collects the image and output Uris and turns them into the Intent that starts
 * CropImageActivityQM. Set both before getIntent, which reads the fields as they are at that
 * moment; a Uri never set goes in as null.
 */
package com.belnovo.youxy.image.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The intent for CropImageActivityQM: the image as its data, the output Uri in "output".
 */
public class CropIntentQM {
	private Uri mImagePath;
	private Uri mOutputPath;

	public void setImagePath(Uri imagePath) {
		mImagePath = imagePath;
	}

	public void setOutputPath(Uri outputPath) {
		mOutputPath = outputPath;
	}

	public Intent getIntent(Context context) {
		return new Intent(context, CropImageActivityQM.class)
				.setData(mImagePath)
				.putExtra(MediaStore.EXTRA_OUTPUT, mOutputPath);
	}
}
