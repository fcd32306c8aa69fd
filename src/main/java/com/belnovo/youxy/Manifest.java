/*
 * Holds the JPush message permission name as a string constant.
 */
package com.belnovo.youxy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.belnovo.youxy.permission.JPUSH_MESSAGE";
  }
}
