/*
 * Requests a screenshot from a remote endpoint over TCP and delivers the returned bytes to a
 * callback. start() connects on a background thread, and a successful connect sets isReceive and
 * starts receiveData(), which assembles incoming frames and passes each valid one to picCut().
 * screenshots() sends the command bytes from ParamUtils.getByteStream((byte) 26) when the shared
 * socket is connected; otherwise it only tries to reconnect. stop() closes the socket and clears
 * the shared socket, outputStream and isReceive fields, which are inherited from BaseControl along
 * with mIp and mPort.
 */
package com.hpplay.common.sendcontrol;

import android.util.Log;

import com.hpplay.common.utils.LeLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ScreenshotsControl extends BaseControl {
    public final String TAG = ScreenshotsControl.class.getSimpleName();
    public ControlCallBack controlCallBack;
    public static ScreenshotsControl instance;

    /**
     * The instance is created lazily on the first call, and later calls return that same object.
     */
    public static ScreenshotsControl getInstance() {
        if (instance == null) {
            instance = new ScreenshotsControl();
        }
        return instance;
    }

    public void screenshots(ControlCallBack callBack) {
        // Each call replaces the stored callback, so a frame that arrives later goes to the
        // callback from the most recent request.
        this.controlCallBack = callBack;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] data = ParamUtils.getByteStream((byte) 26);
                if (socket != null && socket.isConnected()) {
                    Log.i(TAG, "sendOrder isConnected" + socket.isConnected());
                    try {
                        Log.i(TAG, "sendOrder Thread data length = " + data.length);
                        if (socket == null) {
                            return;
                        }
                        outputStream = socket.getOutputStream();
                        if (outputStream != null) {
                            outputStream.write(data);
                            outputStream.flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // the socket is reset, so the next request connects again
                        stop();
                    }
                } else {
                    Log.i(TAG, "socket连接错误,请重试");
                    // On this path the command is not sent; the caller has to call screenshots()
                    // again once the connection is up.
                    initSocket(mIp, mPort);
                }
            }
        }).start();
    }

    private void initSocket(final String ip, final int port) {
        // A new Socket replaces the field on every attempt, and the connect waits at most 2000 ms.
        socket = new Socket();
        try {
            LeLog.i(TAG, "try to connect ip=" + ip + ",port = " + port);
            socket.connect(new InetSocketAddress(ip, port), 2000);
            socket.setTcpNoDelay(true);
            socket.setReuseAddress(true);
            if (socket.isConnected()) {
                LeLog.i(TAG, "isConnected");
                isReceive = true;
                // The receive thread starts only after a successful connect; any failure goes to
                // stop(), so isReceive stays false.
                receiveData();
            }
        } catch (final Exception e) {
            LeLog.w(TAG, e);
            stop();
        }
    }

    /**
     * The body reaches the callback only when the frame is longer than its 7-byte header, its type
     * byte is 78 and its status byte is 0; a non-zero status is only logged.
     */
    private void picCut(int length, int msgType, int status, byte[] body) {
        LeLog.i(TAG, "body2Bytelength = " + body.length);
        if (length > 7 && msgType == 78) {
            if (status == 0) {
                if (controlCallBack != null) {
                    controlCallBack.onSuccess(body);
                }
            } else {
                LeLog.i(TAG, "piccut failed status = " + status);
            }
        }
    }

    public void start(final String ip, final int port) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initSocket(ip, port);
            }
        }).start();
    }

    @Override
    public void receiveData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket != null && socket.isConnected()) {
                        int totalLength = 0;
                        int readLength = 0;
                        InputStream inputStream = null;
                        byte[] buffer = null;
                        while (isReceive) {
                            if (socket.isConnected() && !socket.isClosed()) {
                                inputStream = socket.getInputStream();
                                DataInputStream dataInputStream = new DataInputStream(inputStream);
                                // Each chunk is whatever is available at that moment. The loop
                                // spins while nothing is buffered or a frame's first chunk lacks
                                // the five header bytes; a frame whose bytes have all come is
                                // finished below with an empty read.
                                int len = dataInputStream.available();
                                byte[] body = new byte[len];
                                if (len == 0 && readLength < totalLength || readLength == 0 && len < 5) {
                                    continue;
                                }
                                LeLog.i(TAG, "Tele data pack len ：" + len);
                                // A read position of zero means this chunk begins a new frame, and
                                // its first five bytes hold the length and the type.
                                if (readLength == 0) {
                                    dataInputStream.read(body);
                                    totalLength = byteArrayToInt(body);
                                    LeLog.i(TAG, "Tele data pic len: " + totalLength);
                                    byte msgType = body[4];
                                    LeLog.i(TAG, "Tele data msgType: " + msgType);
                                    // A chunk with a type other than 78, or a length outside 1000
                                    // to 10,000,000, is dropped. Because readLength stays 0, the
                                    // next chunk is again read as a header.
                                    if (!(msgType == 78 && totalLength <= 10000000 && totalLength >= 1000)) {
                                        LeLog.i(TAG, "Tele data bad data ********");
                                        continue;
                                    }
                                    readLength += len;
                                    // The header chunk becomes the start of the frame buffer, so
                                    // the header bytes stay at offsets 0 to 6.
                                    buffer = body;
                                } else {
                                    try {
                                        byte[] temp = new byte[len];
                                        dataInputStream.read(temp);
                                        buffer = byteMerger(buffer, temp);
                                        readLength += len;
                                        LeLog.i(TAG, "===========Tele data totalLength: " + totalLength + " == length : " + readLength);
                                        // For example, with totalLength 5000, a first chunk of
                                        // 2000 bytes and a second of 3000, readLength reaches 5000
                                        // here, and bodyLen becomes 4993.
                                        if (readLength >= totalLength) {
                                            LeLog.i(TAG, "Tele data pic data read done " + buffer.length);
                                            byte msgType = buffer[4];
                                            byte status = buffer[5];
                                            byte format = buffer[6];
                                            LeLog.i(TAG, "Tele data msgType： " + msgType + " -- status：" + status + " -- format：" + format);
                                            // The copy is bounded by totalLength, so any bytes in
                                            // the buffer past the frame's length are not passed
                                            // on.
                                            int bodyLen = totalLength - 7;
                                            byte[] body2Byte = new byte[bodyLen];
                                            System.arraycopy(buffer, 7, body2Byte, 0, bodyLen);
                                            picCut(readLength, msgType, status, body2Byte);
                                            // Resetting to zero makes the next non-empty chunk be
                                            // parsed as a new header.
                                            readLength = 0;
                                        }
                                    } catch (Exception e) {
                                        // An error in a single chunk is logged, and the loop goes
                                        // on with readLength unchanged.
                                        LeLog.w(TAG, e);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception outside the per-chunk catch ends this receive thread; a new
                    // thread is only started by a later successful connect.
                    LeLog.w(TAG, e);
                }
            }
        }).start();
    }

    @Override
    public void stop() {
        //关闭连接
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            // Clearing the socket makes the next screenshots() call take the reconnect path.
            socket = null;
        }
        if (outputStream != null) {
            outputStream = null;
        }
        // Clearing this flag ends the receive loop at its next check.
        isReceive = false;
    }

    /**
     * The callback receives the frame bytes after the 7-byte header.
     */
    public interface ControlCallBack {
        void onSuccess(byte[] bytes);
    }
}
