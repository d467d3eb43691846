/*
 * Starts the cast HTTP server on a free loopback port and checks its one page. The page must be a
 * 302 to the current video, with that URL in Location, and carry an HTML link whose URL and title
 * are escaped. After stop(), a new connection must fail.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CastServerTest {

    @Test
    public void answersOnLoopbackWithTheCurrentVideoAndStops() throws Exception {
        int port;
        // Opening a ServerSocket on port 0 yields a free port; closing it right away leaves that
        // port for CastServer.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The title has angle brackets and the URL has an ampersand, so the body check can see the
        // HTML escaping.
        CastServer server = new CastServer(port, "Episode <1>", "http://media.test/v.m3u8?a=1&b=2");
        server.start();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
            // Without this, HttpURLConnection would follow the 302 to the media host, and the
            // redirect itself could not be checked.
            connection.setInstanceFollowRedirects(false);
            assertEquals(302, connection.getResponseCode());
            assertEquals("http://media.test/v.m3u8?a=1&b=2", connection.getHeaderField("Location"));
            String body;
            // The \A delimiter makes next() return the whole stream as one token.
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                body = scanner.next();
            }
            // In the body, & becomes &amp; and the angle brackets become &lt; and &gt;, while the
            // Location header keeps the raw URL.
            assertTrue(body, body.contains("href=\"http://media.test/v.m3u8?a=1&amp;b=2\">Episode &lt;1&gt;</a>"));
        } finally {
            server.stop();
        }
        try {
            new URL("http://127.0.0.1:" + port + "/").openConnection().getInputStream().close();
            throw new AssertionError("still answering after stop()");
        } catch (IOException expected) {
            // connection refused
        }
    }
}
