/*
 * Compile-time constants for this package: a false flag, the package name twice (one deprecated),
 * "release", an empty string, an int and a dotted number string.
 */
package com.huawei.secure.android.common.encrypt;

public final class a {
    public static final boolean a = false;
    public static final String b = "com.huawei.secure.android.common.encrypt";
    @Deprecated
    public static final String c = "com.huawei.secure.android.common.encrypt";
    public static final String d = "release";
    public static final String e = "";
    public static final int f = 10200309;
    public static final String g = "1.2.0.309";
}
