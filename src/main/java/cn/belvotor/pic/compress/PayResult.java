/*
 * Splits a payment result string into three fields by key, each taken from between braces.
 */
package cn.belvotor.pic.compress;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Alipay result string "resultStatus={9000};result={...};memo={...}"; a missing part is "".
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
        memo = valueOf(rawResult, "memo");
    }

    private static String valueOf(String raw, String key) {
        // The key must start the string or follow ";", and the lazy match stops at the first "}"
        // that is followed by ";" or the end; for "resultStatus={x};memo={}" the result field is
        // "" because "resultStatus" doesn't match the key "result".
        Matcher m = Pattern.compile("(?:^|;)" + key + "=\\{(.*?)\\}(?=;|$)").matcher(raw == null ? "" : raw);
        return m.find() ? m.group(1) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
