/*
 * Wraps a pay result code in an event object. The code is stored as given, so values other than 0
 * and -1 pass through unchanged.
 */
package cn.misatix.data.http.core.event;

/**
 * A WeChat pay response: 0 paid, -1 failed.
 */
public class WXPayEvent {
    public int code;

    public WXPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
