/*
 * Holds one chat message for both transport and display: the same object carries the fields a
 * socket frame may contain and the fields the chat screens set locally. It implements
 * MultiItemEntity so it can sit in a multi-type list, and it is Serializable. Its item type is
 * simply mulitm, so a message whose mulitm was never set reports type 0. Every field is a String
 * or an int, so Java serialization covers the whole object.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A chat message, as the chat socket delivers it (type say/resay/send/login/nologin/isread/recall/system ..., mestype text/img/voice/file/phone/wechat/jl ...) and as the chat screens keep it (mulitm 1 = sent by me, 2 = received; sendtype; downloadtype).
 */
public class GetChatMessageData implements MultiItemEntity, Serializable {

    /**
     * id is a String here, while GetHistoryData.InfoBean keeps id as an int. Copying a history
     * entry into this class therefore needs a conversion such as String.valueOf.
     */
    private String id;
    private String mesid;
    /**
     * type and mestype are independent strings and neither is checked against a fixed set. An
     * unknown value passes through unchanged, and the caller decides how to treat it.
     */
    private String type;
    private String act_type;
    private String uid;
    private int from_client_id;
    private String content;
    private String mestype;
    private String status;
    private String time;
    private String filetime;
    /**
     * Voice length is an int, which reads 0 when never set, while filetime is a String. The two
     * are separate and neither is computed from the other.
     */
    private int voicetime;
    private String key;
    private String msg;
    private int isMeSend;
    /**
     * An int here, but is_read is a String in GetHistoryData.InfoBean. A history value such as "1"
     * must be parsed to 1 before it is stored, and an unset field reads 0.
     */
    private int isRead;
    private int mulitm;
    private String sendtype;
    private String downloadtype;

    @Override
    public int getItemType() {
        // Returns mulitm as stored and never consults isMeSend, so the two can disagree unless the
        // caller sets both.
        return mulitm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMesid() {
        return mesid;
    }

    public void setMesid(String mesid) {
        this.mesid = mesid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getFrom_client_id() {
        return from_client_id;
    }

    public void setFrom_client_id(int from_client_id) {
        this.from_client_id = from_client_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMestype() {
        return mestype;
    }

    public void setMestype(String mestype) {
        this.mestype = mestype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFiletime() {
        return filetime;
    }

    public void setFiletime(String filetime) {
        this.filetime = filetime;
    }

    public int getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(int voicetime) {
        this.voicetime = voicetime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsMeSend() {
        return isMeSend;
    }

    public void setIsMeSend(int isMeSend) {
        this.isMeSend = isMeSend;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getMulitm() {
        return mulitm;
    }

    public void setMulitm(int mulitm) {
        this.mulitm = mulitm;
    }

    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public String getDownloadtype() {
        return downloadtype;
    }

    public void setDownloadtype(String downloadtype) {
        this.downloadtype = downloadtype;
    }

}
