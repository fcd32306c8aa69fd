// Stand-in for react-native-camera, which needs the real bridge and a camera: no modules.
package com.lwansbrough.RCTCamera;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class RCTCameraPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The library's package returns its camera module here.
        return Collections.emptyList();
    }
}
