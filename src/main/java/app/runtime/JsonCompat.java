/*
 * Picks Gson or Jackson once per process through a static reflection probe, then routes fromJson,
 * toJson and the Retrofit converter factory to the chosen library. The Gson and ObjectMapper
 * instances are set from outside after construction, and both must be present before any call.
 */
package app.runtime;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 根据 GSON 是否可用，在 GSON 和 Jackson 之间选择 JSON 的实现
 */
public class JsonCompat {
    public static final String TAG = LogUtils.makeTag("JsonCompat");
    /**
     * True only when JsonWriter declares value(Boolean); a missing method throws, which lands in
     * the catch and sets false.
     */
    public static boolean gsonAvailable;
    public Gson gson;
    public ObjectMapper objectMapper;
    public Converter.Factory cachedAdapter;

    static {
        try {
            Method method = JsonWriter.class.getDeclaredMethod("value", Boolean.class);
            if (null != method) {
                gsonAvailable = true;
            } else {
                gsonAvailable = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            gsonAvailable = false;
        }

        LogUtils.info(TAG, "GSON是否正常: " + gsonAvailable);
    }

    public JsonCompat() {
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        if (gsonAvailable) {
            return gson.fromJson(json, clazz);
        } else {
            try {
                return objectMapper.readValue(json, clazz);
            } catch (IOException e) {
                e.printStackTrace();
                // A Jackson parse failure is logged and returns null instead of throwing.
                return null;
            }
        }
    }

    public Converter.Factory getAdapter() {
        // The first factory built is cached and returned on later calls.
        if (null != cachedAdapter) return cachedAdapter;
        if (gsonAvailable) return cachedAdapter = GsonConverterFactory.create(gson);
        else return cachedAdapter = JacksonConverterFactory.create(objectMapper);
    }

    public String toJson(Object source) {
        if (gsonAvailable) {
            return gson.toJson(source);
        } else {
            try {
                return objectMapper.writeValueAsString(source);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
                // A Jackson write failure returns an empty string.
                return "";
            }
        }
    }
}
