package com.talvivan.www.subjects.ui.activity.oa.anticollision;

/**
 * 天猫查品: the tool's introduction page, shown and run as the Pinduoduo plugin's page; only its page
 * name is its own.
 */
public class ToolsTianmaoActivity extends PinduoduoPluginActivity {

    @Override
    public String setPagerName() {
        return "天猫查品工具箱介绍";
    }
}
