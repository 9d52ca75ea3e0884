/*
 * Reads a text file from the app's assets and parses JSON into beans, either as one object or as a
 * bare array of objects.
 */
package com.app.itssky.mylibrary.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 本地json: reads bundled assets and turns JSON into beans.
 */
public class LocalJsonResolutionUtils {

    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        // try-with-resources closes the asset stream even when a read fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets '\n' back; a non-empty file
                // always yields text ending in a newline, an empty file an empty string.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers need no try
            // block and the failure surfaces where getJson is called.
            throw new IllegalStateException("cannot read asset " + fileName, e);
        }
        return builder.toString();
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Parses a bare JSON array, one bean per element.
     */
    public static <T> ArrayList<T> parseNoHeaderJArray(String json, Class<T> type) {
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        // The top level must be a JSON array; getAsJsonArray throws otherwise.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }
}
