/*
 * Replaces the Gson or Jackson ObjectMapper held by a given JsonCompat by writing its field
 * directly, with no check and no copy.
 */
package app.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

public abstract class JsonConfig {

    public static void setGson(JsonCompat jsonCompat, Gson gson) {
        jsonCompat.gson = gson;
    }

    public static void setObjectMapper(JsonCompat jsonCompat,
                                       ObjectMapper objectMapper) {
        jsonCompat.objectMapper = objectMapper;
    }

}
