/*
 * Drives ChannelChooseActivity under Robolectric in a landscape television configuration. With the
 * sample channels saved through ChannelScreens, it checks that moving focus down the type list
 * swaps the channel list, and that clicking a channel finishes with RESULT_OK and that channel's
 * id. With nothing saved, it checks the empty screen. Each test gets a new ChannelScreens in setUp
 * and stops it in tearDown. ChannelScreens.settle runs after every step that loads data or moves
 * focus, so the lists are bound before they are read.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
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
public class ChannelChooseActivityTest {

    /**
     * Created anew before each test and stopped after it.
     */
    private ChannelScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new ChannelScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    /**
     * Reads the text of the view with the given id inside the row bound at an adapter position.
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and the call throws a NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAChannelOfAnotherTypeReturnsItsId() throws Exception {
        screens.saveSampleChannels();
        ChannelChooseActivity activity = Robolectric.buildActivity(ChannelChooseActivity.class).setup().get();
        // Lets the queued loads and the first layout finish, so the adapter counts and bound rows
        // below are read after the data arrived.
        ChannelScreens.settle();
        RecyclerView types = activity.findViewById(R.id.type_list);
        RecyclerView channels = activity.findViewById(R.id.channel_list);
        assertEquals(2, types.getAdapter().getItemCount());
        assertEquals("央视", ((TextView) types.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals(2, channels.getAdapter().getItemCount());
        assertEquals("CCTV-2", text(channels, 1, R.id.textView6));

        // DPAD_DOWN on the first type: the window moves focus to the next view below, the second
        // type, whose channels then show.
        View first = types.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(first.hasFocus());
        // Only focus changes here; nothing is clicked. The channel list must follow the focused
        // type on its own.
        first.focusSearch(View.FOCUS_DOWN).requestFocus();
        ChannelScreens.settle();
        assertTrue(types.findViewHolderForAdapterPosition(1).itemView.hasFocus());
        assertEquals(1, channels.getAdapter().getItemCount());
        assertEquals("湖南卫视", text(channels, 0, R.id.textView6));

        ChannelScreens.click(channels, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra holds the channel id, 22, that the sample data gives this row, not its
        // position 0.
        assertEquals(22, shadowOf(activity).getResultIntent().getIntExtra("result_channel_id", -1));
    }

    @Test
    public void withoutChannelsTheScreenSaysSoAndReturnsNothing() throws Exception {
        ChannelChooseActivity activity = Robolectric.buildActivity(ChannelChooseActivity.class).setup().get();
        ChannelScreens.settle();
        // With nothing to choose, the screen shows a toast, leaves the type list empty and stays
        // open with RESULT_CANCELED.
        assertEquals("没有可选的频道", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.type_list)).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
