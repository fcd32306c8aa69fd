package com.belnovo.youxy.image.crop;

import android.view.View;

import com.seltevel.imagecropper.CropImageActivity;

/**
 * Adds a combined crop-and-save click handler to CropImageActivity.
 */
public class CropImageActivityQM extends CropImageActivity {
	public void onClickCropAndSave(View view)
	{
		// Crop runs before save, so the saved output is the cropped image.
		onClickCrop(view);
		onClickSave(view);
	} 
}
