// Stand-in for Honor IAP SDK: JSON helper (Gson).
package com.hihonor.iap.framework.utils;

import com.google.gson.Gson;

public class JsonUtil {
    public static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
