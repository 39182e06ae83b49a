/*
 * Pairs one picture URL with its caption text.
 */
package com.tellalin.zxwhx.entity.businesscard;

/**
 * A picture of the manufacturer page with its caption.
 */
public class ManufacturerPictureBean {

    private String pic;
    private String text;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Builds a debug string by concatenation, so a null field prints as null: pic "a.jpg" with no
     * text gives ManufacturerPictureBean{pic='a.jpg', text='null'}.
     */
    @Override
    public String toString() {
        return "ManufacturerPictureBean{pic='" + pic + "', text='" + text + "'}";
    }
}
