/*
 * Holds one character entry: an image path, a name, a locked flag and an isAd flag. There is no
 * constructor, so the strings start null and both flags start false until the setters run.
 */
package com.LORDENEX.santacall145.Models;

public class CharacterData {
    private String imagePath;
    private String characterName;
    private boolean locked;
    private boolean isAd;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCharacterName() {
        return characterName;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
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
