// Stand-in for react-native-permissions, which needs the real bridge: no modules.
package com.joshblour.reactnativepermissions;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class ReactNativePermissionsPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The library's package returns its permissions module here.
        return Collections.emptyList();
    }
}
