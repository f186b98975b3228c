/*
 * A JDK HttpServer on a free loopback port serves byte arrays from a map keyed by path and counts
 * requests per path. Tests fill it with put, shape answers with fail or hold, and read hits
 * afterwards; clear resets all of it. The maps are concurrent because the server's handler thread
 * writes to them while the test thread reads.
 */
package com.belvenix.mobile;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The update and download servers as plain file servers on 127.0.0.1: a path answers its bytes,
 * or 404. A path can be told to answer 500 a number of times first, and all answers can be held.
 */
public final class FileServer {

    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> failures = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /** While set, requests wait until it is counted down. */
    public volatile CountDownLatch hold;

    public FileServer() {
        try {
            // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", ex -> {
            // The leading slash is dropped, so a request for /update.json is looked up as
            // update.json; the query string is not part of the path.
            String path = ex.getRequestURI().getPath().substring(1);
            // Counted before the hold and before the answer is chosen, so held and failed requests
            // count too.
            hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            // Read once into a local, so a clear during the wait does not change this request's
            // latch.
            CountDownLatch h = hold;
            if (h != null) {
                try { h.await(10, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
            }
            AtomicInteger fail = failures.get(path);
            byte[] body = files.get(path);
            // After fail(path, 2), the first two requests see 2 and 1 and get 500. The third sees
            // 0 and gets the file or 404, and the counter keeps dropping without effect.
            int code = fail != null && fail.getAndDecrement() > 0 ? 500 : body == null ? 404 : 200;
            if (code != 200) body = new byte[0];
            // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body of
            // unknown size.
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base address, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void put(String path, byte[] body) { files.put(path, body); }

    public void put(String path, String body) { put(path, body.getBytes(StandardCharsets.UTF_8)); }

    /** The next n requests of the path answer 500. */
    public void fail(String path, int n) { failures.put(path, new AtomicInteger(n)); }

    public int hits(String path) {
        AtomicInteger n = hits.get(path);
        return n == null ? 0 : n.get();
    }

    public void clear() {
        files.clear();
        failures.clear();
        hits.clear();
        // Dropping the hold makes later requests answer at once; requests already waiting keep
        // their own latch.
        hold = null;
    }

    /** A zip of name/content pairs. */
    public static byte[] zip(Object... nameAndBytes) {
        // Arguments alternate String name and byte[] content. An odd count throws
        // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < nameAndBytes.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) nameAndBytes[i]));
                zip.write((byte[]) nameAndBytes[i + 1]);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
