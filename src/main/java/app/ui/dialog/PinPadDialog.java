/*
 * Shows a keypad dialog for entering a numeric code of at most six digits. The constructor builds
 * the views through initViews and routes each key to a handler. Each handler edits the input
 * buffer and then rewrites the display from it. Confirm and cancel notify the Callback and dismiss
 * the dialog, and a system cancel reaches the Callback through onDialogCancel.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import app.R;

import app.ui.binding.KeypadBinding;

/**
 * 数字键盘对话框，用于输入最多 6 位的数字分享码。
 */
public class PinPadDialog extends Dialog {
    public Callback listener;
    /**
     * Holds the digits entered so far. It is not cleared on dismiss, so a caller can read it after
     * onConfirm.
     */
    public StringBuilder input = new StringBuilder();
    public KeypadBinding binding;
    public View.OnClickListener keyClickListener;

    public PinPadDialog(Context context) {
        super(context, R.style.dialogTheme);
        // Assigned before initViews, which attaches it to every digit button; the other way round
        // those buttons would get a null listener.
        keyClickListener = this::onKeyClick;
        initViews();
    }

    /**
     * Called when the dialog is cancelled. onCancelClick uses dismiss rather than cancel, so its
     * onCancel is not reported twice through this path.
     */
    private void onDialogCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void clearInput(View v) {
        input.delete(0, input.length());
        binding.display.setText(input.toString());
    }

    private void deleteLastDigit(View v) {
        if (input.length() > 0) {
            input.delete(input.length() - 1, input.length());
            binding.display.setText(input.toString());
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * With empty input a toast is shown and the dialog stays open; onConfirm gets no argument and
     * the code must be read from input.
     */
    private void onConfirmClick(View v) {
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(getContext(), "分享码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    /**
     * nextInt(999999) yields 0 to 999998, appended without padding, so a draw of 42 shows as "42".
     */
    private void generateRandomCode(View v) {
        input.delete(0, input.length());
        Random random = new Random();
        int code = random.nextInt(999999);
        input.append(code);
        binding.display.setText(input.toString());
    }

    /**
     * Parses the key's label as the digit, so each digit button's text must be a single number.
     */
    private void onKeyClick(View v) {
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            appendDigit(Integer.parseInt(text));
        }
    }

    public final void initViews() {
        binding = KeypadBinding.inflate(getLayoutInflater());
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Sets the keypad's width to a third of the screen width in pixels; height follows the
        // content.
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(binding.getRoot());
        setOnCancelListener(this::onDialogCancel);

        // The 2 key starts with focus.
        binding.digitButton2.requestFocus();
        binding.digitButton1.setOnClickListener(keyClickListener);
        binding.digitButton2.setOnClickListener(keyClickListener);
        binding.digitButton3.setOnClickListener(keyClickListener);
        binding.digitButton4.setOnClickListener(keyClickListener);
        binding.digitButton5.setOnClickListener(keyClickListener);
        binding.digitButton6.setOnClickListener(keyClickListener);
        binding.digitButton7.setOnClickListener(keyClickListener);
        binding.digitButton8.setOnClickListener(keyClickListener);
        binding.digitButton9.setOnClickListener(keyClickListener);
        binding.digitButton0.setOnClickListener(keyClickListener);
        binding.clearButton.setOnClickListener(this::clearInput);
        binding.deleteButton.setOnClickListener(this::deleteLastDigit);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.randomButton.setOnClickListener(this::generateRandomCode);
    }

    /**
     * Input beyond six digits is dropped, but the display is still refreshed: "123456" plus 7
     * stays "123456".
     */
    public final void appendDigit(int digit) {
        if (input.length() < 6) {
            input.append(digit);
        }
        binding.display.setText(input.toString());
    }

    /**
     * 回调接口，用于处理用户操作
     */
    public interface Callback {
        /**
         * 用户点击确定按钮且已有输入时触发
         */
        void onConfirm();

        /**
         * 用户点击取消按钮或取消对话框时触发
         */
        void onCancel();
    }

    /**
     * 设置键盘操作回调
     *
     * @param listener 回调接口实例
     * @return 当前对话框实例
     */
    public PinPadDialog setListener(Callback listener) {
        this.listener = listener;
        return this;
    }
}
