/*
 * Declares two native methods; loadLib must load the openshare library before calling either.
 */
package com.prisazo.core.utils;

import java.io.Serializable;

public class CoreManager implements Serializable {
  public static native String generateEncryptedString();
  public static native void checkInit();

  public static void loadLib() {
    System.loadLibrary("openshare");
  }
}
