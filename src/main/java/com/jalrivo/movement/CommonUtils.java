/*
 * Static helpers for org.json comparison and merging, adding an oaid string to a copied parameter
 * object, null-tolerant string equality, URL encoding, quiet closing and hex id checks. JSON
 * failures in merging and oaid handling are logged through Logger3, not thrown.
 */
package com.jalrivo.movement;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

  public static String logTag;

  public static boolean jsonEquals(JSONObject json1, JSONObject json2) {
    if (json1 == null || json2 == null) {
      // With a null argument the result is true only when both are null.
      return json1 == json2 || (json1 != null && json1.equals(json2));
    }
    // Compares serialized text, so the objects match only when their toString output is identical.
    return json1.toString().equals(json2.toString());
  }

  public static JSONObject mergeJson(JSONObject destination, JSONObject source) {
    try {
      for (Iterator<String> iterator = source.keys(); iterator.hasNext(); ) {
        String key = iterator.next();
        // Keys already in destination are overwritten; a null source is not guarded.
        destination.put(key, source.opt(key));
      }
    } catch (JSONException e) {
        Logger3.error("U SHALL NOT PASS!", e);
    }
    return destination;
  }

  /**
   * 为 param 加上 oaid 信息
   */
  public static JSONObject addOaid(JSONObject param) {
    if (param != null) {
      JSONObject res = new JSONObject();
      mergeJson(res, param);
      try {
        // The copy leaves param untouched; a nested oaid object is replaced by the extracted
        // string only when that string is non-empty.
        String oaid = OaidUtils.extractId(res.optJSONObject("oaid"));
        if (!TextUtils.isEmpty(oaid)) {
          res.put("oaid", oaid);
        }
      } catch (Exception e) {
          Logger3.error("U SHALL NOT PASS!", e);
      }
      return res;
    } else {
      return null;
    }
  }

  public static boolean stringEquals(String str1, String str2){
    // Null and empty count as equal: (null, "") gives true, ("a", null) gives false.
    if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
      return true;
    } else {
      return str1 != null && str1.equals(str2);
    }
  }

  public static String urlEncode(String s, String enc) {
    try {
      return URLEncoder.encode(s, enc == null ? "ISO-8859-1" : enc);
    } catch (UnsupportedEncodingException e) {
      return "";
    }
  }

  public static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException ioe) {
      // ignore
    }
  }

  /**
   * Check for valid hex id
   *
   * Valid if `[0-9a-fA-F\-]{13,128}`
   */
  public static boolean isValidHexId(String value) {
    int length = value != null ? value.length() : 0;
    // Null gives length 0 and fails; a 13-character "0123456789abc" passes, while 12 characters
    // fail.
    if (length < 13 || length > 128) {
      return false;
    }
    for (int i = 0; i < length; ++i) {
      char ch = value.charAt(i);
      if (
          !(ch >= '0' && ch <= '9')
              && !(ch >= 'a' && ch <= 'f')
              && !(ch >= 'A' && ch <= 'F')
              && !(ch == '-')
      ) {
        return false;
      }
    }
    return true;
  }

}
