/*
 * Holds the custom push-message permission name as a string constant.
 */
package com.belvinex.guanwang.jzcp;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.belvinex.permission.JPUSH_MESSAGE";
  }
}
