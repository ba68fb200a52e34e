/*
 * Shows a ProgressDialog. On phone devices the window is shown while not focusable, adjusted
 * through DeviceUtil.adjustWindow, and made focusable again afterwards; on other devices show()
 * behaves like the parent's.
 */
package app.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;

import app.runtime.DeviceTypeUtil;
import app.runtime.DeviceUtil;

/**
 * 进度对话框，针对 TV 设备做了窗口调整。
 */
public class CompatProgressDialog extends ProgressDialog {

    public CompatProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // The flag is set before super.show() and cleared only after adjustWindow, so the window
        // is never focusable before it has been adjusted.
        if (DeviceTypeUtil.isPhoneDevice(getContext())) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.show();
        if (DeviceTypeUtil.isPhoneDevice(getContext())) {
            DeviceUtil.adjustWindow(getWindow());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
