package com.belnevio.guko.supersayda;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
