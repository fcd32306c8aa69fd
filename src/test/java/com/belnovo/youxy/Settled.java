/*
 * A test double passed to a module call as its Promise or its Callback. Each method only stores
 * its argument, so a later call overwrites an earlier one and any field never set stays null.
 */
package com.belnovo.youxy;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;

/** What a module hands back to JavaScript. */
class Settled implements Promise, Callback {
    Object value;
    String rejected;
    Object[] args;

    @Override
    public void resolve(Object value) {
        this.value = value;
    }

    @Override
    public void reject(String message) {
        rejected = message;
    }

    @Override
    public void invoke(Object... args) {
        this.args = args;
    }
}
