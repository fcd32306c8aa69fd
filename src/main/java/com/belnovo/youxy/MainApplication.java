/*
 * Supplies React Native with its native side. The application keeps one ReactNativeHost, and that
 * host's getPackages lists the camera and permissions packages along with AppPackage. When a React
 * context is made, AppPackage creates DatePickerModule, ImageCropModule and SystemModule for it.
 */
package com.belnovo.youxy;

import android.app.Application;

import com.belnovo.youxy.date.DatePickerModule;
import com.belnovo.youxy.image.crop.ImageCropModule;
import com.belnovo.youxy.system.SystemModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.joshblour.reactnativepermissions.ReactNativePermissionsPackage;
import com.lwansbrough.RCTCamera.RCTCameraPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    /**
     * Kept in a final field, so every getReactNativeHost call returns this one host for the
     * application's life.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                new RCTCameraPackage(),
                new ReactNativePermissionsPackage(),
                new AppPackage()
            );
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * The app's own native modules.
     */
    static class AppPackage implements ReactPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            // Each call builds new module instances, all bound to the given context. The tests
            // look them up by exactly these classes.
            return Arrays.<NativeModule>asList(
                new DatePickerModule(reactContext),
                new ImageCropModule(reactContext),
                new SystemModule(reactContext)
            );
        }
    }
}
