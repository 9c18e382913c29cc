/*
 * Exposes a single custom permission name as a string constant.
 */
package com.pelsavia.beiduoduob;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.pelsavia.beiduoduob.permission.JPUSH_MESSAGE";
    }
}
