/*
 * Two taps start two pickers with separate request codes: a one-image gallery through
 * PictureSelector, and the system content picker for any file. Their results come back to
 * onActivityResult, which turns the pick into a local path and hands it to post. post drops a null
 * path; otherwise it builds the message and puts it on EventBus's default bus.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.yalantis.ucrop.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The "more" page of the chat's input panel: send a picture from the gallery or a file. The chosen
 * one goes to the chat screen as a GetChatMessageData event (mestype "img" or "file", content = its
 * path), which uploads and sends it.
 */
public class ChatFunctionFragment extends Fragment implements View.OnClickListener {

    /**
     * These request codes tell the two pickers' results apart in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;
    private static final int REQUEST_FILE = 2;

    /**
     * usid is the other party of the chat.
     */
    public static ChatFunctionFragment newInstance(String usid) {
        Bundle args = new Bundle();
        // The other party's id travels in the arguments bundle, so it survives the fragment being
        // recreated.
        args.putString("usid", usid);
        ChatFunctionFragment fragment = new ChatFunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_function, container, false);
        view.findViewById(R.id.chat_function_photo).setOnClickListener(this);
        view.findViewById(R.id.chat_function_file).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_function_photo) {
            // Images only, at most one. PictureSelector.create(this) returns the result to this
            // fragment under REQUEST_PICTURE.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(REQUEST_PICTURE);
        } else if (v.getId() == R.id.chat_function_file) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Starting from the fragment routes the result to this fragment's onActivityResult
            // rather than only to the activity's.
            startActivityForResult(intent, REQUEST_FILE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling either picker, or getting a result with no data, sends nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_PICTURE) {
            // The loop keeps the last item's path. With maxSelectNum(1) that is the only one, and
            // an empty list leaves path null.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                path = media.getPath();
            }
            post("img", path);
        } else if (requestCode == REQUEST_FILE) {
            Uri uri = data.getData();
            if (uri != null) {
                // FileUtils.getPath turns the content uri into a file path; when it gives null,
                // post drops the pick.
                path = FileUtils.getPath(getContext(), uri);
            }
            post("file", path);
        }
    }

    private void post(String mestype, String path) {
        // Both callers can pass null, so the guard sits here once instead of in each branch.
        if (path == null) {
            return;
        }
        GetChatMessageData message = new GetChatMessageData();
        message.setMestype(mestype);
        message.setContent(path);
        // Every subscriber to GetChatMessageData on the default bus gets this event, not only the
        // chat screen.
        EventBus.getDefault().post(message);
    }
}
