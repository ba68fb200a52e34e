package app.member.di;

import app.frame.inject.FrameView;

/**
 * 激活页的视图接口。
 */
public interface ActivateView extends FrameView {

    /** 显示加载中 */
    void showLoading();

    /**
     * 显示错误提示
     *
     * @param errorCode 错误码
     * @param msg       错误消息
     */
    void showError(int errorCode, String msg);

    /**
     * 显示结果
     *
     * @param success 是否成功
     * @param message 结果提示文字
     */
    void showResult(boolean success, String message);

    /** 显示消息 */
    void showMessage(String title, String content);

    /** 显示提示 */
    void showToast(String msg);

    /**
     * 显示倒计时
     *
     * @param seconds 剩余秒数
     */
    void showCountdown(int seconds);

    /** 显示当前登录账号 */
    void showAccount(String account);
}
