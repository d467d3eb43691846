package app.setting;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The player's remote: on its port, every request is sent on (302) to the current video's url,
 * with a page naming the video and linking to it.
 */
public class CastServer {

    private final int port;
    private final String name;
    private final String url;
    private ServerSocket serverSocket;
    private Thread thread;

    public CastServer(int port, String name, String url) {
        this.port = port;
        this.name = name;
        this.url = url;
    }

    /**
     * Throws if the port is taken. One thread answers clients one after another, so a slow client
     * holds up the rest.
     */
    public void start() throws IOException {
        final ServerSocket socket = new ServerSocket(port);
        serverSocket = socket;
        thread = new Thread(() -> {
            while (!socket.isClosed()) {
                // Each client gets a single answer and is then closed.
                try (Socket client = socket.accept()) {
                    answer(client);
                } catch (IOException e) {
                    // stop() closed the socket, or the client went away
                }
            }
        }, "CastServer");
        // A daemon thread, so a server that was never stopped does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Before start() this does nothing.
     */
    public void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
                // the port is free once the accepting thread has left accept()
                thread.join(1000);
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void answer(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String line;
        // Reads up to the blank line that ends the request head, or to the end of the stream.
        while ((line = in.readLine()) != null && !line.isEmpty()) {
            // the request head is not needed: every path gets the current video
        }
        // The name and url are escaped for the HTML page; the Location header carries the url as
        // given.
        String link = TextUtils.htmlEncode(url);
        byte[] body = ("<html><head><meta charset=\"utf-8\"><title>" + TextUtils.htmlEncode(name)
                + "</title></head><body><a href=\"" + link + "\">" + TextUtils.htmlEncode(name)
                + "</a></body></html>").getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        // Content-Length counts the body's UTF-8 bytes, not characters. Connection: close matches
        // closing the socket after one reply.
        out.write(("HTTP/1.1 302 Found\r\nLocation: " + url + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
