/*
 * Gson adapter that reads booleans leniently, accepting JSON true/false, numbers (non-zero is
 * true) and strings, and writes them back as plain JSON booleans or null.
 */
package app.runtime;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.util.StringUtils;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        switch (peek) {
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER:
                // nextInt throws NumberFormatException for a non-integer such as 1.5.
                return reader.nextInt() != 0;
            case STRING:
                String value = reader.nextString();
                // "TRUE" in any case or exactly "1" gives true; "0", "yes" or "" give false.
                return Boolean.parseBoolean(value) || StringUtils.isEqual("1", value);
            default:
                // Arrays and objects end up here.
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) out.nullValue();
        else out.value(value);
    }
}
