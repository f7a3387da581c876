package com.talvivan.www.subjects.ui.activity.oa.anticollision;

/**
 * 淘宝工具: the tool's introduction page, shown and run as the Pinduoduo plugin's page; only its page
 * name is its own.
 */
public class ToolsTaobaoActivity extends PinduoduoPluginActivity {

    @Override
    public String setPagerName() {
        return "淘宝工具工具箱介绍";
    }
}
