package com.talvivan.www.subjects.presenter;

import com.talvivan.www.subjects.apiresult.UpImageBean;

/**
 * Result of an image upload through OssPresenterImp.
 */
public interface StateInterfaces {

    void success(UpImageBean upImageBean);

    void progress(String progress);

    void error(String error);
}
