/*
 * Stand-in for the cooperative's mobile-banking server: the HTTP side.
 * JDK HttpServer on 127.0.0.1; every call is a form POST with the field "data"
 * (see Codec; any other fields are passed on beside it) or, from the e-teller server's
 * calls, multipart parts and an Authorization header, routed by the path's last
 * segment exactly as the app writes it. Images and areas' PDFs are served by GET; pages
 * (a payment gateway's) take a plain form and answer HTML.
 * Start: StandInServer.start(0) in tests, or main(port) from the project's base directory.
 */
package com.mitavel.mdabali.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {
    /** One call: the request's fields in, the answer's JSON out. */
    public interface Call { JsonElement answer(JsonObject request); }

    /** A page a web view posts a plain form to (no "data"): the form's fields in, HTML out. */
    public interface Page { String html(Map<String, String> form); }

    /** A PDF the server serves by GET at /<folder>/<name>: its bytes, or null when there is none. */
    public interface Document { byte[] bytes(String name); }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final Bank bank;
    private final HttpServer http;
    private final Map<String, Call> routes = new HashMap<>();
    private final Map<String, Document> documents = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Set<String> withoutData = new HashSet<>(); // calls the app makes with no payload

    private StandInServer(Bank bank, int port) throws IOException {
        this.bank = bank;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        new CoreCalls(this).install();
        new LoanCalls(this).install();
        new AccountInfoCalls(this).install();
        new PaymentCalls(this).install();
        new TransferCalls(this).install();
        new FlightCalls(this).install();
        new AgentCalls(this).install();
        new MerchantCalls(this).install();
        new CooperativeCalls(this).install();
        new StatementCalls(this).install();
        new HistoryCalls(this).install();
        new SuggestionCalls(this).install();
        new LoanDueCalls(this).install();
        new InsuranceCalls(this).install();
        new CashbackDocumentCalls(this).install();
        new ETellerCalls(this).install();
    }

    public static StandInServer start(int port) throws IOException { return start(port, Bank.fromSeed()); }

    public static StandInServer start(int port, Bank bank) throws IOException {
        StandInServer s = new StandInServer(bank, port);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public Bank bank() { return bank; }

    public void stop() { http.stop(0); }

    /** Adds a call under the last path segment the app's code writes (opaque keys kept as written). */
    public void route(String lastSegment, Call call) { routes.put(lastSegment, call); }

    /** Adds a call that the app makes without a payload: it is answered for an empty request. */
    public void routeWithoutData(String lastSegment, Call call) {
        route(lastSegment, call);
        withoutData.add(lastSegment);
    }

    /** Adds a page under the last path segment its form is posted to. */
    public void page(String lastSegment, Page page) { pages.put(lastSegment, page); }

    /** Serves the folder's PDFs, at /<folder>/<name>. */
    public void documents(String folder, Document document) { documents.put(folder, document); }

    // ---- answers shared by all calls ----

    public static JsonObject success(String message) { return status("success", message); }

    public static JsonObject failed(String message) { return status("failed", message); }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** A request field as text; "" when absent or null. */
    public static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                String name = path.substring("/images/".length(), path.length() - ".png".length());
                send(ex, 200, "image/png", png(name));
                return;
            }
            String[] parts = path.split("/");
            if (parts.length == 3 && documents.containsKey(parts[1])) {
                byte[] pdf;
                synchronized (bank) { pdf = documents.get(parts[1]).bytes(parts[2]); }
                if (pdf == null) sendJson(ex, 404, failed("Not found"));
                else send(ex, 200, "application/pdf", pdf);
                return;
            }
            String segment = path.substring(path.lastIndexOf('/') + 1);
            if (pages.containsKey(segment)) {
                Map<String, String> form = Codec.parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String html;
                int code = 200;
                try {
                    synchronized (bank) { html = pages.get(segment).html(form); }
                } catch (Bank.Refused r) {
                    html = "<html><body><p>" + r.getMessage() + "</p></body></html>";
                    code = 400;
                }
                send(ex, code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = routes.get(segment);
            if (call == null) { sendJson(ex, 404, failed("Unknown service")); return; }
            if (!"POST".equals(ex.getRequestMethod())) { sendJson(ex, 405, failed("Method not allowed")); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = contentType != null && contentType.startsWith("multipart/form-data")
                    ? Codec.parseMultipart(body, contentType) : Codec.parseForm(body);
            String data = form.get("data");
            JsonObject request = new JsonObject();
            if (data == null || data.isEmpty()) {
                if (!withoutData.contains(segment)) { sendJson(ex, 400, failed("Missing data")); return; }
            } else {
                try {
                    request = Codec.decode(data);
                } catch (Codec.BadRequest e) {
                    sendJson(ex, e.httpStatus, failed(e.getMessage()));
                    return;
                }
            }
            // The call's other form fields or parts (such as passengerList) go beside the payload's,
            // and so does its Authorization header.
            for (Map.Entry<String, String> field : form.entrySet()) {
                if (!field.getKey().equals("data") && !request.has(field.getKey())) request.addProperty(field.getKey(), field.getValue());
            }
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            if (authorization != null && !request.has("Authorization")) request.addProperty("Authorization", authorization);
            JsonElement answer;
            int code = 200;
            try {
                synchronized (bank) { answer = call.answer(request); }
            } catch (Bank.Refused r) {
                answer = failed(r.getMessage());
                code = r.httpStatus;
            }
            sendJson(ex, code, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, failed("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** A small solid-colour PNG (64x32), its colour taken from the name, so each image differs. */
    static byte[] png(String name) throws IOException {
        int w = 64, h = 32, rgb = name.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) { raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer s = start(port);
        System.out.println("Stand-in server at " + s.baseUrl() + " (seed " + Bank.SEED.toAbsolutePath() + ")");
    }
}
