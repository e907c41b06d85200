/*
 * Wraps one login or pay outcome as a message string plus a success flag, and answers questions
 * about it by comparing the message with fixed literals. isLoggedIn and isPaid are aliases of
 * isLoginSuccess and isPaySuccess.
 */
package com.event;

/**
 * EventBus event for login and pay results. message names what happened ("login", "logout",
 * "weChatlogin", "pay" or "cancelPay") and success whether it went through. code carries the
 * WeChat auth code of a "weChatlogin" event.
 */
public class LoginPayStatues {
    public String message;
    public boolean success;
    public String code;

    /**
     * code is not set here and stays null unless assigned directly after construction.
     */
    public LoginPayStatues(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public boolean isWeChatLogin() {
        // The comparison is case-sensitive and tolerates null: a null message makes every check
        // false.
        return "weChatlogin".equals(message) && success;
    }

    public boolean isLoginSuccess() {
        return "login".equals(message) && success;
    }

    public boolean isLoggedIn() {
        return isLoginSuccess();
    }

    public boolean isLoggedOut() {
        return "logout".equals(message) && success;
    }

    /**
     * A pay result came back, paid or not; a cancelled payment is isClose instead.
     */
    public boolean isPayFinished() {
        return "pay".equals(message);
    }

    public boolean isPaySuccess() {
        return isPayFinished() && success;
    }

    public boolean isPaid() {
        return isPaySuccess();
    }

    public boolean isClose() {
        // Unlike the pay checks, this ignores success, so a cancelPay event with success false
        // still counts.
        return "cancelPay".equals(message);
    }
}
