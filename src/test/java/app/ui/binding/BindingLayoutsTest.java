/*
 * Inflates every generated binding against a real activity's inflater. Each inflation fails the
 * test if the layout lacks a view the binding expects. The activation layout is also checked for
 * the exact view class of its grid cells.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lansatec.app.ui.widget.ActivationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every binding finds each of its views, of the class it casts to, in the layout aapt built; bind
 * throws on the first one missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingBindsItsLayout() {
        // An activity that has gone through setup gives an inflater carrying its theme, which the
        // layouts' widgets may need to inflate.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The shared parent only supplies layout params; with attachToRoot false nothing is added
        // to it, so one parent serves every call.
        FrameLayout parent = new FrameLayout(activity);
        ChannelItemBinding.inflate(inflater, parent, false);
        DetailBinding.inflate(inflater, parent, false);
        DetailItemBinding.inflate(inflater, parent, false);
        EpgLayoutBinding.inflate(inflater, parent, false);
        FocusButtonBinding.inflate(inflater, parent, false);
        FocusFrameItemBinding.inflate(inflater, parent, false);
        HomeBinding.inflate(inflater, parent, false);
        HomeHeaderBinding.inflate(inflater, parent, false);
        ImageTextLayoutBinding.inflate(inflater, parent, false);
        InfoPanelBinding.inflate(inflater, parent, false);
        KeypadBinding.inflate(inflater, parent, false);
        ListPanelBinding.inflate(inflater, parent, false);
        // This binding's inflate takes only a parent, with no attach flag, so it gets a fresh
        // FrameLayout of its own rather than the shared one.
        LoadingItemBinding.inflate(inflater, new FrameLayout(activity));
        PlaybackLayoutBinding.inflate(inflater, parent, false);
        PlayerControlsBinding.inflate(inflater, parent, false);
        PlayerLayoutBinding.inflate(inflater, parent, false);
        ProgramItemBinding.inflate(inflater, parent, false);
        RadioGridBinding.inflate(inflater, parent, false);
        RadioOptionsBinding.inflate(inflater, parent, false);
        RadioSettingsBinding.inflate(inflater, parent, false);
        ScrollOptionsBinding.inflate(inflater, parent, false);
        SettingsPanelBinding.inflate(inflater, parent, false);
        TextFrameBinding.inflate(inflater, parent, false);
        TimeShiftLayoutBinding.inflate(inflater, parent, false);
        TwoButtonsBinding.inflate(inflater, parent, false);
        TwoRowInfoBinding.inflate(inflater, parent, false);
        // The activation screen collects the grid's ActivationCodeView cells by exact class.
        ActivationCodeBinding activate = ActivationCodeBinding.inflate(inflater, parent, false);
        // getClass equality fails for a subclass as well as for another class, so the first cell
        // must be exactly ActivationCodeView.
        assertEquals(ActivationCodeView.class, activate.codeGrid.getChildAt(0).getClass());
    }
}
