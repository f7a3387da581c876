package com.talvivan.www.subjects.ui.activity.oa.anticollision;

/**
 * 1688查品: the tool's introduction page, shown and run as the Pinduoduo plugin's page; only its page
 * name is its own.
 */
public class Tools1688Activity extends PinduoduoPluginActivity {

    @Override
    public String setPagerName() {
        return "1688查品工具箱介绍";
    }
}
