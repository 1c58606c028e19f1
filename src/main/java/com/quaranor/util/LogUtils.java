/*
 * Helpers that turn lists and arrays into one text line and log it through the DEBUG logger. When
 * the input is null or empty, they log an error line on DEBUG instead. The three loggers are built
 * once when the class loads, and PUSH takes its second argument from a private constant.
 */
package com.quaranor.util;

import android.content.Context;

import com.quaranor.app.log.ILog;
import com.quaranor.app.log.JLogger;

import java.util.Arrays;
import java.util.List;

public class LogUtils {

	/**
	 * http 的请求和响应信息
	 */
	public static final boolean CAN_PRINT_HTTP_REQ_RESP = false;

	/**
	 * 是否打印 推送 的内容
	 */
	private static final boolean CAN_PRINT_PUSH_RECEIVER = false;

	/**
	 * ERROR错误日志
	 */
	public static final ILog ERROR = JLogger.create("ERROR", false, false);
	
	/**
	 * DEBUG日志
	 */
	public static final ILog DEBUG = JLogger.create("DEBUG", false, false);
	
	/**
	 * PUSH日志
	 */
	public static final ILog PUSH = JLogger.create("PUSH", CAN_PRINT_PUSH_RECEIVER, false);

	/**
	 * Builds one line by appending each element's toString. For tag "x" and items [1, 2], it logs
	 * "print() >>x>>{1,2}<<".
	 */
	public static <T> void printList(final String tag, final List<T> items) {
		final int length;
		// length is assigned only inside the condition, after the null check, so the else branch
		// can use it without calling size again.
		if (null == items || (length = items.size()) == 0) {
			printNull();
		} else {
		final StringBuilder result = new StringBuilder("print() >>"); 
			result.append(tag);
			for (int i = 0; i < length; i++) {
				if (i == 0) {
					result.append(">>{");
				}
				result.append(items.get(i));
				if (i == (length - 1)) {
					result.append("}<<");
				} else {
					result.append(",");
				}
			}
			
			DEBUG.i(result.toString());
		}
	}

	public static <T> void printArray(final T[] items) {
		if (null == items || items.length == 0) {
			printNull();
		} else {
			// Passing -1 makes the printed index 0, because printItem prints i + 1. For {"a","b"}
			// the line is "print() >>0>>[a, b]<<".
			printItem(-1, Arrays.toString(items));
		}
	}

	public static void printIntArray(final int[] items) {
		if (null == items || items.length == 0) {
			printNull();
		} else {
			printItem(-1, Arrays.toString(items));
		}
	}

	public static void printFloatArray(final float[] items) {
		if (null == items || items.length == 0) {
			printNull();
		} else {
			printItem(-1, Arrays.toString(items));
		}
	}

	public static void printDoubleArray(final double[] items) {
		if (null == items || items.length == 0) {
			printNull();
		} else {
			printItem(-1, Arrays.toString(items));
		}
	}

	public static void printLongArray(final long[] items) {
		if (null == items || items.length == 0) {
			printNull();
		} else {
			printItem(-1, Arrays.toString(items));
		}
	}

	private static void printNull() {
		DEBUG.e("print() items is null or length=0");
	}

	private static <T> void printItem(final int i, final T item) {
		printItem("", i, item);
	}

	private static <T> void printItem(final String tag, final int i,
			final T item) {
		// Every array method ends here, so all their output goes through DEBUG.i with the same
		// "print() ...>>...<<" framing.
		DEBUG.i("print() " + tag + ">>" + (i + 1) + ">>" + item + "<<");
	}

	public static void write(Context context, String msg) {
	}

}
