/*
 * Tests ChannelOperateActivity, the per-channel screen opened through
 * ChannelOperateActivity.newIntent. It checks the title, the operation and source lists, and the
 * result or toast that each choice ends with. setUp saves the sample channels through
 * ChannelScreens. Each test opens the screen for a channel id, then reads the saved row back
 * through ChannelScreens.row to check what an operation stored.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.model.entity.ChannelModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

import app.R;
import app.advert.DiySourceRepository;
import app.di.PluginHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class ChannelOperateActivityTest {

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

    /**
     * Opens the screen for a channel id and settles, so the channel lookup has finished and the
     * lists are bound before the test reads them.
     */
    private ChannelOperateActivity open(int channelId) throws Exception {
        Intent intent = ChannelOperateActivity.newIntent(screens.app, channelId);
        ChannelOperateActivity activity = Robolectric.buildActivity(ChannelOperateActivity.class, intent).setup().get();
        ChannelScreens.settle();
        return activity;
    }

    /**
     * Text of the row at a position in the list with the given id. The row view must itself be the
     * TextView and must already be laid out.
     */
    private static String label(ChannelOperateActivity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void choosingASourceReturnsTheChannelAndTheSourceIndex() throws Exception {
        ChannelOperateActivity activity = open(1);
        assertEquals("1  CCTV-1", ((TextView) activity.findViewById(R.id.operate_title)).getText().toString());
        assertEquals("收藏频道", label(activity, R.id.operate_list, 0));
        assertEquals("隐藏频道", label(activity, R.id.operate_list, 1));
        // A sample channel gets two operations. A third operation appears only for a channel of
        // the user's own, as the last test shows.
        assertEquals(2, activity.stringListAdapter.getItemCount());
        assertTrue(activity.operateList.findViewHolderForAdapterPosition(0).itemView.hasFocus());
        assertEquals("源2", label(activity, R.id.source_list, 1));

        // Source position 1 comes back as result_source_index, together with the channel id.
        ChannelScreens.click(activity.findViewById(R.id.source_list), 1);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("result_channel_id", -1));
        assertEquals(1, result.getIntExtra("result_source_index", -1));
    }

    @Test
    public void favouriteTwiceStoresThenClearsTheMark() throws Exception {
        ChannelOperateActivity activity = open(2);
        ChannelScreens.click(activity.findViewById(R.id.operate_list), 0);
        ChannelScreens.settle();
        assertTrue(activity.isFinishing());
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        ChannelModel row = screens.row(2);
        assertTrue(row.isCollect());
        // Setting the mark also stores a collect time greater than 0.
        assertTrue(row.getCollectTime() > 0);

        activity = open(2);
        // Once the channel is marked, the first operation's label changes, and choosing it again
        // clears the mark.
        assertEquals("取消收藏", label(activity, R.id.operate_list, 0));
        ChannelScreens.click(activity.findViewById(R.id.operate_list), 0);
        ChannelScreens.settle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.row(2).isCollect());
        // The other channels keep their state.
        assertFalse(screens.row(1).isCollect());
    }

    @Test
    public void hidingMarksTheRowAndTheChannelNoLongerOpens() throws Exception {
        ChannelOperateActivity activity = open(22);
        assertEquals("22  湖南卫视", ((TextView) activity.findViewById(R.id.operate_title)).getText().toString());
        // Operation 1 hides the channel. The screen shows a toast and leaves the result canceled.
        ChannelScreens.click(activity.findViewById(R.id.operate_list), 1);
        ChannelScreens.settle();
        assertEquals("已隐藏", ShadowToast.getTextOfLatestToast());
        assertTrue(screens.row(22).isHidden());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A hidden channel is handled like a missing one: the screen finishes at once with the
        // same toast as an unknown id.
        activity = open(22);
        assertTrue(activity.isFinishing());
        assertEquals("频道不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChannelIdThatDoesNotExistClosesWithoutAResult() throws Exception {
        // 999 is not among the sample channel ids.
        ChannelOperateActivity activity = open(999);
        assertTrue(activity.isFinishing());
        assertEquals("频道不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void onlyAnOwnChannelCanBeDeletedAndDeletingRemovesItsRow() throws Exception {
        DiySourceRepository diy = (DiySourceRepository) ((PluginHost) screens.app.component).diySourceRepositoryProvider.get();
        LinkedHashMap<String, ChannelModel> own = new LinkedHashMap<>();
        own.put("我的频道", ChannelScreens.channel(0, 0, "我的频道", 0, "http://c.example/mine.m3u8"));
        // Loads one channel through DiySourceRepository with 1 as the first argument. The
        // subscription result is ignored, and settle waits for the write.
        diy.loadSourceChannels(1, own).subscribe();
        ChannelScreens.settle();
        // The saved channel is expected under id 94600.
        assertEquals(94600, screens.row(94600).getId());

        // A sample channel still shows only its two operations.
        assertEquals(2, open(1).stringListAdapter.getItemCount());
        ChannelOperateActivity activity = open(94600);
        assertEquals("删除频道", label(activity, R.id.operate_list, 2));
        ChannelScreens.click(activity.findViewById(R.id.operate_list), 2);
        ChannelScreens.settle();
        assertTrue(activity.isFinishing());
        // Deleting removes only that row, and sample channel 1 remains.
        assertNull(screens.row(94600));
        assertTrue(screens.row(1) != null);
    }
}
