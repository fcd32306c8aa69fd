/*
 * Starts MainActivity under Robolectric, either as a launcher would or from a deep link, and
 * returns it once it is set up. The other tests use start, and running the start test prints the
 * whole log for the link given in the "link" system property, if any.
 */
package com.belnovo.youxy;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start (README.md): it prints the log of MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static MainActivity start(String link) {
        // A null link gives the launcher intent, which carries no data. Any other string is parsed
        // as the data of a VIEW intent.
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup runs the activity through create and resume. The React context exists by the time
        // this returns, because the stub ReactActivity makes it in onCreate.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void start() {
        // Prints every log line to standard output as it is logged.
        ShadowLog.stream = System.out;
        start(System.getProperty("link"));
    }
}
