/*
 * Shared string keys for Intent extras and Bundles, each valued as the lowercase form of its name.
 * ProtocolActivity writes KEY_TITLE, KEY_ARG and KEY_WHAT, then reads the last two back, so sender
 * and receiver must use the same constant.
 */
package com.quaranor.app.base;

public interface KeyManager {
    String KEY_TITLE = "title";
    String KEY_SUBTITLE = "subtitle";
    String KEY_ARG = "arg";
    String KEY_ARG2 = "arg2";
    String KEY_FROM = "from";
    String KEY_OBJECT = "object";
    String KEY_TYPE = "type";
    String KEY_ACTION = "action";
    String KEY_WHAT = "what";
    String KEY_URL = "url";
    String KEY_TO = "to";
    String KEY_MSG_TYPE = "msg_type";
    String KEY_ARG3 = "arg3";
    String KEY_ARG1 = "arg1";
    String KEY_ARG4 = "arg4";
    String KEY_ARG5 = "arg5";
    String KEY_ARG6 = "arg6";
    String KEY_ARG7 = "arg7";
    String KEY_HASH_CODE = "hash_code";
    String KEY_METHOD_TYPE = "method_type";
}
