package app.member.di;

import app.frame.inject.FrameView;

/**
 * 支付页的视图接口。
 */
public interface PaymentView extends FrameView {

    /** 显示登录账号 */
    void showAccount(String account);

    /** 显示支付链接 */
    void showPayUrl(String url);

    /** 显示"支付中"提示 */
    void showPending();

    /** 显示有效订单的服务期限 */
    void showServiceTerm(String endDate);

    /** 支付成功回调 */
    void onPaySuccess();

    /** 支付失败回调 */
    void onPayFailed();

    /** 支付取消回调 */
    void onPayCancel();
}
