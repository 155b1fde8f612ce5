/*
 * Carries one video's title, video path, image path, locked flag and isAd flag. Implementing
 * Serializable lets whole instances go through Java serialization.
 */
package com.LORDENEX.santacall145.Models;

import java.io.Serializable;

public class VideoModel implements Serializable {
    private String VideoTitle;
    private String VideoPath;
    private String ImagePath;
    private boolean locked;
    private boolean isAd;

    /**
     * The constructor sets every field, so unlike CharacterData a VideoModel has no default state.
     * The last argument fills isAd.
     */
    public VideoModel(String videoTitle, String videoPath, String imagePath, boolean locked, boolean ad) {
        VideoTitle = videoTitle;
        VideoPath = videoPath;
        ImagePath = imagePath;
        this.locked = locked;
        isAd = ad;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }
}
