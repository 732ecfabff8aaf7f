// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One parsed request: its method, its path (host and leading slash stripped, so proxied
 * absolute URIs and plain paths look the same), and every field it carries merged into one map:
 * query parameters first, then the body's fields (url-encoded form, multipart form or a JSON
 * object), later ones winning. Multipart files are kept apart as {@link Part}s.
 */
public final class Request {

    /** One uploaded file of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern HOST_PREFIX = Pattern.compile("^/*(?:[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*)?/*");
    private static final Pattern DISPOSITION_PARAM =
            Pattern.compile("(name|filename)\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    public final String method;
    /** The path without host and leading slash, e.g. {@code api.php/Team/pwd_login}. */
    public final String path;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, Part> files = new LinkedHashMap<>();

    Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** Reads the exchange's request line, query and body. */
    static Request parse(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String rawPath = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && rawPath.isEmpty()) {
            // An unusual request line; fall back to the text as it came.
            rawPath = uri.toString();
        }
        Request request = new Request(exchange.getRequestMethod().toUpperCase(Locale.ROOT),
                normalizePath(decode(rawPath)));
        request.addUrlEncoded(uri.getRawQuery());

        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                request.addMultipart(body, boundaryOf(contentType));
            } else if (type.contains("json")) {
                request.addJson(new String(body, StandardCharsets.UTF_8));
            } else {
                request.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }
        return request;
    }

    /** Strips a leading {@code http://host} and slashes; ignores the host. */
    static String normalizePath(String path) {
        String p = HOST_PREFIX.matcher(path).replaceFirst("");
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    // ---- reading fields ----

    /** The field's value, or null when the request does not carry it. */
    public String field(String name) {
        return fields.get(name);
    }

    /** The field's value trimmed, or "" when absent. */
    public String text(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    /** The field's trimmed value; an absent or empty one fails with {@code messageIfEmpty}. */
    public String require(String name, String messageIfEmpty) {
        String v = text(name);
        if (v.isEmpty()) {
            throw new ApiError(messageIfEmpty);
        }
        return v;
    }

    /** The field as an int, or {@code fallback} when absent or not a number. */
    public int intField(String name, int fallback) {
        try {
            return Integer.parseInt(text(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** All fields, read-only. */
    public Map<String, String> fields() {
        return Collections.unmodifiableMap(fields);
    }

    /** The uploaded file sent under {@code name}, or null. */
    public Part file(String name) {
        return files.get(name);
    }

    /** All uploaded files by part name, read-only. */
    public Map<String, Part> files() {
        return Collections.unmodifiableMap(files);
    }

    @Override
    public String toString() {
        return method + " " + path + " " + fields + (files.isEmpty() ? "" : " files=" + files.keySet());
    }

    // ---- body formats ----

    private void addUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decodeForm(key), decodeForm(value));
        }
    }

    /** A top-level JSON object's members become fields (objects and arrays as JSON text). */
    private void addJson(String text) {
        try {
            JsonElement element = new JsonParser().parse(text);
            if (!element.isJsonObject()) {
                return;
            }
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                fields.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException e) {
            // Not JSON after all: keep whatever fields we have.
        }
    }

    /**
     * Splits a multipart body on its boundary. A part with a filename, or with a binary content
     * type, is a file; any other part is a text field.
     */
    private void addMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            addPart(body, start, end);
            pos = next;
        }
    }

    private void addPart(byte[] body, int start, int end) {
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(body, headerEnd, start);
        int contentStart;
        if (split < 0 || split > end) {
            split = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > end) {
                return;
            }
            contentStart = split + 2;
        } else {
            contentStart = split + 4;
        }
        String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        String contentType = null;
        for (String line : headers.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                Matcher m = DISPOSITION_PARAM.matcher(value);
                while (m.find()) {
                    if (m.group(1).equalsIgnoreCase("name")) {
                        name = m.group(2);
                    } else {
                        filename = m.group(2);
                    }
                }
            } else if (key.equals("content-type")) {
                contentType = value;
            }
        }
        if (name == null) {
            return;
        }
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        if (filename != null || isBinary(contentType)) {
            files.put(name, new Part(name, filename == null ? name : filename,
                    contentType == null ? "application/octet-stream" : contentType, content));
        } else {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static boolean isBinary(String contentType) {
        if (contentType == null) {
            return false;
        }
        String t = contentType.toLowerCase(Locale.ROOT);
        return t.startsWith("image/") || t.startsWith("video/") || t.startsWith("audio/")
                || t.startsWith("application/octet-stream");
    }

    // ---- helpers ----

    private static String boundaryOf(String contentType) {
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Percent-decodes a path (a '+' stays a '+'). */
    private static String decode(String s) {
        return decodeForm(s.replace("+", "%2B"));
    }
}
