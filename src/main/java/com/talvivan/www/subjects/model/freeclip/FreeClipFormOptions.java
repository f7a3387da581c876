/*
 * Serializable set of form choices: four lists of selectable strings, an outline setting held as
 * an int, and contact and description text. The getters return the stored list references and the
 * setters keep whatever list they are given, so changing a returned list changes this object.
 */
package com.talvivan.www.subjects.model.freeclip;

import java.io.Serializable;
import java.util.List;

public class FreeClipFormOptions implements Serializable {

    /**
     * Each list stays null until set, so callers must check for null before iterating.
     */
    List<String> video_time;
    List<String> video_size;
    List<String> video_font;
    List<String> font_color;
    /**
     * This is an int, whereas FreeClipDemand stores its is_outline as a String, so a value needs
     * converting when copied from one to the other.
     */
    int is_outline;
    String email;
    String wechat;
    String wechat_qrcode;
    String desc;


    /**
     * Leaves every field at null, or at 0 for is_outline.
     */
    public FreeClipFormOptions() {
    }

    public List<String> getVideo_time() {
        return video_time;
    }

    public void setVideo_time(List<String> video_time) {
        this.video_time = video_time;
    }

    public List<String> getVideo_size() {
        return video_size;
    }

    public void setVideo_size(List<String> video_size) {
        this.video_size = video_size;
    }

    public List<String> getVideo_font() {
        return video_font;
    }

    public void setVideo_font(List<String> video_font) {
        this.video_font = video_font;
    }

    public List<String> getFont_color() {
        return font_color;
    }

    public void setFont_color(List<String> font_color) {
        this.font_color = font_color;
    }

    public int getIs_outline() {
        return is_outline;
    }

    public void setIs_outline(int is_outline) {
        this.is_outline = is_outline;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
