package app.member.di;

import app.frame.inject.FrameView;

/**
 * 登录页的视图接口。
 */
public interface LoginView extends FrameView {

    /** 显示登录二维码 */
    void showLoginQrCode(byte[] imageBytes);

    /** 重新显示登录提示 */
    void showLoginPrompt();

    /** 登录成功，打开付费页 */
    void openPayment();
}
