/*
 * Checks HelpActivity's question buttons and its answer pane. openHelp either uses the sample back
 * end, or writes an apk-config.json whose helpQAQUrl points at a help list in a temporary folder
 * and sets the backend property to that folder before BackEnd.start. It then polls until the
 * answer view has text, which both a loaded list and the load error produce. The tests show that
 * questions are sorted by their order field, that focusing or clicking a question shows its
 * answer, and that an unreadable list leaves no buttons and shows the error text.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class HelpActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so stop can shut it down; it stays null if openHelp threw before starting it.
     */
    BackEndServer server;

    /** Opens help on the sample back end, or on a folder of our own whose help list holds qaq. */
    HelpActivity openHelp(String qaq) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        if (qaq != null) {
            write("hd_config/apk-config.json", "{\"helpQAQUrl\":\"${backend}help/qaq.json\"}");
            write("help/qaq.json", qaq);
            // Both files must exist and the property must be set before BackEnd.start below,
            // because that call is what reads it.
            System.setProperty("backend", folder.getRoot().getPath());
        }
        server = BackEnd.start(app);
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Polls at most 60 times at 50 ms each, about three seconds, and stops early once the
        // answer has text. If no text ever arrives, the activity is returned as is and the asserts
        // fail.
        for (int i = 0; i < 60 && activity.answerView.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    void write(String path, String text) throws Exception {
        File file = new File(folder.getRoot(), path);
        // Creates hd_config or help under the temporary root; the result of mkdirs is ignored, so
        // a failure shows up as an exception from Files.write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stop() {
        // Cleared after every test, even a failed one, so a later test that starts the back end
        // gets the sample one again.
        System.clearProperty("backend");
        if (server != null) server.stop();
    }

    @Test
    public void questionsShowInTheirOrderAndTheFocusedOneShowsItsAnswer() throws Exception {
        HelpActivity activity = openHelp(null);
        // The sample list holds three questions; the answer shown at first belongs to the first
        // question, which has focus.
        assertEquals(3, activity.questionsView.getChildCount());
        assertEquals("怎么换台？", ((Button) activity.questionsView.getChildAt(0)).getText().toString());
        assertEquals("怎么设置开机频道？", ((Button) activity.questionsView.getChildAt(2)).getText().toString());
        assertEquals("按遥控器的上下键切换频道，按确认键打开频道列表。", activity.answerView.getText().toString());

        // DPAD_DOWN moves focus through the window's focus search, which Robolectric does not run.
        activity.questionsView.getChildAt(1).requestFocus();
        assertEquals("按右键换一个源，或在菜单里检查网络。", activity.answerView.getText().toString());
        // A click on a question shows its answer just as a focus change does.
        activity.questionsView.getChildAt(2).performClick();
        assertEquals("按菜单键，选择开机频道，再选一个频道。", activity.answerView.getText().toString());
    }

    @Test
    public void questionsComeInTheirOrderNotTheFileOrder() throws Exception {
        HelpActivity activity = openHelp("[{\"title\":\"没有声音？\",\"content\":\"检查音量\",\"order\":2},"
                + "{\"title\":\"无法播放？\",\"content\":\"换一个源\",\"order\":1}]");
        assertEquals(2, activity.questionsView.getChildCount());
        assertEquals("无法播放？", ((Button) activity.questionsView.getChildAt(0)).getText().toString());
        assertEquals("换一个源", activity.answerView.getText().toString());
    }

    @Test
    public void aListThatCannotBeReadShowsTheLoadError() throws Exception {
        // HTML is not valid JSON, so parsing fails and the error path runs.
        HelpActivity activity = openHelp("<html>not found</html>");
        assertEquals(0, activity.questionsView.getChildCount());
        assertEquals("帮助信息加载失败", activity.answerView.getText().toString());
    }
}
