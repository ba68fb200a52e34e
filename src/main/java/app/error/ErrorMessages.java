/*
 * Turns any Throwable into user-facing text after printing its stack trace: JSON syntax errors and
 * network failures (unknown host, refused connection, timeout) get fixed messages, a
 * MessageException supplies its own text, and everything else, ServiceException included, gets the
 * generic fallback.
 */
package app.error;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import remote.ServiceException;

public abstract class ErrorMessages {

    public static String toUserMessage(Throwable e) {
        // Printing happens on every call, whatever the exception type.
        e.printStackTrace();
        String message = null;
        if (e instanceof JsonSyntaxException) {
            message = "数据异常";
        } else if (e instanceof ServiceException) {
            // falls through to the default message
        } else if (e instanceof UnknownHostException || e instanceof ConnectException ||
                e instanceof SocketTimeoutException) {
            message = "网络不给力，请检查网络设置";
        } else if (e instanceof MessageException) {
            message = e.getMessage();
        }
        // Also catches a MessageException built with a null or empty message: new
        // MessageException("") ends here and gets the fallback.
        if (TextUtils.isEmpty(message)) {
            message = "数据或服务异常";
        }
        return message;
    }

}
