/*
 * Stand-in for the cooperative's mobile-banking server: the protocol's encoding.
 * Modern calls send data = base64 x3 over a compact HS256 JWT signed with BuildConfig.myToken;
 * legacy (one-argument) calls send data = fCombination + base64(HashMap.toString()) + "||})%".
 * Both directions are here, so tests can build requests exactly as the app does.
 */
package com.mitavel.mdabali.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitavel.mdabali.BuildConfig;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Codec {
    public static final String LEGACY_PREFIX = BuildConfig.fCombination; // "aaa35zzz@#*({"
    public static final String LEGACY_SUFFIX = "||})%";
    public static final int BASE64_LAYERS = 3;
    private static final String JWT_HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    /** A request the server can't read: answered with this HTTP status. */
    public static final class BadRequest extends Exception {
        public final int httpStatus;
        public BadRequest(int httpStatus, String message) { super(message); this.httpStatus = httpStatus; }
    }

    private Codec() {}

    // ---- modern: JWT HS256 + base64 x3 ----

    public static String encodeModern(JsonObject payload) {
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        String signingInput = url.encodeToString(utf8(JWT_HEADER)) + "." + url.encodeToString(utf8(payload.toString()));
        String jwt = signingInput + "." + url.encodeToString(hmac(signingInput));
        String data = jwt;
        for (int i = 0; i < BASE64_LAYERS; i++) data = Base64.getEncoder().encodeToString(utf8(data));
        return data;
    }

    public static JsonObject decodeModern(String data) throws BadRequest {
        String jwt = data;
        try {
            for (int i = 0; i < BASE64_LAYERS; i++) {
                jwt = new String(Base64.getDecoder().decode(stripWhitespace(jwt)), StandardCharsets.UTF_8);
            }
        } catch (IllegalArgumentException e) {
            throw new BadRequest(400, "Malformed data");
        }
        String[] parts = jwt.split("\\.", -1);
        if (parts.length != 3) throw new BadRequest(400, "Malformed token");
        Base64.Decoder url = Base64.getUrlDecoder();
        try {
            JsonObject header = parseObject(new String(url.decode(parts[0]), StandardCharsets.UTF_8));
            if (header == null || !header.has("alg") || !"HS256".equals(header.get("alg").getAsString())) {
                throw new BadRequest(401, "Invalid token");
            }
            byte[] expected = hmac(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, url.decode(parts[2]))) throw new BadRequest(401, "Invalid token");
            JsonObject payload = parseObject(new String(url.decode(parts[1]), StandardCharsets.UTF_8));
            if (payload == null) throw new BadRequest(400, "Malformed token");
            return payload;
        } catch (IllegalArgumentException e) {
            throw new BadRequest(400, "Malformed token");
        }
    }

    // ---- legacy: prefix + base64(map.toString()) + suffix ----

    /** As the app builds it: Android's Base64.DEFAULT (76-char lines, trailing newline). */
    public static String encodeLegacy(Map<String, String> params) {
        String b64 = Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII))
                .encodeToString(utf8(params.toString())) + "\n";
        return LEGACY_PREFIX + b64 + LEGACY_SUFFIX;
    }

    /** Reads "{k1=v1, k2=v2}" into a map, order kept; a piece without "=" belongs to the value before it. */
    public static Map<String, String> decodeLegacy(String data) throws BadRequest {
        if (!isLegacy(data) || !data.endsWith(LEGACY_SUFFIX)) throw new BadRequest(400, "Malformed data");
        String b64 = data.substring(LEGACY_PREFIX.length(), data.length() - LEGACY_SUFFIX.length());
        String text;
        try {
            text = new String(Base64.getDecoder().decode(stripWhitespace(b64)), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            throw new BadRequest(400, "Malformed data");
        }
        if (!text.startsWith("{") || !text.endsWith("}")) throw new BadRequest(400, "Malformed data");
        Map<String, String> map = new LinkedHashMap<>();
        String inner = text.substring(1, text.length() - 1);
        if (inner.isEmpty()) return map;
        String key = null;
        for (String pair : inner.split(", ")) {
            int eq = pair.indexOf('=');
            if (eq >= 0) map.put(key = pair.substring(0, eq), pair.substring(eq + 1));
            else if (key == null) throw new BadRequest(400, "Malformed data");
            else map.put(key, map.get(key) + ", " + pair);
        }
        return map;
    }

    public static boolean isLegacy(String data) {
        return data.startsWith(LEGACY_PREFIX);
    }

    /** Either kind, as one JSON object of the request's fields (legacy values become strings). */
    public static JsonObject decode(String data) throws BadRequest {
        if (!isLegacy(data)) return decodeModern(data);
        JsonObject o = new JsonObject();
        decodeLegacy(data).forEach(o::addProperty);
        return o;
    }

    // ---- form body ----

    public static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A multipart/form-data body's text parts, by name, in order. */
    public static Map<String, String> parseMultipart(String body, String contentType) {
        Map<String, String> parts = new LinkedHashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (blank < 0 || name < 0 || name > blank) continue;
            String value = part.substring(blank + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
        }
        return parts;
    }

    // ---- helpers ----

    private static JsonObject parseObject(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] hmac(String signingInput) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(utf8(BuildConfig.myToken), "HmacSHA256"));
            return mac.doFinal(utf8(signingInput));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static String stripWhitespace(String s) { return s.replaceAll("\\s", ""); }
}
