/*
 * Runs ChannelPreferences on Robolectric's application. It sets zip type names, marks one as
 * special and gives one a version, then reads back the zip type infos as JSON strings.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelPreferencesTest {

    @Test
    public void zipTypeInfosCarryVersionAndSpecialFlag() throws Exception {
        // Pins the runner's API level, so a change of Robolectric SDK shows up here first.
        assertEquals(35, Build.VERSION.SDK_INT);
        ChannelPreferences prefs = new ChannelPreferences(RuntimeEnvironment.getApplication());
        // Before any names are stored there are no infos at all, not an empty set.
        assertNull(prefs.getZipTypeInfos());

        prefs.setZipTypeNames(new HashSet<>(Arrays.asList("news", "sports")));
        prefs.setSpecialZipTypeNames(new HashSet<>(Collections.singletonList("sports")));
        prefs.setVersion("sports", 7);

        // "news" was never given a version or special mark, so its JSON must carry version 0 and
        // isFromSpecial false.
        Set<?> infos = prefs.getZipTypeInfos();
        assertEquals(2, infos.size());
        for (Object info : infos) {
            JSONObject json = new JSONObject((String) info);
            boolean sports = json.getString("name").equals("sports");
            assertEquals(sports ? 7 : 0, json.getInt("version"));
            assertEquals(sports, json.getBoolean("isFromSpecial"));
        }
    }
}
