// Stand-in for React Native (README.md).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
