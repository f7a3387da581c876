package com.talvivan.www.subjects.presenter;

import com.talvivan.www.subjects.apiresult.UpImageBean;

/**
 * Result of a file (document, voice) upload through OssPresenterImp.
 */
public interface UploadFile {

    void successfile(UpImageBean upImageBean);

    void progressfile(String progress);

    void errorfile(String error);
}
