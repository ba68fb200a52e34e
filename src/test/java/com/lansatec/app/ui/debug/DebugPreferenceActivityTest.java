/*
 * Types a boot environment into DebugPreferenceActivity's field and clicks save. A blank field
 * must show the refusal toast and leave the boot-env file uncreated. Text must be written to the
 * file byte for byte, followed by the saved toast.
 */
package com.lansatec.app.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class DebugPreferenceActivityTest {

    @Test
    public void saveWritesTheFieldToBootEnvAndAnEmptyFieldIsRefused() throws Exception {
        DebugPreferenceActivity activity = Robolectric.buildActivity(DebugPreferenceActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.debug_boot_env);

        // Spaces alone count as empty, so the save refuses blank text, not only text of length
        // zero.
        field.setText("  ");
        activity.findViewById(R.id.debug_save).performClick();
        assertEquals("启动环境不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.bootEnvStore.bootEnvFile.exists());

        field.setText("env=test");
        activity.findViewById(R.id.debug_save).performClick();
        // The file holds exactly the field's text, read back as UTF-8, with nothing appended.
        assertEquals("env=test", new String(Files.readAllBytes(activity.bootEnvStore.bootEnvFile.toPath()),
                StandardCharsets.UTF_8));
        assertEquals("启动环境已保存", ShadowToast.getTextOfLatestToast());
    }
}
