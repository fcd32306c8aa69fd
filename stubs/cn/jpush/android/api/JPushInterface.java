// Stand-in for JPush, served by no registry here: logs each call.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static void setDebugMode(boolean debugMode) {
        Log.i("JPush", "setDebugMode " + debugMode);
    }

    public static void init(Context context) {
        // The JPush SDK would start its push service here.
        Log.i("JPush", "init " + context.getPackageName());
    }
}
