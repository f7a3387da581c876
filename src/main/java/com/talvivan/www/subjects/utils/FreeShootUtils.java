/*
 * Converts numeric apply-status codes into display strings and a sent flag into its 1 or 2 code;
 * every text lookup returns an empty string for a code it does not list.
 */
package com.talvivan.www.subjects.utils;

public class FreeShootUtils {
    // 1 when sent, 2 otherwise
    public static int isSend(boolean send) {
        return send ? 1 : 2;
    }

    /**
     * True only for status 1, the value isSend(true) produces; 2 and any other code give false.
     */
    public static boolean jihui(int status) {
        return status == 1;
    }

    /**
     * Codes 0 and 1 fall through to the same text. Case order is irrelevant, since every case
     * returns.
     */
    public static String statusText(int applyStatusCode) {
        switch (applyStatusCode) {
            case 0:
            case 1:
                return "审核中";
            case 5:
                return "已完成";
            case 4:
                return "进行中";
            case 3:
                return "已驳回";
            case 2:
                return "已取消";
        }
        return "";
    }

    public static String statusTip(int applyStatusCode) {
        switch (applyStatusCode) {
            case 0:
            case 1:
                return "等待审核中...";
            case 5:
                return "样品已寄回。";
            case 4:
                return "您的申请已通过，客服将与你联系沟通。";
            case 3:
                return "您的申请被驳回，请修改后提交。 ";
            case 2:
                return "您已经取消该申请。";
        }
        return "";
    }

    /**
     * Codes 0 and 1 have no label and get an empty string, the same as an unknown code, so an
     * empty result cannot tell them apart.
     */
    public static String timeLabel(int applyStatusCode) {
        switch (applyStatusCode) {
            case 5:
                return "完成时间";
            case 4:
                return "通过时间";
            case 3:
                return "驳回时间";
            case 2:
                return "取消时间";
        }
        return "";
    }
}
