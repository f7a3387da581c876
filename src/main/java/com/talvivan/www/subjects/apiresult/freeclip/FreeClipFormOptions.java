/*
 * Holds the choices offered for a free-clip demand form. These are string lists for video time,
 * size, font and colour, plus an is_outline int and contact strings, all behind plain getters and
 * setters. The class implements Serializable, but serialization only succeeds if each concrete
 * List assigned is itself serializable.
 */
package com.talvivan.www.subjects.apiresult.freeclip;

import java.io.Serializable;
import java.util.List;

public class FreeClipFormOptions implements Serializable {

    /**
     * video_time : 视频时长选择
     * video_size : 画面尺寸选择
     * video_font : 视频字体选择
     * font_color : 字体颜色选择
     * desc : 描述
     * is_outline : 是否需要滚动字幕 0-不需要,1-需要
     * wechat_qrcode : 微信二维码地址
     */

    List<String> video_time;
    List<String> video_size;
    List<String> video_font;
    List<String> font_color;
    /**
     * is_outline is an int here and reads 0 when unset, whereas FreeClipDemand stores is_outline
     * as a String.
     */
    int is_outline;
    /**
     * email and wechat are not in the field list above. Like the other strings they are stored as
     * given and may be null.
     */
    String email;
    String wechat_qrcode;
    String desc;
    String wechat;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object; the other list getters behave the same way.
     */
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
