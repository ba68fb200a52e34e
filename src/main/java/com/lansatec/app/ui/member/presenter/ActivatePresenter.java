/*
 * Collects a fixed-length activation code one character at a time in a shared StringBuilder and
 * mirrors each change to the view's cells. When the last cell fills, it asks the user to confirm
 * binding to the current account. submitBind sends the buffer to MemberRepository and shows a
 * success flag with a message. cancelBind empties the buffer and the cells.
 */
package com.lansatec.app.ui.member.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.advert.MemberRepository;
import app.error.ErrorMessages;
import app.member.di.ActivateView;
import com.lansatec.app.frame.BasePresenter;

import observer.BaseCompletableObserver;

/**
 * @desc: 激活码绑定的presenter
 */
public class ActivatePresenter extends BasePresenter<ActivateView> {

    /** 激活码位数，与界面上的格子数相同 */
    public static final int CODE_LENGTH = 14;

    public MemberRepository memberRepository;
    /**
     * Holds between 0 and CODE_LENGTH characters. inputChar, deleteCharAt, submitBind and
     * cancelBind all work on this one buffer.
     */
    public final StringBuilder code = new StringBuilder();

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        getView().showAccount(getAccount());
    }

    /**
     * 删除最后一位，没有输入时不做处理
     */
    public void deleteCode() {
        if (code.length() == 0) {
            return;
        }
        code.deleteCharAt(code.length() - 1);
        // The new length equals the index of the cell just emptied. For example, "AB" becomes "A",
        // and cell 1 is cleared.
        getView().showCharDeleted(code.length());
    }

    /**
     * 输入一位，输满后询问是否绑定到当前账号
     */
    public void inputChar(char c) {
        // Input is ignored once the code is full, so the buffer never goes past CODE_LENGTH.
        if (code.length() >= CODE_LENGTH) {
            return;
        }
        code.append(c);
        // The zero-based cell index: the first character goes to cell 0 and the fourteenth to cell
        // 13.
        getView().showCharInput(code.length() - 1, String.valueOf(c));
        // Equality means the prompt fires once, on the character that fills the code. Later input
        // returns at the length check above.
        if (code.length() == CODE_LENGTH) {
            getView().showMessage(code.toString(), getAccount());
        }
    }

    /**
     * 提交激活码，结果由界面显示
     */
    public void submitBind() {
        // Submits whatever the buffer holds, with no length check here. A failure becomes a
        // user-facing text through ErrorMessages.toUserMessage.
        memberRepository.createSignedPayment(code.toString())
                .as(getView().bindToLifecycle())
                .subscribe(new BaseCompletableObserver() {
                    @Override
                    public void onComplete() {
                        getView().showResult(true, "激活成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showResult(false, ErrorMessages.toUserMessage(e));
                    }
                });
    }

    /**
     * 清空已输入的激活码
     */
    public void cancelBind() {
        code.setLength(0);
        getView().clearCode();
    }

    /**
     * A missing phone number shows as an empty account rather than null.
     */
    public final String getAccount() {
        String phone = memberRepository.getPhone();
        return phone == null ? "" : phone;
    }
}
