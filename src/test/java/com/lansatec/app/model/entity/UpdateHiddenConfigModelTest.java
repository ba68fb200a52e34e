/*
 * Parses a hidden-config JSON through JsonCompat using the Gson the app's AppModule provides. It
 * checks that regionDefaultHidden, given as 1, "0" or "1", comes out as booleans, and that the
 * channel and type ids and the exec strategy rule keep their numbers.
 */
package com.lansatec.app.model.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di3.AppModule;
import app.runtime.JsonCompat;

@RunWith(RobolectricTestRunner.class)
public class UpdateHiddenConfigModelTest {

    @Test
    public void hiddenConfigReadWithAppGsonTurnsZeroOneIntoBooleans() {
        JsonCompat jsonCompat = new JsonCompat();
        // The Gson is taken from AppModule so the same type adapters as in the app apply.
        jsonCompat.gson = new AppModule(RuntimeEnvironment.getApplication()).provideGson();

        // The second channel has neither region nor execStrategyRule, so those fields must be
        // optional.
        UpdateHiddenConfigModel model = (UpdateHiddenConfigModel) jsonCompat.fromJson(
                "{\"hideChannels\":[{\"channelID\":5,\"region\":\"A\",\"regionDefaultHidden\":1,"
                        + "\"execStrategyRule\":2},{\"channelID\":6,\"regionDefaultHidden\":\"0\"}],"
                        + "\"hideTypes\":[{\"typeID\":2004,\"regionDefaultHidden\":\"1\"}]}",
                UpdateHiddenConfigModel.class);

        HideChannelModel first = model.getHideChannels().get(0);
        assertEquals(5, first.getChannelID());
        assertEquals(2, first.getExecStrategyRule());
        assertTrue(first.isRegionDefaultHidden());
        assertFalse(model.getHideChannels().get(1).isRegionDefaultHidden());
        assertEquals(2004, model.getHideTypes().get(0).getTypeID());
        assertTrue(model.getHideTypes().get(0).isRegionDefaultHidden());
    }
}
