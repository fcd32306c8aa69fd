// Stand-in for Xiaoneng, served by no registry here: logs each call.
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.util.Log;

public class Ntalker {
    private static final Ntalker BASE_INSTANCE = new Ntalker();

    public static Ntalker getBaseInstance() {
        return BASE_INSTANCE;
    }

    public void initSDK(Context context, String siteId, String sdkKey) {
        Log.i("Ntalker", "initSDK " + siteId + " " + sdkKey);
    }
}
