/*
 * Static wrappers over Android SharedPreferences that read, write, check and remove values in a
 * named file, opened in private mode. A null or empty file name falls back to DEFAULT_DATA through
 * checkName. Plain values are written with commit and report success. saveObject turns any object
 * into Java serialization bytes, encodes them as a Base64 string and writes that with apply.
 * readObject reverses these steps and returns null when the key is missing or decoding fails.
 */
package com.quaranor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Map;

public class PreferencesUtils {

	/**
	 * Same value as PreferencesConfig.PREFERENCE_NAME_DATA, so that name and a null or empty name
	 * open the same file.
	 */
	public static final String DEFAULT_DATA = "sp_data";

	/**
	 * @methods: 获取一个SharedPreferences
	 */
	public static SharedPreferences getSP(Context pContext, String pFileName) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE);
	}

	/**
	 * @methods: 保存String值
	 */
	public static boolean putString(Context pContext, String pFileName, String pKey, String pValue) {
		SharedPreferences mPaf;
		mPaf = pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE);
		// commit writes before returning and yields false if the write fails. The other put
		// methods behave the same way.
		return mPaf.edit().putString(pKey, pValue).commit();
	}

	/**
	 * @methods:获取保存的String值
	 */
	public static String getString(Context pContext, String pFileName, String key) {
		// Passes a null default, so a missing key gives null. checkName runs again in the
		// overload, which returns a non-empty name unchanged.
		return getString(pContext, checkName(pFileName), key, null);
	}

	/**
	 * 文件名称是空 使用默认的名称
	 * 
	 * @param pFileName
	 * @return
	 */
	private static String checkName(String pFileName) {
		// TextUtils.isEmpty is true for both null and "", so both of those open sp_data.
		return TextUtils.isEmpty(pFileName) ? DEFAULT_DATA : pFileName;
	}

	/**
	 * @methods:获取保存的String值
	 */
	public static String getString(Context pContext, String pFileName, String pKey, String pDefaultValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).getString(pKey, pDefaultValue);
	}

	/**
	 * @methods:保存int类型的值
	 */
	public static boolean putInt(Context pContext, String pFileName, String pKey, int pValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).edit().putInt(pKey, pValue)
				.commit();
	}

	/**
	 * @methods:获取保存的int值
	 */
	public static int getInt(Context pContext, String pFileName, String pKey) {
		// A stored -1 cannot be told apart from a missing key here, so use containKey when that
		// matters. getLong and getFloat use -1 the same way.
		return getInt(pContext, pFileName, pKey, -1);
	}

	/**
	 * @methods:获取保存的int值
	 */
	public static int getInt(Context pContext, String pFileName, String pKey, int pDefaultValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).getInt(pKey, pDefaultValue);
	}

	/**
	 * @methods:保存long类型的值
	 */
	public static boolean putLong(Context pContext, String pFileName, String pKey, long pValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).edit().putLong(pKey, pValue)
				.commit();
	}

	/**
	 * @methods:获取保存的long值
	 */
	public static long getLong(Context pContext, String pFileName, String pKey) {
		return getLong(pContext, pFileName, pKey, -1L);
	}

	/**
	 * @methods:获取保存的long值
	 */
	public static long getLong(Context pContext, String pFileName, String pKey, long pDefaultValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).getLong(pKey, pDefaultValue);
	}

	/**
	 * @methods:保存float类型的值
	 */
	public static boolean putFloat(Context pContext, String pFileName, String pKey, float pValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).edit().putFloat(pKey, pValue)
				.commit();
	}

	/**
	 * @methods:获取保存的float值
	 */
	public static float getFloat(Context pContext, String pFileName, String pKey) {
		return getFloat(pContext, pFileName, pKey, -1.0F);
	}

	/**
	 * @methods:获取保存的float值
	 */
	public static float getFloat(Context pContext, String pFileName, String pKey, float pDefaultValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).getFloat(pKey, pDefaultValue);
	}

	/**
	 * @methods:保存boolean类型的值
	 */
	public static boolean putBoolean(Context pContext, String pFileName, String pKey, boolean pValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).edit().putBoolean(pKey, pValue)
				.commit();
	}

	/**
	 * @methods:获取保存的boolean值
	 */
	public static boolean getBoolean(Context pContext, String pFileName, String pKey) {
		return getBoolean(pContext, pFileName, pKey, false);
	}

	/**
	 * @methods:获取保存的boolean值
	 */
	public static boolean getBoolean(Context pContext, String pFileName, String pKey, boolean pDefaultValue) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).getBoolean(pKey, pDefaultValue);
	}

	/**
	 * @methods:保存一个object对象
	 */
	public static void saveObject(Context pContext, String pFileName, String pKey, Object pObject) {
		SharedPreferences prefs = pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(baos);
			// Throws NotSerializableException, an IOException, when the object or anything it
			// references is not Serializable. The catch below logs it, and nothing is stored.
			oos.writeObject(pObject);
			String oAuth_Base64 = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(pKey, oAuth_Base64);
			// apply returns at once and writes in the background, so there is no success result to
			// return. A read through the same SharedPreferences right after still sees the new
			// value in memory.
			editor.apply();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @methods:读取一个object
	 * @return Object
	 */
	public static Object readObject(Context pContext, String pFileName, String pKey) {
		SharedPreferences prefs = pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE);
		Object object = null;
		// The default "" makes a missing key and an empty stored string both return null through
		// the check below.
		String objectStr = prefs.getString(pKey, "");
		if (TextUtils.isEmpty(objectStr)) {
			return null;
		}
		try {
			// Flag 0 is Base64.DEFAULT, the flag saveObject uses. Base64 text is ASCII, so
			// getBytes gives the same bytes in any default charset.
			byte[] data = Base64.decode(objectStr.getBytes(), 0);
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			ObjectInputStream ois = new ObjectInputStream(bais);
			try {
				// Fails with ClassNotFoundException when the stored class cannot be loaded, and
				// object stays null.
				object = ois.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns null on any failure, and the caller must cast the result to the type that was
		// saved.
		return object;
	}

	/**
	 * @methods:检查一个key值,存在返回true，不存在返回false
	 */
	public static boolean containKey(Context pContext, String pFileName, String pKey) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).contains(pKey);
	}

	/**
	 * @methods:删除一个key
	 */
	public static boolean remove(Context pContext, String pFileName, String pKey) {
		// Removes only this key. clear below empties every key in the file.
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).edit().remove(pKey).commit();
	}

	/**
	 * @methods:清除数据
	 */
	public static boolean clear(Context pContext, String pFileName) {
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).edit().clear().commit();
	}

	/**
	 * @methods:获取全部数据
	 */
	public static Map<String, ?> getAll(Context pContext, String pFileName) {
		// Values come back as the types they were stored with, and objects from saveObject appear
		// as their Base64 strings.
		return pContext.getSharedPreferences(checkName(pFileName), Context.MODE_PRIVATE).getAll();
	}
}
