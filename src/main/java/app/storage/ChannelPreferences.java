/*
 * Keeps zip bookkeeping in the private "channel" SharedPreferences file: a set of zip type names,
 * a subset marked special, and for each name a version and a set of inner type ids under keys
 * prefixed with that name. getZipTypeInfos merges these into one JSON string per name. Writes use
 * apply, so they are saved asynchronously.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ChannelPreferences {

    public SharedPreferences preferences;

    public ChannelPreferences(Context context) {
        preferences = context.getSharedPreferences("channel", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when no names are stored, and treats a missing special set as empty. For
     * example, name "a" with version 3 that is in the special set yields a string like
     * {"name":"a","version":3,"isFromSpecial":true}.
     */
    public Set getZipTypeInfos() {
        Set<String> zipTypeNames = getZipTypeNames();
        if (null == zipTypeNames) return null;
        Set<String> specialZipTypeNames = getSpecialZipTypeNames();
        if (null == specialZipTypeNames) specialZipTypeNames = new HashSet<>();
        Set zipTypeInfos = new HashSet();
        for (String zipTypeName : zipTypeNames) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", zipTypeName);
                jsonObject.put("version", getVersion(zipTypeName));
                jsonObject.put("isFromSpecial", specialZipTypeNames.contains(zipTypeName));
            } catch (Exception ex) {
            }
            zipTypeInfos.add(jsonObject.toString());
        }
        return zipTypeInfos;
    }

    public Set getSpecialZipTypeNames() {
        return preferences.getStringSet("special_zip_type_names", null);
    }

    public int getVersion(String zipTypeName) {
        // Names that were never given a version read as 0.
        return preferences.getInt("version:" + zipTypeName, 0);
    }

    public Set getZipInnerTypeIds(String zipTypeName) {
        return preferences.getStringSet("zip_inner_type_ids:" + zipTypeName, null);
    }

    public Set getZipTypeNames() {
        return preferences.getStringSet("zip_type_names", null);
    }

    public void setSpecialZipTypeNames(Set set) {
        preferences.edit().putStringSet("special_zip_type_names", set).apply();
    }

    public void setVersion(String zipTypeName, int version) {
        preferences.edit().putInt("version:" + zipTypeName, version).apply();
    }

    public void setZipInnerTypeIds(String zipTypeName, Set zipInnerTypeIds) {
        preferences.edit().putStringSet("zip_inner_type_ids:" + zipTypeName, zipInnerTypeIds).apply();
    }

    public void setZipTypeNames(Set set) {
        preferences.edit().putStringSet("zip_type_names", set).apply();
    }
}
