package app.member.di;

import app.frame.inject.FrameView;

/**
 * 支付页的视图接口。
 */
public interface PaymentView extends FrameView {

    /** 显示登录账号 */
    void showAccount(String account);

    /** 显示支付二维码 */
    void showPayQrCode(String url);

    /** 显示服务期限已过期 */
    void showExpired();

    /** 显示有效订单的服务期限 */
    void showServiceTerm(String endDate);

    /** 支付成功回调 */
    void onPaySuccess();

    /** 打开登录页 */
    void openLogin();

    /** 支付取消回调 */
    void onPayCancel();
}
