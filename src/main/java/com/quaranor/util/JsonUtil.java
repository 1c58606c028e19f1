package com.quaranor.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 工具类
 */
public class JsonUtil {

	/* 建立Gson对象 */
	private static final Gson gson = new Gson();

	public static String beanToJson(Object bean) {
		return gson.toJson(bean);
	}

	/**
	 * Builds the array text by joining each element's Gson output with commas, so a null element
	 * becomes "null" in place. Null or empty input gives "[]" rather than null.
	 */
	public static String bean2JsonArray(List<?> list) {
		if (null == list || list.size() == 0) {
			return "[]";
		} else {
			int len = list.size();
			final StringBuilder result = new StringBuilder();
			result.append("[");
			for (int i = 0; i < len; i++) {
				result.append(JsonUtil.beanToJson(list.get(i)));
				if (i != (len - 1)) {
					result.append(",");
				}
			}
			result.append("]");
			return result.toString();

		}
	}

	/**
	 * Gson returns null for a null or empty json string and throws on malformed input; nothing
	 * here catches that.
	 */
	public static <T> T jsonToBean(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	/**
	 * The caller must pass a List type, for example from a TypeToken, because the result is
	 * returned unchecked as List<T>.
	 */
	public static <T> List<T> jsonToBeanList(String json, Type type) {
		return gson.fromJson(json, type);
	}

	/**
	 * JSONArray 转对象列表，嵌套的数组会被展开
	 */
	public static <T> List<T> jsonToBeanList(JSONArray jArray, Class<T> cls) {
		if (null == jArray) {
			return new ArrayList<T>(0);
		}

		int length = jArray.length();
		List<T> resultList = new ArrayList<T>(length);

		for (int index = 0; index < length; index++) {
			Object opt = jArray.opt(index);
			// JSONArray.opt gives null only for an out-of-range index, so this skip keeps the loop
			// from adding null entries.
			if (null == opt) {
				continue;
			}

			if (opt instanceof JSONObject) {
				resultList.add(jsonToBean(((JSONObject) opt).toString(), cls));
			} else {
				Class<?> opt_cls = opt.getClass();
				// Only an exact class match is kept. A plain value whose class is not exactly cls,
				// such as an Integer when cls is Long, is dropped without notice.
				if (opt_cls == cls) {
					resultList.add((T) opt);
				} else if (opt instanceof JSONArray) {
					// A nested array is flattened into this list recursively, so [[a],[b]] yields
					// the same list as [a,b].
					List<T> child = jsonToBeanList((JSONArray) opt, cls);
					if (!child.isEmpty()) {
						resultList.addAll(child);
					}
				}
			}
		}

		return resultList;
	}

	/**
	 * 
	 * Json转map
	 * 
	 * @param json
	 * @param cls
	 * @return
	 * 
	 范例:
	 ｛"dsdfsdfsdf":{  
	        "no":"22-333", 
	        "dwbm":"454533", 
	        "dwmc":"上海有限公司", 
	        "dwjhm":"2106", 
	        "bxver":"4", 
	        "grid":"222222222222"  
	    },
	    "dfhjdfhdsuhfed":{  
	        "no":"123", 
	        "dwbm":"454533", 
	        "dwmc":"上海有限公司", 
	        "dwjhm":"2106", 
	        "bxver":"4", 
	        "grid":"222222222222"  
	    }
	｝
	 其中  jsonToHashMap(jsonString, HashMap.class)
	 *解析第一层
	 */
	public static <T> HashMap<String, T> jsonToHashMap(String json, Class<T> cls) {
		// Only a string that starts with "{" and ends with "}" is parsed; anything else, and any
		// parse or conversion failure below, yields an empty map.
		if (!TextUtils.isEmpty(json) && json.startsWith("{") && json.endsWith("}")) {
			try {
				JSONObject jobj = new JSONObject(json);
				Iterator<String> keys = jobj.keys();
				HashMap<String, T> rs = new HashMap<String, T>();
				while (keys.hasNext()) {
					String key = keys.next();
					Object obj = jobj.opt(key);
					if (obj instanceof JSONObject) {
						rs.put(key, jsonToBean(((JSONObject) obj).toString(), cls));
					} else if (obj != null) {
						// Values that match no branch below, such as a nested array when cls is
						// not JSONArray, are left out of the map.
						if (cls == obj.getClass()) {
							rs.put(key, (T) obj);
						} else if (cls == Integer.class) {
							// Integer.valueOf on the text of a decimal such as 1.5 throws
							// NumberFormatException, which aborts the whole map and returns an
							// empty one.
							rs.put(key, (T) Integer.valueOf(obj.toString()));
						} else if (cls == Double.class) {
							rs.put(key, (T) Double.valueOf(obj.toString()));
						} else if (cls == Boolean.class) {
							rs.put(key, (T) Boolean.valueOf(obj.toString()));
						} else if (cls == Short.class) {
							rs.put(key, (T) Short.valueOf(obj.toString()));
						} else if (cls == Float.class) {
							rs.put(key, (T) Float.valueOf(obj.toString()));
						} else if (cls == String.class) {
							rs.put(key, (T) obj.toString());
						}
					}
				}
				return rs;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new HashMap<String, T>(0);
	}

	/**
	 * 
	 * Json转map列表
	 * 
	 * @param json
	 * @param cs
	 * @return
	 * 
	 *范例:
	 * 
	[  
    {  
        "no":"22-333", 
        "dwbm":"454533", 
        "dwmc":"上海有限公司", 
        "dwjhm":"2106", 
        "bxver":"4", 
        "grid":"222222222222"  
    },  
        
    {  
        "no":"222-22", 
        "dwbm":"454533", 
        "dwmc":"北京有限公司", 
        "dwjhm":"1029", 
        "bxver":"4", 
        "grid":"222222222222"  
    }  
    
]
	 * 其中  jsonToListHashMap(jsonString, HashMap.class)
	 *    
	 * 解析第二层
	 */
	public static <T> List<HashMap<String, T>> jsonToListHashMap(String json, Class<T> cs) {
		if (!TextUtils.isEmpty(json) && json.startsWith("[") && json.endsWith("]")) {
			try {
				// 获取JSONArray
				JSONArray ja = new JSONArray(json);
				// 循环JSONArray
				int len = ja.length();
				List<HashMap<String, T>> rs = new ArrayList<HashMap<String, T>>(len);
				for (int i = 0; i < len; i++) {
					// optJSONObject returns null for an element that is not an object, which then
					// gives an empty map in its place.
					rs.add(jsonToHashMap(String.valueOf(ja.optJSONObject(i)), cs));
				}
				return rs;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new ArrayList<HashMap<String, T>>(0);
	}

	/**
	 * 解析 {data:[["aa","bb"],["1","2"],["3","4"]]} 类似这种格式的JSON，
	 * 第一行为字段名，其余每行为一条数据，值均按字符串处理
	 * 
	 * @param jsonObject
	 * @param cls 每条数据的类型
	 * @return [{aa:1,bb:2},{aa:3,bb:4}]
	 */
	public static <T> List<T> toJsonToBeanList(final JSONObject jsonObject, final Class<T> cls) {
		// Row 0 of "data" supplies the keys. Each following row becomes one object, so
		// {data:[["aa","bb"],["1","2"]]} gives one object {aa:"1",bb:"2"}.
		final JSONArray jsonArray = jsonObject.optJSONArray("data");
		if (null != jsonArray && jsonArray.length() > 0) {
			final JSONArray result = new JSONArray();
			// The loop runs length-1 times because the header row is not itself a record; a data
			// array holding only the header gives an empty list.
			for (int i = 0; i < jsonArray.length() - 1; i++) {
				final JSONObject object = new JSONObject();
				// Column count is taken from the header, so a data row shorter than it is read as
				// empty strings by optString.
				for (int j = 0; j < jsonArray.optJSONArray(0).length(); j++) {
					final String key = jsonArray.optJSONArray(0).optString(j);
					final String value = jsonArray.optJSONArray(i + 1).optString(j);
					try {
						object.put(key, value);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				result.put(object);
			}
			// T is erased at runtime, so the list type is built from cls for Gson to make beans.
			return jsonToBeanList(result.toString(), TypeToken.getParameterized(List.class, cls).getType());
		}
		return new ArrayList<T>();
	}

	/**
	 * 通过反射把 JSONObject 的值填入对象的字段，字段名可由 SerializedName 指定
	 * 
	 * @param json
	 * @param entry
	 */
	public static <T> void fromJsonString(final JSONObject json, final T entry) {
		final Class<?> aClass = entry.getClass();
		final Field[] declaredFields = aClass.getDeclaredFields();
		for (final Field itemField : declaredFields) {
			String annoValue = getAnnotationName(itemField, itemField.getName());
			final Class<?> typeClass = itemField.getType();
			try {
				// Number fields other than int take any parsed number, since the parser gives
				// Integer, Long or Double by the text. Other mismatches, such as a string read into
				// a boolean field, throw ClassCastException, and the empty catch at the end then
				// leaves that field unchanged.
				if (typeClass == boolean.class) {
					itemField.set(entry, ((Boolean) json.get(annoValue)).booleanValue());
				} else if (typeClass == String.class) {
					// A null or missing String value leaves the field at its current value instead
					// of clearing it.
					if (!json.isNull(annoValue)) {
						itemField.set(entry, (String) json.get(annoValue));
					}

				} else if (typeClass == int.class) {
					itemField.set(entry, ((Integer) json.get(annoValue)).intValue());
				} else if (typeClass == long.class) {
					itemField.set(entry, ((Number) json.get(annoValue)).longValue());
				} else if (typeClass == float.class) {
					itemField.set(entry, ((Number) json.get(annoValue)).floatValue());
				} else if (typeClass == double.class) {
					itemField.set(entry, ((Number) json.get(annoValue)).doubleValue());
				} else if (typeClass == ArrayList.class || typeClass == List.class) {
					final JSONArray jsonArray = (JSONArray) json.get(annoValue);
					final ArrayList<Object> list = new ArrayList<Object>();
					// 增加对类型为List的字段进行解析
					ParameterizedType listGenericType = (ParameterizedType) itemField.getGenericType();
					@SuppressWarnings("unchecked")
					Class<T> cls = (Class<T>) listGenericType.getActualTypeArguments()[0];
					for (int i = 0; i < jsonArray.length(); i++) {
						try {
							// 先按对象解析
							JSONObject jsonObject = (JSONObject) jsonArray.get(i);
							T obj = cls.newInstance();
							fromJsonString(jsonObject, obj);
							list.add(obj);
						} catch (ClassCastException e) {
							// 不是对象时直接添加原值
							list.add(jsonArray.get(i));
						}

					}
					itemField.set(entry, list);
				} else { // JSON工具包不支持对象 自己添加对象解析。
					// Any other field type needs a public no-arg constructor and a nested
					// JSONObject value. Otherwise the field is skipped by the empty catch.
					Object object = typeClass.newInstance();
					fromJsonString((JSONObject) json.get(annoValue), object);
					itemField.set(entry, object);
				}
			} catch (final Exception e) {
			}
		}
	}

	/**
	 * A SerializedName annotation overrides the field name as the JSON key; alternate names are
	 * not consulted.
	 */
	private static String getAnnotationName(final Field itemField, final String fieldName) {
		final SerializedName serializedName = itemField.getAnnotation(SerializedName.class);
		if (null != serializedName) {
			return serializedName.value();
		}
		return fieldName;
	}

	public static JSONObject map2JSONObject(Map<String, String> map) {
		JSONObject jsonObject = new JSONObject();
		try {
			for (String key : map.keySet()) {
				// A null map value throws NullPointerException here and is swallowed in the same
				// way.
				String value = map.get(key);
				// A value that looks bracketed but fails to parse aborts the loop. Keys already
				// added stay, and later keys are missing from the result.
				if (value.startsWith("[") && value.endsWith("]")) {
					JSONArray jsonarray = new JSONArray(value);
					jsonObject.put(key, jsonarray);
				} else if (value.startsWith("{") && value.endsWith("}")) {
					JSONObject jsonItem = new JSONObject(value);
					jsonObject.put(key, jsonItem);
				} else {
					jsonObject.put(key, value);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject;
	}
}
