/*
 * Defines two int status codes: -1 for recycle and 1 for normal.
 */
package com.belderix.library.util.appstatus;

public class AppStatus {

    public final static int STATUS_RECYCLE = -1;

    public final static int STATUS_NORMAL = 1;
}
