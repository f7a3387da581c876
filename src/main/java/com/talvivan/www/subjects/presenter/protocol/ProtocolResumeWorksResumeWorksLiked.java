/*
 * Sends a like for one item of five content kinds, choosing both the path prefix and the method
 * name from the numeric type parsed in the constructor. getProtocolClass and getProtocolMethod
 * switch on the same mType, so a type of "3" gives /api/Public/courses/ with Courses.CoursesLiked.
 * getParams then sends the item id under aid for type 1 and under id for every other type.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * <p>
 * 类型(1=招聘,2=公会,3=课程,4=新闻,5=问答)
 */


public class ProtocolResumeWorksResumeWorksLiked extends ProtocolBase {
    private String mId;
    private int mType;

    public ProtocolResumeWorksResumeWorksLiked(Context context, String id, String type, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
        // Integer.parseInt throws NumberFormatException on a null or non-numeric type, so the
        // constructor fails rather than storing an unparsed type.
        mType = Integer.parseInt(type);
    }

    @Override
    protected String getProtocolClass() {
        switch (mType) {
            case 1:
                return "/api/Public/api/";
            case 2:
                return "/api/Public/gh/";
            case 3:
                return "/api/Public/courses/";
            case 4:
                return "/api/Public/news/";
            case 5:
                return "/api/Public/wd/";
            // Types outside 1 to 5 keep the base class's prefix and are paired with
            // OperUtil.AddCancelCollect further down.
            default:
                return super.getProtocolClass();
        }


    }

    @Override
    protected String getProtocolMethod() {
        switch (mType) {
            case 1:
                return "ResumeWorks.ResumeWorksLiked";
            case 2:
                return "Gh.GhLiked";
            case 3:
                return "Courses.CoursesLiked";
            case 4:
                return "News.NewsLiked";
            case 5:
                return "Question.QuestionLiked";
        }


        return "OperUtil.AddCancelCollect";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        if (mType == 1) {
            params.put("aid", mId);//招聘收藏
        } else {
            params.put("id", mId);//其余的
        }
        return params;
    }
}
