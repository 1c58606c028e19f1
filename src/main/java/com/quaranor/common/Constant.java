package com.quaranor.common;

/**
 * Codes for the kinds of scan result; 1 to 10 are content kinds, and 100 and up are sources inside
 * the app.
 */
public class Constant {
    /**
     * url
     */
    public static final int SCAN_URL = 1;

    /**
     * email
     */
    public static final int SCAN_EMAIL = 2;

    /**
     * SMSMMS
     */
    public static final int SCAN_SMS = 3;

    /**
     * telephone number
     */
    public static final int SCAN_PHONE_NUMBER = 4;

    /**
     * Geographic coordinates
     */
    public static final int SCAN_GEO_LOCATION = 5;

    /**
     * contact information
     */
    public static final int SCAN_CONTACT = 6;

    /**
     * calendar event
     */
    public static final int SCAN_CALENDAR_EVENT = 7;

    /**
     * wifi info
     */
    public static final int SCAN_WIFI = 8;

    /**
     * bar code
     */
    public static final int SCAN_BAR_CODE = 9;

    /**
     * common text
     */
    public static final int SCAN_PLAIN_TEXT = 10;

    /**
     * copy board
     */
    public static final int SCAN_COPY_BOARD = 100;

    /**
     * my qr code
     */
    public static final int SCAN_MY_QR = 101;

}
