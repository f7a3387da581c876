/*
 * Finishes the handwritten-signature step: once the upload succeeds, it deletes the local files,
 * stores the image URL on the bean and opens the audit screen.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.GridPaintActivity;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.widget.signature.util.BitmapUtil;

/**
 * 君臣论服务商入驻 画方格（拿笔写字）
 */
public class ServiceProviderInGridPaintActivity extends GridPaintActivity {
    @Override
    public void success(UpImageBean upImageBean) {
        closeDlgLoading();
        // Deletes the files under mSavePath once the upload has succeeded.
        BitmapUtil.deleteDir(mSavePath); // 删除保存目录下的文件
        // With a null bean the audit screen still opens, but with a null bean its postRequest does
        // nothing.
        if (mContractBean != null) {
            mContractBean.setName_images(upImageBean.getUrl());
        }

        ActivityUtils.startServiceProviderInAuditActivity(
                ServiceProviderInGridPaintActivity.this,
                mContractBean
        );
    }

    @Override
    protected void initActionBarData() {
        setTitle("君臣论服务商入驻协议");
    }

    @Override
    public String setPagerName() {
        return "手写签名-入驻协议";
    }
}
