/*
 * Builds an alert dialog from its own layout with up to three buttons. DialogBuilder collects
 * text, listeners and flags in a Params object. build() creates the dialog, hands it that same
 * Params and copies the cancel and listener settings. show() calls super.show(), which runs
 * onCreate to inflate the layout and look up the views, and then Params.apply fills in the title,
 * message and buttons. The views exist only after onCreate, so setTitle, setMessage and setButton
 * depend on the dialog having been shown.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.runtime.DeviceTypeUtil;
import app.runtime.DeviceUtil;

import app.R;

/**
 * 自定义提示对话框，支持最多三个按钮。
 * <p>
 * 使用方式：
 * <pre>
 * new CustomAlertDialog.DialogBuilder(context)
 *     .setTitle("标题")
 *     .setMessage("消息内容")
 *     .setPositiveButton("确定", (d, w) -> onConfirm())
 *     .setNegativeButton("取消", (d, w) -> onCancel())
 *     .show();
 * </pre>
 */
public class CustomAlertDialog extends AlertDialog {
    /**
     * Assigned by DialogBuilder.build(); show() reads it on every call.
     */
    public Params params;
    /**
     * These views stay null until onCreate looks them up in the inflated layout.
     */
    public TextView titleView;
    public TextView messageView;
    public Button negativeButton;
    public Button neutralButton;
    public Button positiveButton;

    public CustomAlertDialog(Context context) {
        super(context);
    }

    /**
     * Passes this dialog and the button code to the listener; the clicked view is not passed on.
     */
    private void dispatchClick(DialogInterface.OnClickListener listener, int which, View v) {
        listener.onClick(this, which);
    }

    /**
     * Returns this dialog's own layout buttons, not AlertDialog's. Unknown codes give null, and
     * all three give null before onCreate has run.
     */
    @Override
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return positiveButton;
            case DialogInterface.BUTTON_NEGATIVE:
                return negativeButton;
            case DialogInterface.BUTTON_NEUTRAL:
                return neutralButton;
            default:
                return null;
        }
    }

    /**
     * Runs during the first show(). The transparent background lets the layout draw its own frame,
     * and WRAP_CONTENT sizes the window to that layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customAlertDialog);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (DeviceTypeUtil.isPhoneDevice(getContext())) {
            DeviceUtil.adjustWindow(window);
        }
        titleView = findViewById(R.id.titleId);
        messageView = findViewById(R.id.messageId);
        positiveButton = findViewById(R.id.positiveId);
        negativeButton = findViewById(R.id.negativeId);
        neutralButton = findViewById(R.id.neutralId);
    }

    /**
     * An unknown code or a null button changes nothing. A null listener updates only the text and
     * leaves any click listener set earlier in place.
     */
    @Override
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Button button = getButton(whichButton);
        if (button != null) {
            button.setText(text);
            if (listener != null) {
                button.setOnClickListener(v -> dispatchClick(listener, whichButton, v));
            }
        }
    }

    /**
     * Changes only the label; the button's current click handler is kept.
     */
    public void setButtonText(int whichButton, CharSequence text) {
        setButton(whichButton, text, (DialogInterface.OnClickListener) null);
    }

    /**
     * Writes straight to messageView, so this needs onCreate to have run first.
     */
    @Override
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * A null or empty title falls back to the platform's default alert title string.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText(android.R.string.dialog_alert_title);
        }
    }

    /**
     * The first super.show() triggers onCreate, so the views exist when apply runs. Because apply
     * runs last, Params values overwrite anything set on the dialog before show().
     */
    @Override
    public void show() {
        super.show();
        params.apply(this);
    }

    /**
     * 内部参数类，持有对话框配置
     */
    public static final class Params {
        public DialogInterface.OnCancelListener cancelListener;
        /**
         * Defaults to false, so a builder that never calls setCancelable gives a dialog that
         * cannot be cancelled.
         */
        public boolean cancelable;
        /**
         * Used by build() to create the dialog and by the int overloads to resolve string
         * resources.
         */
        public final Context context;
        public CharSequence message;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnKeyListener keyListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener neutralListener;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence title;

        public Params(Context context) {
            this.context = context;
        }

        /**
         * Each button is shown only when its text is non-empty. For example, if only positiveText
         * is "OK", the positive view appears and the neutral and negative views are GONE. Visible
         * buttons get click handlers that route to the matching Params listener.
         */
        public void apply(CustomAlertDialog dialog) {
            dialog.setTitle(title);
            dialog.setMessage(message);
            if (TextUtils.isEmpty(positiveText)) {
                dialog.positiveButton.setVisibility(View.GONE);
            } else {
                dialog.positiveButton.setVisibility(View.VISIBLE);
                dialog.positiveButton.setText(positiveText);
                dialog.positiveButton.setOnClickListener(v -> onPositiveClick(dialog, v));
            }
            // negativeText 显示在中立按钮上，neutralText 显示在否定按钮上
            if (TextUtils.isEmpty(negativeText)) {
                dialog.neutralButton.setVisibility(View.GONE);
            } else {
                dialog.neutralButton.setVisibility(View.VISIBLE);
                dialog.neutralButton.setText(negativeText);
                dialog.neutralButton.setOnClickListener(v -> onNegativeClick(dialog, v));
            }
            if (TextUtils.isEmpty(neutralText)) {
                dialog.negativeButton.setVisibility(View.GONE);
                // Returning here skips the negative view's text and handler entirely when
                // neutralText is empty.
                return;
            }
            dialog.negativeButton.setVisibility(View.VISIBLE);
            dialog.negativeButton.setText(neutralText);
            dialog.negativeButton.setOnClickListener(v -> onNeutralClick(dialog, v));
        }

        /**
         * With a null listener the click does nothing. None of these handlers dismisses the
         * dialog, so a listener that wants the dialog closed must call dismiss itself.
         */
        private void onPositiveClick(CustomAlertDialog dialog, View v) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }

        /**
         * The code reported is BUTTON_NEGATIVE, which follows the Params field and not the view
         * that was clicked.
         */
        private void onNegativeClick(CustomAlertDialog dialog, View v) {
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }

        private void onNeutralClick(CustomAlertDialog dialog, View v) {
            if (neutralListener != null) {
                neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
            }
        }
    }

    /**
     * Builder 模式构建对话框
     */
    public static class DialogBuilder {
        /**
         * The dialog holds this same object, so text and button changes made after build() but
         * before show() still reach apply. Cancel settings are copied in build() and do not follow
         * later changes.
         */
        public final Params params;

        public DialogBuilder(Context context) {
            this.params = new Params(context);
        }

        public CustomAlertDialog build() {
            CustomAlertDialog dialog = new CustomAlertDialog(params.context);
            dialog.params = params;
            dialog.setCancelable(params.cancelable);
            // Touch-outside cancelling is turned on only for cancelable dialogs; otherwise it is
            // left at the platform default.
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // The cancel and dismiss listeners are set even when null, while the key listener is
            // set only when one was given.
            dialog.setOnCancelListener(params.cancelListener);
            dialog.setOnDismissListener(params.dismissListener);
            if (params.keyListener != null) {
                dialog.setOnKeyListener(params.keyListener);
            }
            return dialog;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * The string is resolved immediately through the context, so later configuration changes
         * do not update it.
         */
        public DialogBuilder setMessage(int messageId) {
            params.message = params.context.getText(messageId);
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public DialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            params.neutralText = params.context.getText(textId);
            params.neutralListener = listener;
            return this;
        }

        public DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.neutralText = text;
            params.neutralListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            params.cancelListener = listener;
            return this;
        }

        public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            params.dismissListener = listener;
            return this;
        }

        public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            params.keyListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            params.positiveText = params.context.getText(textId);
            params.positiveListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public DialogBuilder setTitle(int titleId) {
            params.title = params.context.getText(titleId);
            return this;
        }

        public DialogBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * Builds a new dialog on each call and returns it, so the caller can dismiss it later.
         */
        public CustomAlertDialog show() {
            CustomAlertDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
