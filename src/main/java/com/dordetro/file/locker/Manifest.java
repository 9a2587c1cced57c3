package com.dordetro.file.locker;

/**
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
public final class Manifest {
    public static final class permission {
	    public static final String C2D_MESSAGE = "com.dordetro.file.locker.permission.C2D_MESSAGE";
	}
}
