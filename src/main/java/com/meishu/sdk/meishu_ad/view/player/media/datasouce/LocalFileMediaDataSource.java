/*
 * Reads a cached media file whose cache paths BQUtility derives from one file path. If the
 * finished cache file exists when the object is built, reads come from it and its length is the
 * known size. Otherwise reads come from a "temp" file and a "last_meta_temp" file that may still
 * be growing. getSize reports the finished file first, then the meta temp file, then the temp
 * file, and falls back to the last known size or -1. Open failures are only printed, so later
 * reads can fail and then report -1.
 */
package com.meishu.sdk.meishu_ad.view.player.media.datasouce;

import com.meishu.sdk.core.bquery.BQUtility;
import com.meishu.sdk.core.utils.LogUtil;

import java.io.File;
import java.io.RandomAccessFile;

public class LocalFileMediaDataSource implements IMediaDataSource {
    private static final String TAG = LocalFileMediaDataSource.class.getSimpleName();
    private RandomAccessFile randomAccessFile;
    private RandomAccessFile randomAccessLastMetaFile;
    private File file;
    private File fileTemp;
    private File fileLastMetaTemp;
    /**
     * Integer.MIN_VALUE means the size is not known yet, and getSize turns it into -1. It is set
     * only when the finished file is found.
     */
    private volatile long fileSize = Integer.MIN_VALUE;

    public LocalFileMediaDataSource(String filePath) {
        try {
            file = BQUtility.getCacheFile(filePath, null);
            fileTemp = BQUtility.getCacheFile(filePath, "temp");
            fileLastMetaTemp = BQUtility.getCacheFile(filePath, "last_meta_temp");
            // The source is chosen once, here. If the finished file appears later, getSize reports
            // it, but readAt still uses the temp handles opened below.
            if (fileExist()) {
                randomAccessFile = new RandomAccessFile(file, "r");
                fileSize = file.length();
            } else {
                randomAccessFile = new RandomAccessFile(fileTemp, "r");
                // If either open throws, the catch only prints it. A handle left null makes readAt
                // return -1 through its catch.
                randomAccessLastMetaFile = new RandomAccessFile(fileLastMetaTemp, "r");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private boolean fileExist() {
        return file != null && file.exists();
    }

    /**
     * Each handle is closed in its own try, so a failure on the first still lets the second close.
     * Neither field is set back to null.
     */
    private void innerClose() {
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        if (randomAccessLastMetaFile != null) {
            try {
                randomAccessLastMetaFile.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void close() {
        try {
            LogUtil.d(TAG, "close");
            innerClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getSize() {
        try {
            if (fileExist()) {
                fileSize = file.length();
                return fileSize;
            }

            // Zero-length files are skipped. For example, with the meta file empty and the temp
            // file at 4000 bytes, the result is 4000.
            if (fileLastMetaTemp != null && fileLastMetaTemp.exists() && fileLastMetaTemp.length() > 0) {
                return fileLastMetaTemp.length();
            }
            if (fileTemp != null && fileTemp.exists() && fileTemp.length() > 0) {
                return fileTemp.length();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no cache file has data or a check threw.
        return fileSize == Integer.MIN_VALUE ? -1 : fileSize;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int length) {
        try {
            // Signals end of data at the finished file's length. While the size is still the
            // sentinel, no non-negative position can match it.
            if (position == fileSize) {
                return -1;
            }
            int lengthRead = 0;
            // Positions are absolute in both files. For example, with temp at 1000 bytes and meta
            // at 5000, position 3000 is read from the meta file at offset 3000.
            if (position < randomAccessFile.length()) {
                LogUtil.d(TAG, "readAt from randomAccessFile");
                randomAccessFile.seek(position);
                lengthRead = randomAccessFile.read(buffer, offset, length);
            } else if (position < randomAccessLastMetaFile.length()) {
                LogUtil.d(TAG, "readAt from randomAccessLastMetaFile");
                randomAccessLastMetaFile.seek(position);
                lengthRead = randomAccessLastMetaFile.read(buffer, offset, length);
            }
            // A read of 0 bytes, a position past both files, or any throw (including from a null
            // handle) all end as -1.
            if (lengthRead > 0) {
                return lengthRead;
            }

        } catch (Throwable ignore) {
        }
        return -1;
    }

    /**
     * Does nothing. The size comes only from the files on disk.
     */
    @Override
    public void setFileMaxSize(long fileMaxSize) {

    }
}
