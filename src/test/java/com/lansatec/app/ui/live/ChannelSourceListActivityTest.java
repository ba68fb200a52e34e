/*
 * Checks ChannelSourceListActivity against the channels that setUp saves. For channel 1, the list
 * shows its two URLs as numbered entries with the first one focused, and a click finishes with
 * RESULT_OK and the chosen index. An unknown id finishes at once with a toast and no result. Each
 * test gets a fresh ChannelScreens, and tearDown empties the database and stops the server.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class ChannelSourceListActivityTest {

    private ChannelScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new ChannelScreens();
        screens.saveSampleChannels();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    private ChannelSourceListActivity open(int channelId) throws Exception {
        Intent intent = ChannelSourceListActivity.newIntent(screens.app, channelId);
        // setup runs create, start and resume; settle then lets the database load answer and the
        // list lay out, so view holders exist before the asserts.
        ChannelSourceListActivity activity = Robolectric.buildActivity(ChannelSourceListActivity.class, intent).setup().get();
        ChannelScreens.settle();
        return activity;
    }

    @Test
    public void choosingASourceReturnsItsIndex() throws Exception {
        ChannelSourceListActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.source_list);
        // CCTV-1 was saved with two URLs, so the list holds two entries.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("源1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.hasFocus());

        // Position 1 is the second source, which is why the result extra is expected to be 1.
        ChannelScreens.click(list, 1);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("result_source_index", -1));
    }

    @Test
    public void aChannelIdThatDoesNotExistClosesWithoutAResult() throws Exception {
        // No channel has id 999, so the load finds no sources.
        ChannelSourceListActivity activity = open(999);
        assertTrue(activity.isFinishing());
        assertEquals("该频道没有可用的源", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // A null result intent shows that setResult was never called on this path.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
