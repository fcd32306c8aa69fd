// Stand-in for React Native (README.md).
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
