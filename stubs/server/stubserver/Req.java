package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One API request as the app's OkGo client sends it: parameters from the query string, a
 * urlencoded form or a multipart body (fields and files) read alike; headers and cookies kept for
 * the caller's identity (user_id and user_token).
 */
class Req {
    final Map<String, String> params = new HashMap<String, String>();
    final Map<String, String> headers = new HashMap<String, String>();
    final Map<String, String> cookies = new HashMap<String, String>();
    final Map<String, FilePart> files = new HashMap<String, FilePart>();
    /** The message of a successful reply (many screens toast it). */
    String message = "成功";

    static class FilePart {
        String filename;
        byte[] data;
    }

    Req(HttpExchange ex) throws IOException {
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        String cookie = headers.get("cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) {
                    cookies.put(c.substring(0, eq).trim(), decode(c.substring(eq + 1).trim()));
                }
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = headers.get("content-type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            int b = type.indexOf("boundary=");
            String boundary = type.substring(b + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            parseMultipart(body, semi < 0 ? boundary : boundary.substring(0, semi));
        } else if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, "UTF-8"));
        }
    }

    /** The value, or null when missing or empty. */
    String str(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    int num(String name, int def) {
        String v = str(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("参数格式错误：" + name);
        }
    }

    /** A required integer parameter. */
    int num(String name) {
        if (str(name) == null) {
            throw new StubServer.Fail("缺少参数：" + name);
        }
        return num(name, 0);
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    private void parseUrlEncoded(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(decode(pair), "");
            } else {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) throws UnsupportedEncodingException {
        byte[] delim = ("--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;  // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, "UTF-8");
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    FilePart f = new FilePart();
                    f.filename = filename;
                    f.data = new byte[Math.max(0, dataEnd - dataStart)];
                    System.arraycopy(body, dataStart, f.data, 0, f.data.length);
                    files.put(name, f);
                } else {
                    params.put(name, new String(body, dataStart, Math.max(0, dataEnd - dataStart), "UTF-8"));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) {
            k = ";" + key + "=\"";
            i = head.indexOf(k);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + k.length());
        return head.substring(i + k.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
