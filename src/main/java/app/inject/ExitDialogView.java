package app.inject;

import app.frame.inject.FrameView;

/**
 * Exit dialog contract: the confirm, cancel and dismiss outcomes reach the view through it.
 */
public interface ExitDialogView extends FrameView {

    void onConfirm();

    void onCancel();

    void onDismiss();
}
