package com.mirotro.htdzz;

public final class Manifest {

    /**
     * Both names are prefixed with the package name com.mirotro.htdzz.
     */
    public static final class permission {
        public static final String KW_SDK_BROADCAST="com.mirotro.htdzz.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN="com.mirotro.htdzz.openadsdk.permission.TT_PANGOLIN";
    }
}
