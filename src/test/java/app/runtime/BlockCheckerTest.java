/*
 * Fills an UpdateConfigRepository's block map by hand with one-condition blocks for channels 1 to
 * 4. It then asks a BlockChecker wired to that repository which channels are blocked. Times are in
 * seconds around now, so each window is live or already over whenever the test runs. The version
 * strings cover both a bound below and a range.
 */
package app.runtime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lansatec.app.model.entity.BlockConditionsModel;
import com.lansatec.app.model.entity.UpdatePrepareBlockModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the rule alone, without starting App
public class BlockCheckerTest {

    @Test
    public void channelIsBlockedOnlyByConditionsActiveNowForThisVersion() {
        // Seconds, the unit the condition windows use here.
        long now = System.currentTimeMillis() / 1000;
        Map<Integer, UpdatePrepareBlockModel> blocks = new HashMap<>();
        // Window open now and no version limit: blocked.
        blocks.put(1, block(condition(now - 60, now + 60, null)));
        blocks.put(2, block(condition(now - 120, now - 60, null)));     // window is over
        blocks.put(3, block(condition(now - 60, now + 60, "<1000")));   // for older versions only
        // Channel 4 is blocked under this range while channel 3 is not blocked under "<1000", so
        // the version the checker compares passes 1000-1005 and fails <1000.
        blocks.put(4, block(condition(now - 60, now + 60, "1000-1005")));
        UpdateConfigRepository config = new UpdateConfigRepository(RuntimeEnvironment.getApplication());
        config.blockChannelMap = Optional.of(blocks);
        BlockChecker checker = new BlockChecker();
        checker.blockSource = config;
        checker.serviceLocator = new ApiLocator();   // no HdpApi plug-in: a passing condition blocks

        assertTrue(checker.isChannelBlocked(1));
        assertFalse(checker.isChannelBlocked(2));
        assertFalse(checker.isChannelBlocked(3));
        assertTrue(checker.isChannelBlocked(4));
        // Channel 5 has no entry in the map and is not blocked.
        assertFalse(checker.isChannelBlocked(5));
    }

    /**
     * A block holding exactly one condition.
     */
    private static UpdatePrepareBlockModel block(BlockConditionsModel condition) {
        UpdatePrepareBlockModel block = new UpdatePrepareBlockModel();
        block.blockConditions = Collections.singletonList(condition);
        return block;
    }

    private static BlockConditionsModel condition(long start, long end, String version) {
        BlockConditionsModel condition = new BlockConditionsModel();
        condition.start = start;
        condition.end = end;
        // A null version leaves the condition with no version limit, as channel 1 shows; otherwise
        // the version becomes a one-element list.
        condition.version = version == null ? null : Collections.singletonList(version);
        return condition;
    }
}
