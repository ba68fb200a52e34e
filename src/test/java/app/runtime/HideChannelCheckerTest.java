/*
 * Checks that HideChannelChecker keeps channels hidden on a box until enough non-system live-app
 * packages are installed. One more such package flips its answer. The test forces DeviceTypeUtil's
 * static fields to a resolved non-phone and clears them after each test. It installs packages
 * through Robolectric's shadow package manager.
 */
package app.runtime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the rule alone, without starting App
public class HideChannelCheckerTest {

    @After
    public void resetDeviceType() {
        // DeviceTypeUtil's fields are static and outlive a test, so clearing resolved makes the
        // next test resolve the device again instead of inheriting the forced box.
        DeviceTypeUtil.resolved = false;
    }

    @Test
    public void channelsStayHiddenUntilFourKnownLiveAppsAreInstalled() {
        // a box, not a phone
        DeviceTypeUtil.resolved = true;
        DeviceTypeUtil.isPhone = false;
        Application app = RuntimeEnvironment.getApplication();
        // the app itself (lansatec.com) is on the list too
        install(app, "com.vst.live", 0);
        install(app, "com.ashd.live", 0);
        install(app, "com.dianshijia.tvlive", ApplicationInfo.FLAG_SYSTEM); // system apps do not count
        install(app, "com.example.notes", 0);                              // not a live app
        // The same checker is asked twice, so the test expects it to read the installed packages
        // on each call rather than once at construction.
        HideChannelChecker checker = new HideChannelChecker(app);
        assertTrue(checker.shouldHideChannels());

        install(app, "com.orangelive", 0);
        assertFalse(checker.shouldHideChannels());
    }

    /**
     * Registers a package whose applicationInfo carries the given flags; 0 makes it an ordinary
     * user app, FLAG_SYSTEM a system one.
     */
    private static void install(Application app, String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
