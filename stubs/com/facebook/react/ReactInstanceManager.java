// Stand-in for React Native (README.md).
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final List<ReactPackage> mPackages;
    private final List<ReactInstanceEventListener> mListeners = new ArrayList<>();
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(List<ReactPackage> packages) {
        mPackages = packages;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        mListeners.add(listener);
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /** The first call makes the React context with the packages' modules and tells the listeners. */
    public void onHostResume(Activity activity) {
        if (mCurrentReactContext == null) {
            // Built synchronously on the first resume, unlike React Native, which creates the
            // context in the background.
            mCurrentReactContext = new ReactApplicationContext(activity.getApplicationContext());
            for (ReactPackage reactPackage : mPackages) {
                for (NativeModule module : reactPackage.createNativeModules(mCurrentReactContext)) {
                    mCurrentReactContext.addNativeModule(module);
                }
            }
            for (ReactInstanceEventListener listener : mListeners) {
                listener.onReactContextInitialized(mCurrentReactContext);
            }
        }
        mCurrentReactContext.onHostResume(activity);
    }
}
