/*
 * Holds one drawable resource id, which the grid adapter both loads as a cell image and reports as
 * that cell's item id.
 */
package com.daltanex.love.emoji;

public class GridViewItems {
    private int sticker_imageId;

    public GridViewItems(int sticker_imageId) {
        this.sticker_imageId = sticker_imageId;
    }

    public int getSticker_imageId() {
        return sticker_imageId;
    }

    public void setSticker_imageId(int sticker_imageId) {
        this.sticker_imageId = sticker_imageId;
    }
}
