/*
 * Each part between semicolons is checked for both keys. Parts that match neither are skipped, and
 * a later part with the same key overwrites an earlier one.
 */
package com.example.litiantc_android.d;

/**
 * Alipay's answer to a payment, parsed from its result string
 * "resultStatus={...};memo={...};result={...}". A part that is missing stays null; the memo
 * is not read.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null || rawResult.length() == 0) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
            // The '=' keeps resultStatus parts out of this test.
            if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    /** The text between the braces after "key=". */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // For result={abc}, the prefix is result={ (length 8), start is 0 and end is 11, so the
        // result is abc. A key that is not at the start, or no } after the prefix, gives null.
        if (start != 0 || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
