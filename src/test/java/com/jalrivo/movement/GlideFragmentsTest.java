/*
 * Starts a local HTTP server with two routes: a 200 route that records the X-Token header and
 * returns fixed bytes, and a 404 route. It then drives ImageStreamModule's UrlKey loader straight
 * from a Glide Registry. The load helper builds the fetcher, waits for its callback, and returns
 * either the body as text or the exception passed to onLoadFailed, which each test then checks.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** ImageStreamModule's loader, through OkHttpStreamFetcher, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class GlideFragmentsTest {
    private HttpServer server;
    private String base;
    /**
     * Written on the server's handler thread and read by the test thread, hence volatile.
     */
    private volatile String token;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img", exchange -> {
            token = exchange.getRequestHeaders().getFirst("X-Token");
            byte[] body = "GIF89a-bytes".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object load(UrlKey key) throws Exception {
        Registry registry = new Registry();
        // Registration runs with a null Glide, so the module's registerComponents must add its
        // loader without touching the Glide instance.
        new ImageStreamModule().registerComponents(RuntimeEnvironment.getApplication(), (Glide) null, registry);
        // The first loader registered for UrlKey is taken to be the module's.
        ModelLoader<UrlKey, ?> loader = registry.getModelLoaders(key).get(0);
        DataFetcher<?> fetcher = loader.buildLoadData(key, 100, 100, new com.bumptech.glide.load.Options()).fetcher;
        // The array holder lets the anonymous callback, which may run on another thread, hand back
        // a result; the latch orders that write before the read.
        final Object[] result = new Object[1];
        final CountDownLatch latch = new CountDownLatch(1);
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
            @Override
            public void onDataReady(Object data) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[64];
                    // Reads the whole stream in 64-byte chunks until read returns -1.
                    for (int n; (n = ((InputStream) data).read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    result[0] = out.toString();
                } catch (IOException e) {
                    result[0] = e;
                }
                latch.countDown();
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                result[0] = e;
                latch.countDown();
            }
        });
        // Fails the test if neither callback arrives within ten seconds.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        // Called after the latch, once the callback is done with the data.
        fetcher.cleanup();
        return result[0];
    }

    @Test
    public void registeredLoaderFetchesTheBytesWithTheKeysHeaders() throws Exception {
        UrlKey key = new UrlKey(base + "/img", () -> Collections.singletonMap("X-Token", "abc"));
        assertEquals("GIF89a-bytes", load(key));
        // The header from the key's supplier reached the server.
        assertEquals("abc", token);
    }

    @Test
    public void httpErrorReachesTheCallbackWithItsStatus() throws Exception {
        Object result = load(new UrlKey(base + "/missing"));
        // A 404 reply comes back through onLoadFailed as Glide's HttpException carrying the status
        // code.
        assertTrue(result instanceof HttpException);
        assertEquals(404, ((HttpException) result).getStatusCode());
    }
}
