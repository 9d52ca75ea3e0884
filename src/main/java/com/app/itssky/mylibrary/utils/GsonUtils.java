/*
 * Parses a JSON string into the given class with a fresh Gson.
 */
package com.app.itssky.mylibrary.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T jsonToJavaBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
