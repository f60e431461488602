/*
 * Describes one gallery file through plain setters with no checks. A fresh instance has null
 * texts, zero numbers and both flags false.
 */
package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 相册中的一个文件；pictureOrVideo 为真表示图片，time 为修改时间（秒）。
 */
public class PictureFileItem extends BaseBean {
    private String name, absolutePath, uriPath;
    /**
     * time holds seconds while durationMs holds milliseconds, so combining them needs a factor of
     * 1000; for example, 5 seconds of duration is 5000.
     */
    private long fileSize, time, durationMs;
    /**
     * select starts false and can be flipped freely. pictureOrVideo false means the item is not a
     * picture.
     */
    private boolean pictureOrVideo, select;

    public void setName(String name) { this.name = name; }
    public String getAbsolutePath() { return absolutePath; }
    public void setAbsolutePath(String absolutePath) { this.absolutePath = absolutePath; }
    public void setUriPath(String uriPath) { this.uriPath = uriPath; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public long getDurationMs() { return durationMs; }
    public void setDurationMs(long durationMs) { this.durationMs = durationMs; }
    public boolean isPictureOrVideo() { return pictureOrVideo; }
    public void setPictureOrVideo(boolean pictureOrVideo) { this.pictureOrVideo = pictureOrVideo; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
