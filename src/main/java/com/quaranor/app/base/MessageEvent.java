/*
 * Plain message object with two int codes and an optional payload, used for passing events. The
 * constants fall into groups: 1 to 4 for switches, 100 for a scan result, 1000 to 1010 for
 * OPEN_CREATE_ items, and 1020 to 1023 for other screens. Nothing in the class ties a constant to
 * the type or what field.
 */
package com.quaranor.app.base;

public class MessageEvent {
    public static final int SWITCH_THEME = 1;
    public static final int SWITCH_USE_CLAP_HAND = 2;
    public static final int SWITCH_USE_WHISTLE = 3;
    public static final int SWITCH_STOP_SOUND_SERVICE = 4;

    public static final int OPEN_CREATE_COPY_BOARD = 1000;
    public static final int OPEN_CREATE_URL = 1001;
    public static final int OPEN_CREATE_PLAIN_TEXT = 1002;
    public static final int OPEN_CREATE_CONTACT = 1003;
    public static final int OPEN_CREATE_EMAIL = 1004;
    public static final int OPEN_CREATE_SMS = 1005;
    public static final int OPEN_CREATE_GEO_LOCATION = 1006;
    public static final int OPEN_CREATE_PHONE_NUMBER = 1007;
    public static final int OPEN_CREATE_CALENDAR_EVENT = 1008;
    public static final int OPEN_CREATE_WIFI = 1009;
    public static final int OPEN_CREATE_MY_QR = 1010;

    public static final int OPEN_SET = 1020;
    public static final int OPEN_COLLECT = 1021;
    public static final int OPEN_CREATE = 1022;
    public static final int OPEN_HIS = 1023;

    public static final int     SHOW_SCAN_RESULT              = 100;

    private int what;
    private int type;
    private Object data;

    public MessageEvent() {
        // Every shorter constructor delegates to the three-argument one and fills the missing
        // values with 0 and null. For example, new MessageEvent(5) gives type 5, what 0 and data
        // null.
        this(0, 0, null);
    }

    public MessageEvent(int type) {
        this(type, 0, null);
    }

    public MessageEvent(int type, int what) {
        this(type, what, null);
    }

    /**
     * The arguments come as type then what, the reverse of the field order, so MessageEvent(1, 2)
     * sets type 1 and what 2.
     */
    public MessageEvent(int type, int what, Object data) {
        setType(type);
        setWhat(what);
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public int getType() {
        return type;
    }

    public int getWhat() {
        return what;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

}
