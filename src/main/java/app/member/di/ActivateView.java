package app.member.di;

import app.frame.inject.FrameView;

/**
 * 激活页的视图接口。
 */
public interface ActivateView extends FrameView {

    /** 清空已输入的格子，第一格为当前格 */
    void clearCode();

    /**
     * 显示新输入的一位
     *
     * @param position 这一位的位置
     * @param text     输入的字符
     */
    void showCharInput(int position, String text);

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
     * 显示删除一位后的格子
     *
     * @param position 被删除的位置
     */
    void showCharDeleted(int position);

    /** 显示当前登录账号 */
    void showAccount(String account);
}
