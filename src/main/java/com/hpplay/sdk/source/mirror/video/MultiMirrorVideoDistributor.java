/*
 * Encodes raw video frames on its own thread and writes each encoded result to every connected
 * receiver's output channel. Producers call offerFrame, which queues a frame only while receivers
 * exist and the encoder is ready. run drains that queue, feeds the encoder, and passes the primary
 * output buffers, or the secondary ones on a format change, to sendFrame. When nothing has been
 * sent for staleTimeout ms, the last frame is rewound and fed again with a later timestamp.
 * stopDistributing ends the loop, after which run releases the encoder.
 */
package com.hpplay.sdk.source.mirror.video;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Environment;

import com.hpplay.sdk.source.log.Logger;
import com.hpplay.sdk.source.mirror.VideoEncoder;
import com.hpplay.sdk.source.protocol.Receiver;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(16)
public class MultiMirrorVideoDistributor extends Thread implements Pausable {
    public final String tag = "MultiMirrorVideoDistributor";
    public int height;
    /**
     * 等待推送的视频
     */
    public LinkedBlockingQueue<VideoFrame> pendingFrames = new LinkedBlockingQueue<VideoFrame>(2);
    /**
     * When true before the thread starts, run returns at once without encoding and without
     * releasing the encoder.
     */
    public boolean disabled;
    public VideoEncoder encoder;
    /**
     * Wall-clock ms of the last send; run compares it with staleTimeout to decide when to repeat
     * the last frame.
     */
    public long lastSendTime;
    /**
     * Idle gap in ms before the last frame is repeated, and also the step added to its timestamp;
     * only the four-argument constructor sets it (200), otherwise it stays 0.
     */
    public int staleTimeout;
    public int frameRate;
    public int bitRate;
    public ByteBuffer[] primaryBuffers;
    public ByteBuffer[] secondaryBuffers;
    public BufferedOutputStream dumpStream;
    public VideoFrame lastFrame;
    public boolean encoderReady;
    /**
     * Holds at most one repeated frame; offer on a full queue drops the extra repeat silently, as
     * it does for the two-slot pendingFrames.
     */
    public LinkedBlockingQueue<VideoFrame> spareFrames = new LinkedBlockingQueue<VideoFrame>(1);
    /**
     * Atomic because stopDistributing sets it from another thread while run polls it.
     */
    public AtomicBoolean stopRequested = new AtomicBoolean(false);
    public DisconnectListener disconnectListener;
    //当前接收和解码图像的接收者
    public Vector<Receiver> receivers = new Vector<Receiver>();
    /**
     * Receiver ids queued for removal; they are applied by removeDisconnected just before each
     * send.
     */
    public Vector<String> disconnectedIds = new Vector<String>();
    /**
     * Only gates sendFrame: while true, encoding continues but output is discarded.
     */
    public boolean paused = false;
    public int width;

    public MultiMirrorVideoDistributor() {
        super();
    }

    /**
     * The encoder is prepared here, so isEncoderReady is known before start() is called on the
     * thread.
     */
    public MultiMirrorVideoDistributor(int width, int height, int frameRate, int bitRate) {
        super();
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        staleTimeout = 200;
        encoder = new VideoEncoder();
        resetEncoder();
    }

    /**
     * Opens the yuv file in append mode, creating the directory and file if missing; failures are
     * only logged, leaving dumpStream null.
     */
    private void openDumpFile() {
        File dumpDir = new File(getStoragePath() + File.separator + "yuvtest2");
        if (!dumpDir.exists()) {
            dumpDir.mkdirs();
        }
        File yuvFile = new File(getStoragePath() + File.separator + "yuvtest2" + File.separator + "yuvdata3.yuv");
        if (!yuvFile.exists()) {
            try {
                yuvFile.createNewFile();
            } catch (Exception e) {
                Logger.w(tag, e);
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(yuvFile, true);
            dumpStream = new BufferedOutputStream(fileOutputStream);
        } catch (Exception e) {
            Logger.w(tag, e);
        }
    }

    /**
     * Unlike pause, this forwards to the encoder itself rather than suppressing sends.
     */
    public void setEncoderPaused(boolean paused) {
        encoder.setPaused(paused);
    }

    @Override
    public void unpause() {
        paused = false;
    }

    /**
     * 释放编解码
     */
    public void releaseEncoder() {
        Logger.e(tag, "releaseEncoder");
        // The flag is cleared first so offerFrame stops queueing and run's loop waits instead of
        // feeding the encoder being released.
        encoderReady = false;
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Logger.w(tag, e);
        }
        if (encoder != null)
            encoder.release();
    }

    /**
     * 重初始化编码器
     */
    public void restartEncoder() {
        Logger.e(tag, "-- > restartEncoder");
        resetEncoder();
    }

    /**
     * 停止投屏
     */
    public void stopDistributing() {
        // interrupt() wakes run from any sleep, whose InterruptedException breaks the loop; run
        // then calls releaseEncoder itself.
        stopRequested.set(true);
        interrupt();
        if (encoder != null)
            encoder.stop();
        disconnectListener = null;
        pendingFrames.clear();
        spareFrames.clear();
    }

    public String getStoragePath() {
        String path = "";
        File sdDir = null;
        try {
            boolean sdCardExist = android.os.Environment.getExternalStorageState()
                    .equals(android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
            if (sdCardExist) {
                sdDir = android.os.Environment.getExternalStorageDirectory();// 获取根目录
            }
            // When storage is not mounted sdDir stays null, so this throws, the exception is
            // logged and the initial path is returned.
            path = sdDir.toString();
        } catch (Exception e) {
            Logger.w(tag, e);
        }


        return path;
    }

    /**
     * 启动编码器
     */
    public void resetEncoder() {
        // Pending disconnect ids are dropped and fresh output arrays are created on every
        // (re)start; encoderReady takes prepare's result.
        disconnectedIds.clear();
        primaryBuffers = new ByteBuffer[3];
        secondaryBuffers = new ByteBuffer[2];
        encoderReady = encoder.prepare(width, height, frameRate, bitRate);
    }

    /**
     * 编码器是否初始化完毕
     */
    public boolean isEncoderReady() {
        return encoderReady;
    }

    public void removeDisconnected() {
        // On a match the id and the receiver are both removed and the outer scan restarts from
        // index 0. Example: receivers [A,B], ids [B] gives j=1 match, then j=-1, the next pass
        // sees ids empty and finishes.
        if (disconnectedIds.size() > 0) {
            for (int j = 0; j < receivers.size(); j++) {
                for (int i = 0; i < disconnectedIds.size(); i++) {
                    if (receivers.get(j).id.equals(disconnectedIds.get(i))) {
                        disconnectedIds.remove(i);
                        receivers.remove(j);
                        j = -1;
                        break;
                    }
                }
            }
        }
        // Ids that matched no receiver are discarded as well.
        disconnectedIds.clear();
    }

    @Override
    public void run() {
        super.run();
        if (disabled) {
            return;
        }
        Logger.e(tag, "start running video distributor");
        VideoFrame frameToQueue;
        while (!stopRequested.get()) {
            // Waits in 10 ms steps until resetEncoder succeeds.
            if (!encoderReady) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Logger.w(tag, e);
                    break;
                }
            } else if ((pendingFrames.size() > 0) || (spareFrames.size() > 0)) {
                if (pendingFrames.size() > 0) {
                    frameToQueue = pendingFrames.poll();
                    // A fresh frame supersedes any queued repeat of the old one.
                    spareFrames.clear();
                } else {
                    frameToQueue = spareFrames.poll();
                }
                lastFrame = frameToQueue;
                // Copying consumes the frame's buffer, which is why the stale-repeat branch
                // rewinds it; lastFrame is already set even when the frame turns out empty.
                int frameLength = frameToQueue.data.remaining();
                byte[] byteFrame = new byte[frameLength];
                frameToQueue.data.get(byteFrame);
                if (frameLength <= 0) {
                    continue;
                }
                try {
                    encoder.queueInput(byteFrame, frameLength, frameToQueue.timestamp);
                    int index = encoder.dequeueOutput(primaryBuffers, secondaryBuffers);
                    // A format-change index skips this block and falls through to send the
                    // secondary buffers; other negative indexes send nothing.
                    if (index != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        if (index >= 0) {
                            removeDisconnected();
                            sendFrame(primaryBuffers);
                            encoder.releaseOutput(index);
                            lastSendTime = System.currentTimeMillis();
                        }
                        continue;
                    }
                } catch (Exception e) {
                    // An IOException from sendFrame after the last receiver is dropped also lands
                    // here, so the loop then waits until resetEncoder runs.
                    Logger.w(tag, e);
                    encoderReady = false;
                    continue;
                }
                // 输出格式变化时发送第二组缓冲
                try {
                    removeDisconnected();
                    sendFrame(secondaryBuffers);
                    lastSendTime = System.currentTimeMillis();
                } catch (Exception e) {
                    Logger.w(tag, e);
                }
            } else {
                //如果发送时间超过设置的时间则重复发送最后一次数据
                try {
                    // Example: with staleTimeout 200 and lastFrame timestamp 1000, after 200 ms
                    // idle the frame is requeued at 1200, and again at 1400 if still nothing is
                    // sent.
                    if ((System.currentTimeMillis() - lastSendTime > staleTimeout) && (lastFrame != null)) {
                        ((Buffer) lastFrame.data).rewind();
                        lastFrame.timestamp = (lastFrame.timestamp + staleTimeout);
                        spareFrames.offer(lastFrame);
                    }
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Logger.w(tag, e);
                    break;
                }
            }
        }
        releaseEncoder();
    }

    /**
     * 添加接收者
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void addReceivers(Receiver... newReceivers) {

        // Receivers are appended, so duplicates are kept and each would receive every frame.
        for (int i = 0; i < newReceivers.length; i++) {
            receivers.add(newReceivers[i]);
        }
    }


    public void addDisconnectedId(String id) {
        disconnectedIds.add(id);
    }

    public void setDisconnectListener(DisconnectListener disconnectListener) {
        this.disconnectListener = disconnectListener;
    }

    /**
     * 有接收者且编码器就绪时,将帧压入待编码队列
     */
    public synchronized void offerFrame(VideoFrame frame) {
        try {
            // Frames arriving with no receivers or an unready encoder are dropped, not buffered.
            if (receivers.size() > 0 && isEncoderReady()) {
                pendingFrames.offer(frame);
            }
        } catch (Exception e) {
            Logger.w(tag, e);
        }
    }

    public synchronized void sendFrame(ByteBuffer... buffers) throws IOException {
        if (receivers.size() == 0 || paused) {
            return;
        }
        // Saved so each receiver's gathering write starts from the same offsets.
        int positions[] = new int[buffers.length];
        for (int i = 0; i < buffers.length; i++) {
            positions[i] = buffers[i].position();
        }
        for (int i = 0; i < receivers.size(); i++) {
            try {
                // Each write starts from the saved positions, so every receiver gets the same
                // bytes. After a failed receiver is removed the loop goes on with the receiver that
                // moved into its index.
                receivers.get(i).getOutputStream().getChannel().write(buffers);
                receivers.get(i).getOutputStream().flush();
            } catch (Exception e) {
                Logger.w(tag, e);
                if (disconnectListener != null) {
                    disconnectListener.onDisconnected(receivers.get(i).id);
                }
                // The failed receiver is reported through disconnectListener before removal; if
                // none remain the IOException skips the position restore.
                receivers.remove(i);
                if (receivers.size() == 0) {
                    throw new IOException("devs was disconnected");
                }
                i--;
            }
            for (int j = 0; j < buffers.length; j++) {
                ((Buffer) buffers[j]).position(positions[j]);
            }
        }
    }

    @Override
    public void pause() {
        // Checked in sendFrame, so the encoder keeps running while paused.
        paused = true;
    }
}
