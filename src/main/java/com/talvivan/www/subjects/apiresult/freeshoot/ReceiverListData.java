package com.talvivan.www.subjects.apiresult.freeshoot;

import com.talvivan.www.subjects.apiresult.RespData;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the unused free-shoot presenters: the company's receiving addresses in info.
 */
public class ReceiverListData extends RespData {

    private List<Receiver> info;

    public List<Receiver> getInfo() {
        return info;
    }

    public void setInfo(List<Receiver> info) {
        this.info = info;
    }

    /**
     * One receiving address, with the company's tip for senders.
     */
    public static class Receiver implements Serializable {

        private String friendly_tips;

        public String getFriendly_tips() {
            return friendly_tips;
        }

        public void setFriendly_tips(String friendly_tips) {
            this.friendly_tips = friendly_tips;
        }
    }
}
