/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.soldanix.happycola.solnevio;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.soldanix.happycola.solnevio.permission.JPUSH_MESSAGE";
    }
}
