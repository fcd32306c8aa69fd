/*
 * onCreate reads the output Uri and decodes the input into mBitmap. The two click handlers then
 * share that bitmap: onClickCrop replaces it with its centred square, and onClickSave writes
 * whatever it holds at that point, cropped or not, and finishes.
 */
package com.seltevel.imagecropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the image at the intent's data to its largest centred square and saves it to the "output"
 * Uri; an image that can't be read or saved ends with RESULT_FIRST_USER.
 */
public class CropImageActivity extends Activity {
    private Bitmap mBitmap;
    private Uri mOutput;
    private ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropimage);
        mOutput = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the data Uri's path is read, so the data must be a file path. A null decode covers
        // both a missing file and bytes that are no image.
        mBitmap = BitmapFactory.decodeFile(getIntent().getData().getPath());
        if (mBitmap == null) {
            setResult(RESULT_FIRST_USER);
            finish();
            return;
        }
        mImageView = findViewById(android.R.id.icon);
        mImageView.setImageBitmap(mBitmap);
    }

    public void onClickCrop(View view) {
        // For a 300x160 bitmap, side is 160, the x offset is (300-160)/2 = 70 and the y offset is
        // 0, so columns 70 to 229 are kept. An odd difference rounds the offset down.
        int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        mBitmap = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
        mImageView.setImageBitmap(mBitmap);
    }

    public void onClickSave(View view) {
        String path = mOutput.getPath();
        // The extension check ignores case: ".png" gives PNG and anything else gives JPEG. The
        // quality of 90 matters only for JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(path)) {
            boolean saved = mBitmap.compress(format, 90, out);
            // On success the output Uri comes back under the same extra, and a false from compress
            // fails like an IOException. If closing the stream throws, the catch replaces this
            // result with RESULT_FIRST_USER.
            setResult(saved ? RESULT_OK : RESULT_FIRST_USER, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, mOutput));
        } catch (IOException e) {
            setResult(RESULT_FIRST_USER);
        }
        // Runs on every path through the try, so the caller always gets a result.
        finish();
    }
}
