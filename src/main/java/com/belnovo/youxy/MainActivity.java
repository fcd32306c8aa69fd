/*
 * Hosts the React Native app and turns incoming VIEW links into JavaScript device events. A
 * listener registered with the React instance manager reads the activity's current intent once a
 * React context exists, then emits a goodsInfoId, thirdId or promotion event built from the link's
 * query parameters; onCreate also calls it directly when a context already exists. onNewIntent
 * stores each new intent with setIntent and emits the same events at once, handing promotion links
 * back to that listener so both paths build the same payload. The context used for emitting sits
 * in a field that both paths share.
 */
package com.belnovo.youxy;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.joshblour.reactnativepermissions.ReactNativePermissionsPackage;
import com.lwansbrough.RCTCamera.RCTCameraPackage;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends ReactActivity  implements DefaultHardwareBackBtnHandler {

    /**
     * Context used to reach the JavaScript event emitter; the listener fills it only while it is
     * null, and onNewIntent refreshes it on every call.
     */
    private ReactContext reactContext;
    /**
     * Kept so that onCreate and onNewIntent can run the same link-handling code directly, not only
     * through the instance manager.
     */
    private ReactInstanceManager.ReactInstanceEventListener linkListener;

    @Override
    protected String getMainComponentName() {
        // Must match the component name registered on the JavaScript side with AppRegistry, or the
        // root view has nothing to load.
        return "KstoreApp";
    }

    /**
     * A list of packages used by the app. If the app uses additional views
     * or modules besides the default ones, add more packages here.
     */
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(
            new RCTCameraPackage(),
            new ReactNativePermissionsPackage()
        );
    }

    /**
     * Each call overwrites the resources' configuration with a default one before returning them,
     * so values such as font scale are reset to their defaults instead of following the device
     * settings.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so that a context created during the base class's
        // start-up still reaches this listener.
        getReactNativeHost().getReactInstanceManager().addReactInstanceEventListener(linkListener = new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                // Reads whatever intent the activity holds at the time of the call, and
                // onNewIntent replaces that intent with setIntent.
                Intent intent = getIntent();
                String action = intent.getAction();
                if(reactContext == null){
                    reactContext =  getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
                }
                if(Intent.ACTION_VIEW.equals(action)){
                    Uri uri = intent.getData();
                    if (uri != null) {
                        WritableMap params = Arguments.createMap();
                        // Only one event is sent per link, checked in the order goodsInfoId,
                        // thirdId, fromPage; for example, ?goodsInfoId=5&thirdId=7 emits only
                        // goodsInfoId with {goodsInfoId: "5"}.
                        if (uri.getQueryParameter("goodsInfoId")!=null) {
                            String goodsInfoId = uri.getQueryParameter("goodsInfoId");

                            params.putString("goodsInfoId",goodsInfoId);
                            Log.d("货品Id1",goodsInfoId);
                            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("goodsInfoId", params);

                        } else if (uri.getQueryParameter("thirdId")!=null){
                            String thirdId = uri.getQueryParameter("thirdId");
                            params.putString("thirdId",thirdId);
                            Log.d("店铺Id1",thirdId);
                            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("thirdId", params);
                        }  else if (uri.getQueryParameter("fromPage")!=null){
                            String fromPage = uri.getQueryParameter("fromPage");
                            // promoteId is read for every fromPage value, whether or not the link
                            // carries it.
                            String promoteId = uri.getQueryParameter("promoteId");
                            params.putString("fromPage", fromPage);
                            params.putString("promoteId",promoteId);
                            if("main".equals(fromPage)){
                                // the main page needs only fromPage and promoteId
                            } else if("goodsList".equals(fromPage)){
                                String keywords = uri.getQueryParameter("keywords");
                                String cateId = uri.getQueryParameter("cateId");
                                params.putString("keywords",keywords);
                                params.putString("cateId",cateId);

                            }else if("goodsDetail".equals(fromPage)){
                                String goodsId = uri.getQueryParameter("goodsId");
                                params.putString("goodsId",goodsId);
                            }
                            // A fromPage other than the three named values still emits promotion,
                            // carrying just fromPage and promoteId.
                            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("promotion", params);
                        }
                    }
                }
            }
        });
        ReactContext context = getReactInstanceManager().getCurrentReactContext();
        // When the activity is being recreated from saved state, the stored launch link is not
        // sent again here.
        if (context != null && savedInstanceState == null) {
            // The listener isn't told of a context already made.
            linkListener.onReactContextInitialized(context);
        }

        super.onCreate(savedInstanceState);
        // 初始化 JPush
        JPushInterface.setDebugMode(false);
        // JPush is set up after super.onCreate, with its debug logging turned off.
        JPushInterface.init(this);
    }
    @Override
        public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before any listener call, since the listener reads getIntent()
        // rather than the intent passed in here.
        setIntent(intent);
        String action = intent.getAction();
        // Refreshed on every new intent, replacing any context the listener cached earlier.
        reactContext = getReactInstanceManager().getCurrentReactContext();
        if(reactContext != null && Intent.ACTION_VIEW.equals(action)){
            Uri uri = intent.getData();
            if (uri != null) {
                WritableMap params = Arguments.createMap();
                // Same precedence as the launch path. Before the context is made, its listener
                // sends this link.
                if (uri.getQueryParameter("goodsInfoId")!=null) {
                    String goodsInfoId = uri.getQueryParameter("goodsInfoId");

                    params.putString("goodsInfoId",goodsInfoId);
                    Log.d("货品Id1",goodsInfoId);
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("goodsInfoId", params);
                } else if (uri.getQueryParameter("thirdId")!=null){
                            String thirdId = uri.getQueryParameter("thirdId");
                            params.putString("thirdId",thirdId);
                            Log.d("店铺Id1",thirdId);
                            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("thirdId", params);
                          } else if (uri.getQueryParameter("fromPage")!=null){
                            // Promotion links are passed to the listener, which re-reads the
                            // intent set above and rebuilds the payload, so both paths emit the
                            // same promotion events.
                            linkListener.onReactContextInitialized(reactContext);
                          }
            }
        }
    }

}
