package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;

import com.lansatec.app.App;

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

    BackEndServer server;

    void write(String path, String text) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The stand-in serves an APK config whose help URL is its qaq.json, holding the given text. */
    HelpActivity openHelp(String qaq) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        server = new BackEndServer(folder.getRoot());
        String url = server.start();
        write("hd_config/apk-config.json", "{\"helpQAQUrl\":\"" + url + "qaq.json\"}");
        write("qaq.json", qaq);
        app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).edit()
                .putString("os1", url).putString("os2", url).putString("os3", url).commit();
        app.component = app.getComponent();
        app.component.inject(app);
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        for (int i = 0; i < 60 && activity.answerView.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void questionsShowInTheirOrderAndTheFocusedOneShowsItsAnswer() throws Exception {
        HelpActivity activity = openHelp("[{\"title\":\"没有声音？\",\"content\":\"检查音量\",\"order\":2},"
                + "{\"title\":\"无法播放？\",\"content\":\"换一个源\",\"order\":1}]");
        assertEquals(2, activity.questionsView.getChildCount());
        assertEquals("无法播放？", ((Button) activity.questionsView.getChildAt(0)).getText().toString());
        assertEquals("没有声音？", ((Button) activity.questionsView.getChildAt(1)).getText().toString());
        assertEquals("换一个源", activity.answerView.getText().toString());

        // DPAD_DOWN moves focus through the window's focus search, which Robolectric does not run.
        activity.questionsView.getChildAt(1).requestFocus();
        assertEquals("检查音量", activity.answerView.getText().toString());
        activity.questionsView.getChildAt(0).performClick();
        assertEquals("换一个源", activity.answerView.getText().toString());
    }

    @Test
    public void aListThatCannotBeReadShowsTheLoadError() throws Exception {
        HelpActivity activity = openHelp("<html>not found</html>");
        assertEquals(0, activity.questionsView.getChildCount());
        assertEquals("帮助信息加载失败", activity.answerView.getText().toString());
    }
}
