/*
 * Serves media reads from a file that another writer is still filling. readAt polls the file
 * length every POLL_MS until the requested position is on disk. It gives -1 at the expected size,
 * after STALL_TIMEOUT_MS without growth, on interrupt, or once close has run. The RandomAccessFile
 * is opened lazily on the first real read and shared with close under the object lock.
 */
package com.meishu.sdk.meishu_ad.view.player.media.datasouce;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Reads a file that may still be downloading. A read past what is on disk waits for the file to
 * grow; it ends (-1) at the expected size set by setFileMaxSize, when the file stops growing for
 * STALL_TIMEOUT_MS, or on close. Buffering is reported in percent of the expected size.
 */
public class FileMediaDataSource implements IMediaDataSource {
    private static final long STALL_TIMEOUT_MS = 10000;
    private static final long POLL_MS = 20;

    private final File file;
    private final OnBufferingUpdateListener listener;
    private RandomAccessFile randomAccessFile;
    /**
     * -1, or any value of 0 or below, means the expected size is unknown, which turns off both the
     * end-of-size check and the buffering reports.
     */
    private volatile long fileMaxSize = -1;
    private volatile boolean closed;
    private int lastPercent = -1;

    public FileMediaDataSource(String path, OnBufferingUpdateListener listener) {
        this.file = new File(path);
        this.listener = listener;
    }

    @Override
    public synchronized void close() {
        closed = true;
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            randomAccessFile = null;
        }
    }

    /**
     * The expected size once known, else what is on disk, else -1 (unknown).
     */
    @Override
    public long getSize() {
        if (fileMaxSize > 0) {
            return fileMaxSize;
        }
        return file.exists() ? file.length() : -1;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        long length = file.length();
        // The stall clock starts at the call and restarts only when the length grows, so a file
        // stuck at one size gives up about 10 seconds later.
        long grownAt = System.currentTimeMillis();
        while (!closed && position >= length) {
            reportBuffering(length);
            if (fileMaxSize > 0 && position >= fileMaxSize
                    || System.currentTimeMillis() - grownAt > STALL_TIMEOUT_MS) {
                return -1;
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
            long now = file.length();
            if (now > length) {
                length = now;
                grownAt = System.currentTimeMillis();
            }
        }
        reportBuffering(length);
        // The lock makes the closed check, the lazy open and the seek plus read one step against
        // close, which nulls the file handle.
        synchronized (this) {
            try {
                if (closed) {
                    return -1;
                }
                if (randomAccessFile == null) {
                    randomAccessFile = new RandomAccessFile(file, "r");
                }
                randomAccessFile.seek(position);
                // Reads are capped at the length seen in the loop; for example, at position 90 of
                // 100 bytes on disk, a size of 64 reads at most 10.
                return randomAccessFile.read(buffer, offset, (int) Math.min(size, length - position));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return -1;
            }
        }
    }

    @Override
    public void setFileMaxSize(long fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

    private void reportBuffering(long length) {
        if (listener == null || fileMaxSize <= 0) {
            return;
        }
        // For example, 30 of 120 expected bytes gives 25. The cap at 100 covers a file longer than
        // expected, and the listener hears only changes.
        int percent = (int) Math.min(100, length * 100 / fileMaxSize);
        if (percent != lastPercent) {
            lastPercent = percent;
            listener.onBufferingUpdate(percent);
        }
    }
}
