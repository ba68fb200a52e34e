package app.member.di;

import app.frame.inject.FrameView;

/**
 * 验证码的视图接口。
 */
public interface CaptchaView extends FrameView {

    /** 显示验证码图片 */
    void showCaptcha(byte[] imageBytes);

    /** 刷新验证码 */
    void refreshCaptcha();

    /** 登录成功，打开付费页 */
    void openPayment();
}
