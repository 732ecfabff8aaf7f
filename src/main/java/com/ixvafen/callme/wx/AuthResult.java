/*
 * Parses an Alipay authorisation result map in two passes. The first copies resultStatus, result
 * and memo from the map. The second splits result on "&" and each pair at its first "=", keeping
 * only result_code and auth_code. A null map, or an empty or missing result, leaves the parsed
 * fields null.
 */
package com.ixvafen.callme.wx;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：AuthTask.authV2 返回的 Map 里的 resultStatus、memo，以及 result 中
 * "key=value&..." 形式的 result_code、auth_code。
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * removeBrackets strips the quotes Alipay puts around the values inside result.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no "=" or an empty name is skipped; because the split is at the first
            // "=", "auth_code=a=b" yields "a=b".
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(name)) {
                resultCode = value;
            } else if ("auth_code".equals(name)) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        String text = value;
        // At most one quote is taken from each end, so "\"200\"" becomes "200".
        if (text.startsWith("\"")) {
            text = text.substring(1);
        }
        if (text.endsWith("\"")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * "9000" when the authorisation went through.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * "200" when the authorisation succeeded.
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        // Only the raw map values are printed; resultCode and authCode are left out.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
