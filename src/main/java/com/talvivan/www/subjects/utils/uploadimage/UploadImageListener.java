/*
 * Sets up one upload callback per UploadListener passed in, and stores each successful upload in a
 * shared array at that listener's index. addCallback creates the callbacks and a new result array
 * sized to the listeners passed. Callers fetch a callback by index through getStateInterfaces and
 * pass it to an uploader. getUpImages then collects the filled slots in listener order.
 */
package com.talvivan.www.subjects.utils.uploadimage;

import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.presenter.StateInterfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片的监听器，用户上传图片，成功，失败，进度显示
 **/
public class UploadImageListener {
    private List<CustomUploadCallback> uploadImageCallbacks = new ArrayList<>();
    private UpImageBean[] result;

    public void addCallback(UploadListener... uploadListen) {
        if (uploadListen != null) {
            // A new array is made on each call; callbacks already in the list keep the array they
            // were built with.
            result = new UpImageBean[uploadListen.length];
            for (int i = 0; i < uploadListen.length; i++) {
                // Each callback gets its index and the index after it, so with three listeners the
                // last one reports next as 3, one past the final index.
                uploadImageCallbacks.add(new CustomUploadCallback(i, i + 1, uploadListen[i], result));
            }
        }
    }

    /**
     * Only filled slots are returned, in index order, so slots [A, null, C] give [A, C]; an upload
     * that failed or hasn't finished leaves its slot null and is skipped.
     */
    public List<UpImageBean> getUpImages() {
        List<UpImageBean> upImageBeans = new ArrayList<>();
        if (result != null && result.length > 0) {
            for (int i = 0; i < result.length; i++) {
                if (result[i] != null) {
                    upImageBeans.add(result[i]);
                }
            }
        }
        return upImageBeans;
    }

    /**
     * Empties the slots but keeps the array and the callbacks, so the same callbacks can run
     * another upload round.
     */
    public void clearResult() {
        if (result != null) {
            for (int i = 0; i < result.length; i++) {
                result[i] = null;
            }
        }
    }

    public void clear() {
        uploadImageCallbacks.clear();
        clearResult();
    }

    public StateInterfaces getStateInterfaces(int uploadimageUploadCallBackPosition) {
        // An index at or past the list size returns null, while a negative index makes
        // ArrayList.get throw.
        if (uploadimageUploadCallBackPosition < uploadImageCallbacks.size()) {
            return uploadImageCallbacks.get(uploadimageUploadCallBackPosition);
        }
        return null;
    }

    public interface UploadListener {
        void success(UpImageBean upImageBean, int uploadimageUploadCallBackPosition, int nextPosition);

        void error(String errorMes, int uploadimageUploadCallBackPosition, int nextPosition);

        void progress(String mes, int uploadimageUploadCallBackPosition);
    }

    /**
     * Adapts the one-argument StateInterfaces calls to UploadListener calls that carry this
     * callback's index and next index.
     */
    private static class CustomUploadCallback implements StateInterfaces {
        int number;
        int next;
        UpImageBean[] result;
        UploadListener uploadListener;

        public CustomUploadCallback(int number, int next, UploadListener uploadListener, UpImageBean[] result) {
            this.number = number;
            this.next = next;
            this.uploadListener = uploadListener;
            this.result = result;
        }


        public int getNumber() {
            return number;
        }

        @Override
        public void success(UpImageBean uploadImage) {
            // The slot is filled before the listener is told, so a listener calling getUpImages
            // inside success already sees this image.
            result[number] = uploadImage;
            uploadListener.success(uploadImage, number, next);
        }

        @Override
        public void progress(String mes) {
            uploadListener.progress(mes, number);
        }

        @Override
        public void error(String errorMes) {
            uploadListener.error(errorMes, number, next);
        }
    }
}
