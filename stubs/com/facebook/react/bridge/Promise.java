// Stand-in for React Native (README.md).
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    /**
     * Only one of React Native's reject forms.
     */
    void reject(String message);
}
