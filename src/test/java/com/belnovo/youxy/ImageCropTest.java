/*
 * Runs the crop flow from end to end. crop calls ImageCropModule.crop and builds the
 * CropImageActivityQM that the module started, from the recorded intent. It then leaves that
 * screen by button or by back and feeds the screen's result back to MainActivity, which settles
 * the promise. The test images are drawn with java.awt, so the saved crop can be checked by the
 * colour of its pixels.
 */
package com.belnovo.youxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.belnovo.youxy.image.crop.CropImageActivityQM;
import com.belnovo.youxy.image.crop.ImageCropModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageCropTest {
    /**
     * A field initialiser, so each test starts its own MainActivity. That start also creates the
     * React context that the module lookup in crop needs.
     */
    private final MainActivity main = Launch.start(null);

    /** Crops through the module, leaving the crop screen by its button or by back. */
    private Settled crop(File image, boolean pressButton) {
        Settled settled = new Settled();
        AppTest.module(ImageCropModule.class).crop(image.getPath(), settled);
        // The module must have started the crop screen for a result from MainActivity. If it
        // started nothing, this is null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        CropImageActivityQM crop = Robolectric.buildActivity(CropImageActivityQM.class, started.intent).setup().get();
        // A screen that already finished in onCreate, as with an unreadable image, is neither
        // clicked nor backed out of.
        if (!crop.isFinishing()) {
            if (pressButton) {
                crop.findViewById(android.R.id.button1).performClick();
            } else {
                crop.onBackPressed();
            }
        }
        // The stub ReactActivity passes this result on to the React context's activity listeners,
        // which is how the module gets it and settles the promise.
        shadowOf(main).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return settled;
    }

    /** Red, with a green square in the middle that is to be kept. */
    private static File image(int width, int height, String format) throws Exception {
        // For 300x160, the green square is 160 wide and starts at x 70. For 120x160, it is 120
        // high and starts at y 20. Everything around it stays red.
        int side = Math.min(width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.RED);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(Color.GREEN);
        graphics.fillRect((width - side) / 2, (height - side) / 2, side, side);
        File file = File.createTempFile("image", "." + format);
        ImageIO.write(image, format, file);
        return file;
    }

    @Test
    public void cropResolvesWithTheCentredSquareInTheCache() throws Exception {
        for (String format : new String[] {"jpg", "png"}) {
            // wide, then tall
            int width = format.equals("jpg") ? 300 : 120;
            String cropped = (String) crop(image(width, 160, format), true).value;
            assertTrue(cropped, cropped.matches(Uri.fromFile(main.getCacheDir()) + "/\\d+_cropped\\." + format));
            BufferedImage saved = ImageIO.read(new File(Uri.parse(cropped).getPath()));
            int side = Math.min(width, 160);
            assertEquals(side, saved.getWidth());
            assertEquals(side, saved.getHeight());
            // Both opposite corners must be green, since any red left by an off-centre crop would
            // show at one of them. The loose thresholds allow for JPEG's lossy colours.
            for (int corner : new int[] {0, side - 1}) {
                Color color = new Color(saved.getRGB(corner, corner));
                assertTrue(color.toString(), color.getGreen() > 200 && color.getRed() < 60);
            }
        }
    }

    @Test
    public void backRejectsCancelAndAnUnreadableImage404() throws Exception {
        assertEquals("cancel", crop(image(10, 10, "png"), false).rejected);
        // As on a device, bytes that are no image decode to no bitmap. The path has no dot.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A temp file made with an empty suffix holds no bytes. It decodes to no bitmap, so crop
        // skips the click on the finished screen and the module rejects with "404".
        assertEquals("404", crop(File.createTempFile("image", ""), true).rejected);
    }
}
