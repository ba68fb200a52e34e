/*
 * Sets up a real AppCompat activity, hosts a RecyclerView with the adapter in it, lays the list
 * out by hand and inspects the bound rows. The rows checked are the name and number text, the
 * collected mark, and the strike-through and selection of a hidden channel. The click relay is
 * subscribed before the click so the emitted value can be checked.
 */
package app.channel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.model.entity.ChannelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.R;
import io.reactivex.observers.TestObserver;

/**
 * The channel-manager list: two channels inflated through HomeHeaderBinding into a RecyclerView of
 * an AppCompat activity, and a row click leaving through the click relay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelListAdapterTest {

    /**
     * Sets only the fields the rows display.
     */
    private static ChannelModel channel(int num, String name, boolean collect, boolean hidden) {
        ChannelModel c = new ChannelModel();
        c.setNum(num);
        c.setName(name);
        c.setCollect(collect);
        c.setHidden(hidden);
        return c;
    }

    @Test
    public void showsChannelsAndRelaysClick() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before setup creates the activity, because AppCompat widgets need an
        // AppCompat theme.
        activity.setTheme(R.style.AppTheme);
        controller.setup();

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ChannelListAdapter adapter = ChannelListAdapterFactory.getInstance().get();
        list.setAdapter(adapter);
        activity.setContentView(list);
        ChannelModel first = channel(1, "CCTV-1", true, false);
        ChannelModel second = channel(5, "CCTV-5", false, true);
        // A resizable ArrayList, unlike the fixed-size list that Arrays.asList returns.
        adapter.setItems(new ArrayList<>(Arrays.asList(first, second)));
        // Subscribed before the click, so the emission is captured.
        TestObserver<Object> clicks = adapter.getClickRelay().test();
        // Measuring and laying out at 800 by 600 by hand makes the RecyclerView create and bind
        // its rows now, without waiting for a frame; both rows fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);

        assertEquals(2, list.getChildCount());
        View row1 = list.getChildAt(0);
        View row2 = list.getChildAt(1);
        assertEquals("CCTV-1", ((TextView) row1.findViewById(R.id.textView6)).getText().toString());
        // The number is shown as decimal text.
        assertEquals("5", ((TextView) row2.findViewById(R.id.textView7)).getText().toString());
        // The collected channel shows its mark; the hidden one is struck through and selected.
        assertEquals(View.VISIBLE, row1.findViewById(R.id.imageView4).getVisibility());
        // Not collected: the mark keeps its space but is not drawn.
        assertEquals(View.INVISIBLE, row2.findViewById(R.id.imageView4).getVisibility());
        TextView hiddenName = row2.findViewById(R.id.textView6);
        // The strike-through bit is tested by masking the paint flags; the visible row must have
        // it clear.
        assertNotEquals(0, hiddenName.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(0, ((TextView) row1.findViewById(R.id.textView6)).getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertTrue(row2.isSelected());

        // performClick runs the row's click listener synchronously.
        row2.performClick();
        // The relay emits the bound model of the clicked row, exactly once.
        clicks.assertValue(second);
    }
}
