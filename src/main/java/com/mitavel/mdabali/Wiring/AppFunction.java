/*
 * Builds a compact HMAC-SHA256 JWT from a JSONObject, reads a JWT's payload back, and wraps or
 * unwraps strings in repeated standard base64. All text is UTF-8 both ways, and the JWT parts use
 * URL-safe base64 without padding or line breaks so dots can join them.
 */
package com.mitavel.mdabali.Wiring;

import android.util.Base64;

import com.mitavel.mdabali.BuildConfig;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request encoding the cooperative's server expects: the payload JSON as an HS256 JWT,
 * then base64-encoded a given number of times.
 */
public class AppFunction {

    private static final String JWT_HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";
    private static final int URL_SAFE = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    public static String encodeToJWT(JSONObject payload) {
        String content = base64Url(JWT_HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(payload.toString().getBytes(StandardCharsets.UTF_8));
        // The signature covers the already-encoded header.payload text, so the parts must be built
        // and joined in exactly this order.
        return content + "." + base64Url(sign(content));
    }

    /** The payload JSON of a JWT; the signature is not checked. */
    public static String decodeToJWT(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            // Fewer than two dot-separated parts gives an empty string; a malformed second part is
            // not caught, so Base64.decode's IllegalArgumentException reaches the caller.
            return "";
        }
        return new String(Base64.decode(parts[1], URL_SAFE), StandardCharsets.UTF_8);
    }

    public static String base64EncodeNtimes(String value, int times) {
        for (int i = 0; i < times; i++) {
            // Each round encodes the previous output, so "ab" becomes "YWI=" and then "WVdJPQ==";
            // times of zero or less returns the input unchanged.
            value = Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        return value;
    }

    public static String base64DecodeNtimes(String value, int times) {
        // Stops once a round returns null, so one undecodable layer makes the whole result null.
        for (int i = 0; i < times && value != null; i++) {
            value = base64Decode(value);
        }
        return value;
    }

    public static String base64Encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /** Null where the value is not base64 (callers check for it). */
    public static String base64Decode(String value) {
        try {
            return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, URL_SAFE);
    }

    private static byte[] sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The HMAC key is the UTF-8 bytes of BuildConfig.myToken; any failure comes back as an
            // unchecked IllegalStateException.
            mac.init(new SecretKeySpec(BuildConfig.myToken.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
