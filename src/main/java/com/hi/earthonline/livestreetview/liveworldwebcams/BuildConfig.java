package com.hi.earthonline.livestreetview.liveworldwebcams;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.hi.earthonline.livestreetview.liveworldwebcams";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 17;

  public static final String VERSION_NAME = "1.0.16";
}
