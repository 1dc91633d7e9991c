/*
 * STAND-IN for the app's server (not the real one): one HTTP request as the stand-in read it, with
 * its query, form and multipart parameters merged into params.
 */
package velrovex.stub.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    public String method;
    public String scheme;
    public String host;
    public String path;
    public byte[] body = new byte[0];
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    /** multipart file parts: field name -> uploaded bytes; fileNames: field name -> file name */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();

    /** The script name, i.e. the last path segment (mk000.php, addrLinkApi.do, gc ...). */
    public String script() {
        int s = path.lastIndexOf('/');
        return s < 0 ? path : path.substring(s + 1);
    }

    /** A parameter, or "" when absent or sent as the text "null". */
    public String p(String name) {
        String v = params.get(name);
        return v == null || v.equals("null") ? "" : v;
    }

    public String p(String name, String def) {
        String v = p(name);
        return v.isEmpty() ? def : v;
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double d(String name, double def) {
        try {
            return Double.parseDouble(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = e < 0 ? pair : pair.substring(0, e);
            String v = e < 0 ? "" : pair.substring(e + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    void parseBody() {
        if (body.length == 0) return;
        String type = headers.getOrDefault("content-type", "").toLowerCase();
        if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = headers.get("content-type").substring(b + 9).split(";")[0].trim();
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            parseMultipart(("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        } else if (type.contains("json")) {
            params.put("_json", new String(body, StandardCharsets.UTF_8));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private void parseMultipart(byte[] delim) {
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(end, headEnd + 4));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, data);
                    fileNames.put(name, fileName);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) {
                    String v = part.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
