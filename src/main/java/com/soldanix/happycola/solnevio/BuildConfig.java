package com.soldanix.happycola.solnevio;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
