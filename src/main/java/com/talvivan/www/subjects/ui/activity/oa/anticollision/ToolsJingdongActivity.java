package com.talvivan.www.subjects.ui.activity.oa.anticollision;

/**
 * 京东查品: the tool's introduction page, shown and run as the Pinduoduo plugin's page; only its page
 * name is its own.
 */
public class ToolsJingdongActivity extends PinduoduoPluginActivity {

    @Override
    public String setPagerName() {
        return "京东查品工具箱介绍";
    }
}
