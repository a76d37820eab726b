// Stand-in for NoHttp (com.yanzhenjie.nohttp.Headers): the response code and headers of an answer.
package com.yanzhenjie.nohttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class Headers {

    private final int responseCode;
    private final Map<String, List<String>> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers(int responseCode, Map<String, List<String>> fields) {
        this.responseCode = responseCode;
        if (fields != null) {
            for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                if (e.getKey() != null) {
                    this.fields.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The first value of the header, or null. */
    public String getValue(String key) {
        List<String> values = fields.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Last-Modified in milliseconds, 0 when absent or unreadable. */
    public long getLastModified() {
        String value = getValue("Last-Modified");
        if (value == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
