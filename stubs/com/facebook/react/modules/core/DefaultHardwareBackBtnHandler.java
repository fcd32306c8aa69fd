// Stand-in for React Native (README.md).
package com.facebook.react.modules.core;

/**
 * Empty; React Native's declares invokeDefaultOnBackPressed.
 */
public interface DefaultHardwareBackBtnHandler {
}
