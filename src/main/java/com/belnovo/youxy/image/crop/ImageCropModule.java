/*
 * Lets JavaScript crop an image by launching a crop activity and settling a promise with the
 * result. crop builds an output file in the cache directory, starts the activity for result and
 * keeps the promise in a field. onActivityResult reaches this module because the constructor
 * registers it as an activity event listener; it then resolves the promise with the output URI or
 * rejects it.
 */
package com.belnovo.youxy.image.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;

public class ImageCropModule extends ReactContextBaseJavaModule
        implements ActivityEventListener {

    private static final String REACT_CLASS = "ImageCrop";

    /**
     * Only results carrying this request code are handled, and all others pass through untouched.
     */
    private static final int REQUEST_CODE_CROP_PICTURE = 0;

    /**
     * Holds one pending request, so calling crop again before a result comes back replaces it.
     */
    private Promise mPromise;


	public ImageCropModule(ReactApplicationContext reactApplicationContext) {
		super(reactApplicationContext);
		reactApplicationContext.addActivityEventListener(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public String getName() {
		return REACT_CLASS;
	}

	@ReactMethod
	public void crop(String imagePath, Promise promise) {
		mPromise = promise;

		// Builds a cache file name from the timestamp, "_cropped" and the source extension. For
		// example, "/a/b.jpg" at 123 ms becomes "123_cropped.jpg"; a path with no dot adds none.
		Uri dest = Uri.fromFile(new File(getCurrentActivity().getCacheDir(), System.currentTimeMillis() + "_cropped" + (imagePath.contains(".") ? imagePath.substring(imagePath.lastIndexOf(".")) : "")));
		CropIntentQM intent = new CropIntentQM();
		intent.setImagePath(Uri.parse(imagePath));
		intent.setOutputPath(dest);

		getCurrentActivity().startActivityForResult(intent.getIntent(getCurrentActivity()), REQUEST_CODE_CROP_PICTURE);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_CROP_PICTURE) {
			if (resultCode == Activity.RESULT_OK) {
				Bundle extras = data.getExtras();
				// The cropped image's location comes back in the "output" extra, and its string
				// form resolves the promise.
				Uri croppedUri = extras.getParcelable("output");

				mPromise.resolve(croppedUri.toString());
			} else if (resultCode == Activity.RESULT_CANCELED) {
				mPromise.reject("cancel");
			} else {
				// Result codes other than OK and CANCELED reject with the code string "404".
				mPromise.reject(String.valueOf(404));
			}
		}
	}
  
}
