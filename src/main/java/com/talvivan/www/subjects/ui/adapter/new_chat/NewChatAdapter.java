/*
 * Fills each row of a chat history list from a ChatHistoryInfo. The row uses one of two layouts,
 * picked by item type, and then its parts are shown or hidden according to the message type string
 * in getMestype. Every bind repeats the same steps: look up the row's views into shared fields,
 * reset the optional parts to GONE, format the time stamp, wire the click handlers, and then run
 * the branch for the message type. Clicks are passed outward through three listener interfaces
 * that the owner sets with the setters at the bottom. The retry flow marks the item as sending,
 * rebinds the row and only then calls back. The view fields and the handler are shared by all rows
 * and are overwritten on every bind.
 */
package com.talvivan.www.subjects.ui.adapter.new_chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cxd.chatview.moudle.ChatView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.chat.GetChatDemandInfoData;
import com.talvivan.www.subjects.model.new_chat.ChatHistoryInfo;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.FileUtils;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.widget.BubbleImageView;
import com.talvivan.www.subjects.widget.BubbleLinearLayout;
import com.talvivan.www.subjects.widget.GifTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseMultiItemQuickAdapter picks the layout for each item from its item type, so every
 * ChatHistoryInfo has to report 1 or 2 to match the types registered in the constructor.
 */
public class NewChatAdapter extends BaseMultiItemQuickAdapter<ChatHistoryInfo, BaseViewHolder> {

    /**
     * The view fields below are reassigned from the holder on every convert call, so between binds
     * they point at the most recently bound row, not at any fixed one. The click handlers read
     * helper and data at click time rather than these fields.
     */
    TextView chatItemDate;
    /**
     * Avatar URL used for type 1 rows. Binding a type 1 item with a non-empty head_pic replaces
     * it, so that value carries over to later type 1 rows with an empty head_pic. For example, if
     * row A has head_pic "a" and row B has none, B shows "a" when it is bound after A.
     */
    private String head_pic_me;
    private String head_pic;
    RoundedImageView chatItemHeader;
    GifTextView chatItemContentText;

    ImageView chatItemFail;
    ProgressBar chatItemProgress;
    ProgressBar chatdownloadProgress;
    BubbleImageView chatItemContentImage;
    ImageView chat_item_read;
    ImageView chat_item_over;

    ImageView chatItemVoice;
    TextView chatItemVoiceTime;
    ChatView chatItemLayoutFileSend;
    ImageView ivFileType;
    TextView tvFileName;
    TextView tvFileSize;
    BubbleLinearLayout chatItemLayoutContact;
    TextView tvContactSurname;
    TextView tvContactPhone;
    BubbleLinearLayout chatItemLayoutLink;
    TextView tvLinkSubject;
    TextView tvLinkText;
    ImageView ivLinkPicture;
    TextView tvTest;
    TextView mTvAtContent;
    BubbleLinearLayout chatItemLayoutContent;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The bubble container. Its visibility is set by each message type branch. In the voice branch
     * it also receives the click that starts playback.
     */
    ChatView chatView;
    LinearLayout ll_main;
    RelativeLayout rl_main;
    LinearLayout ll_text;
    LinearLayout ll_demand;
    LinearLayout ll_invitation;
    LinearLayout ll_invitation_choice;
    TextView tvContactName;
    TextView tv_invitation_agree;
    TextView tv_invitation_refuse;
    TextView tv_invitation_copy;
    LinearLayout ll_accept_request;
    TextView tv_invitation_jump;
    TextView tv_recall;
    LinearLayout ll_recall;

    // 发送失败时的重试按钮
    TextView mTvErrorRetry;
    /**
     * Block for system notices. It is hidden at the start of every bind, and only the "system"
     * branches make it visible.
     */
    LinearLayout ll_system;
    TextView ll_system_txt;

    // 加载发送遇到错误重新加载数据的回调
    private OnImageReloadSendListener mOnImageReloadSendListener;
    // 加载图片时候长按的响应
    private OnImageLongClickListener mOnImageLongClickListener;

    /**
     * Sets the fallback avatar for type 1 rows. Binding can overwrite it with a row's own
     * head_pic, so the value set here holds only until such a row is bound.
     */
    public void setHead_pic_me(String head_pic_me) {
        this.head_pic_me = head_pic_me;
    }

    /**
     * Context passed to the GlideUtil image calls in the img branches.
     */
    private Context mContext;
    /**
     * Registers two layouts: item type 1 uses item_chat_send and item type 2 uses
     * item_chat_group_accept. The list passed in becomes the adapter's data, and getData() returns
     * it during binding.
     */
    public NewChatAdapter(Context context, List<ChatHistoryInfo> data) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_chat_send);
        addItemType(2, R.layout.item_chat_group_accept);
    }

    /**
     * Replaced with a new Handler on every bind. The no-argument constructor ties it to the looper
     * of the thread running convert, which is the thread RecyclerView binds on. It is handed to
     * setSpanText for text rows.
     */
    public Handler handler;

    @Override
    protected void convert(BaseViewHolder helper, ChatHistoryInfo data) {
        handler = new Handler();
        // The view type here is the item type registered in the constructor, so 1 and 2 match
        // item_chat_send and item_chat_group_accept.
        switch (helper.getItemViewType()) {
            case 1:
                mTvErrorRetry = helper.getView(R.id.item_chat_send_error_retry);
                // The retry button starts hidden. The img branch shows it again only when the send
                // status is CHAT_ITEM_SEND_ERROR.
                mTvErrorRetry.setVisibility(View.GONE);
                chatItemDate = helper.getView(R.id.chat_item_date);
                chatItemHeader = helper.getView(R.id.chat_item_header);
                chatItemContentText = helper.getView(R.id.chat_item_content_text);
                chatItemFail = helper.getView(R.id.chat_item_fail);
                chat_item_read = helper.getView(R.id.chat_item_read);
                chat_item_over = helper.getView(R.id.chat_item_over);
                chatItemProgress = helper.getView(R.id.chat_item_progress);
                chatdownloadProgress = helper.getView(R.id.chat_download_progress);
                // The download progress, failure icon and send progress start hidden on each bind.
                // Only the img send status switch shows the failure icon or the send progress
                // again.
                chatdownloadProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                chatItemProgress.setVisibility(View.GONE);
                chatItemContentImage = helper.getView(R.id.chat_item_content_image);

                chatItemVoice = helper.getView(R.id.chat_item_voice);
                chatItemVoiceTime = helper.getView(R.id.chat_item_voice_time);
                chatItemLayoutFileSend = helper.getView(R.id.chat_item_layout_file_send);
                ivFileType = helper.getView(R.id.iv_file_type);
                tvFileName = helper.getView(R.id.tv_file_name);
                tvFileSize = helper.getView(R.id.tv_file_size);
                chatItemLayoutContact = helper.getView(R.id.chat_item_layout_contact);
                tvContactSurname = helper.getView(R.id.tv_contact_surname);
                tvContactPhone = helper.getView(R.id.tv_contact_phone);
                chatItemLayoutLink = helper.getView(R.id.chat_item_layout_link);
                tvLinkSubject = helper.getView(R.id.tv_link_subject);
                tvLinkText = helper.getView(R.id.tv_link_text);
                ivLinkPicture = helper.getView(R.id.iv_link_picture);

                // Hides every content kind before the type switch picks one. The image view is
                // hidden twice, and the second call has no further effect.
                chatItemVoice.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutFileSend.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                ll_main = helper.getView(R.id.ll_main);
                chatView = helper.getView(R.id.chatview);
                ll_text = helper.getView(R.id.ll_text);
                ll_demand = helper.getView(R.id.ll_demand);
                ll_invitation = helper.getView(R.id.ll_invitation);
                ll_invitation_choice = helper.getView(R.id.ll_invitation_choice);
                tv_invitation_agree = helper.getView(R.id.tv_invitation_agree);
                tv_invitation_refuse = helper.getView(R.id.tv_invitation_refuse);
                tv_invitation_copy = helper.getView(R.id.tv_invitation_copy);
                ll_accept_request = helper.getView(R.id.ll_accept_request);
                tv_invitation_jump = helper.getView(R.id.tv_invitation_jump);
                ll_accept_request.setVisibility(View.GONE);
                // Long presses on the file bubble and the chat bubble go to the base adapter's
                // item child long-click listener, not to the listeners declared in this class.
                helper.addOnLongClickListener(R.id.chat_item_layout_file_send);
                helper.addOnLongClickListener(R.id.chatview);
                ll_recall = helper.getView(R.id.ll_recall);

                ll_system = helper.getView(R.id.ll_system);
                ll_system_txt = helper.getView(R.id.ll_system_txt);
                ll_system.setVisibility(View.GONE);
                // The current time is formatted and parsed back with the pattern "yyyyMMddHHmmss"
                // to get a timestamp. When DateUtil.isSameData judges it alike to the message
                // time, only "HH:mm" is shown, for example "09:05". Otherwise "MM-dd HH:mm" adds
                // the month and day.
                if (DateUtil.isSameData(data.getTime(), DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss"))) {
                    // A null message time leaves the stamp empty instead of formatting it.
                    chatItemDate.setText(data.getTime() != null ? DateUtil.getTimestamp2CustomType(data.getTime(), "HH:mm") : "");
                } else {
                    chatItemDate.setText(data.getTime() != null ? DateUtil.getTimestamp2CustomType(data.getTime(), "MM-dd HH:mm") : "");
                }

                // For rows after the first, the stamp shows only when getDiffDatetime against the
                // previous list item is at least 10.
                if (helper.getAdapterPosition() > 0) {
                    // getDiffDatetime returns text that Integer.valueOf turns into a number, so a
                    // non-numeric result throws NumberFormatException. For example, a result of
                    // "12" shows the stamp and "3" hides it. The previous item is read through
                    // helper.getPosition() - 1.
                    if (Integer.valueOf(DateUtil.getDiffDatetime(data.getTime(), getData().get(helper.getPosition() - 1).getTime())) >= 10) {
                        chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        chatItemDate.setVisibility(View.GONE);
                    }
                }

                // The first row has no previous item to compare with, so its stamp is always
                // shown.
                if (helper.getAdapterPosition() == 0) {
                    chatItemDate.setVisibility(View.VISIBLE);
                }
                // A row that carries its own avatar overrides the shared head_pic_me field. The
                // new value stays in place for later rows.
                if (!TextUtils.isEmpty(data.getHead_pic())) {
                    head_pic_me = data.getHead_pic();
                }

                // Loads the avatar chosen above into the header view, passing
                // R.mipmap.img_mine_head along with the URL.
                GlideUtil.loadImage(head_pic_me, R.mipmap.img_mine_head, chatItemHeader);

                tv_invitation_copy = helper.getView(R.id.tv_invitation_copy);
                ll_accept_request = helper.getView(R.id.ll_accept_request);
                tv_invitation_jump = helper.getView(R.id.tv_invitation_jump);
                ll_accept_request.setVisibility(View.GONE);

                // Every click handler reads helper.getLayoutPosition() when the click happens, so
                // it reports the row's current position even after items above it were inserted or
                // removed. When no listener is set, the click does nothing.
                tv_invitation_jump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onjump(helper.getLayoutPosition());
                        }
                    }
                });


                tv_invitation_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.oncopy(helper.getLayoutPosition());
                        }
                    }
                });

                chatItemHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Passes the sender id turned into a String plus the marker "1". Type
                            // 2 rows pass "2", so the receiver can tell which layout the click
                            // came from.
                            listener.oninfo(helper.getLayoutPosition(), data.getFrom_client_id() + "", "1");
                        }
                    }
                });
                // The long press result comes from the image listener. Without one it returns
                // false, so the press is not consumed and other long-press handling can still run.
                chatItemContentImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnImageLongClickListener != null) {
                            return mOnImageLongClickListener.onImageLong(data);
                        } else {
                            return false;
                        }
                    }
                });
                // Hands the tapped image view to onimg together with the position.
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onimg(helper.getLayoutPosition(), v);
                        }
                    }
                });

                chatItemLayoutFileSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onfile(helper.getLayoutPosition());
                        }
                    }
                });
                // Retry sets the item to CHAT_ITEM_SENDING, stores it back at its position and
                // calls notifyItemChanged. The rebind then hides the retry button and, in the img
                // branch, shows the progress bar. Only after that is the reload listener called,
                // so the row already shows sending while the resend starts. Without a reload
                // listener, a tap changes nothing and the error state stays.
                mTvErrorRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnImageReloadSendListener != null) {
                            data.setSendtype("CHAT_ITEM_SENDING");
                            NewChatAdapter.this.setData(helper.getLayoutPosition(), data);
                            notifyItemChanged(helper.getLayoutPosition());
                            mOnImageReloadSendListener.onReloadSend(helper.getLayoutPosition(), data);
                        }
                    }
                });
                // Chooses which block of the layout the message fills: ll_text for text, img,
                // voice and file; ll_invitation for wechat and phone; ll_recall; ll_system; or
                // ll_demand for interview. Each case hides the blocks it does not use.
                switch (data.getMestype()) {
                    case "text":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        chatItemContentText.setVisibility(View.VISIBLE);
                        chatView.setVisibility(View.VISIBLE);
                        // Renders the content as spanned text, using the handler created for this
                        // bind.
                        chatItemContentText.setSpanText(handler, data.getContent(), true);
                        break;
                    case "img":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        chatItemVoice.setVisibility(View.GONE);
                        chatItemVoiceTime.setVisibility(View.GONE);
                        chatItemContentText.setVisibility(View.GONE);
                        chatItemLayoutFileSend.setVisibility(View.GONE);
                        chatItemLayoutContact.setVisibility(View.GONE);
                        chatItemLayoutLink.setVisibility(View.GONE);
                        chatView.setVisibility(View.GONE);
                        chatItemContentImage.setVisibility(View.VISIBLE);
                        if (data != null && !TextUtils.isEmpty(data.getContent()) && (data.getContent().startsWith(
                                "http://") || data.getContent().startsWith("https://"))) {
                            GlideUtil.displayImage(mContext, data.getContent(), chatItemContentImage, GlideUtil.getIconNormalOptions());
                        } else {
                            GlideUtil.loadLocalImage(mContext, data.getContent(), chatItemContentImage, GlideUtil.getIconNormalOptions());
                        }
                        // The send status is read only for images. An empty or unknown status
                        // shows no indicator, because both the failure icon and the progress bar
                        // were hidden at the start of the bind.
                        if (!TextUtils.isEmpty(data.getSendtype())) {
                            switch (data.getSendtype()) {
                                case "CHAT_ITEM_SEND_ERROR":
                                    chatItemFail.setVisibility(View.VISIBLE);
                                    // Makes the retry button focusable and gives it focus, so it
                                    // can be reached without touch.
                                    mTvErrorRetry.setVisibility(View.VISIBLE);
                                    mTvErrorRetry.setFocusable(true);
                                    mTvErrorRetry.requestFocus();
                                    break;
                                case "CHAT_ITEM_SENDING":
                                    chatItemProgress.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    case "voice":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        chatItemVoice.setVisibility(View.VISIBLE);
                        chatView.setVisibility(View.VISIBLE);
                        chatItemContentText.setVisibility(View.GONE);
                        chatItemVoiceTime.setVisibility(View.VISIBLE);
                        chatItemContentImage.setVisibility(View.GONE);
                        rl_main = helper.getView(R.id.rl_main);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatItemVoiceTime.getLayoutParams();
                        chatItemVoiceTime.setLayoutParams(layoutParams);
                        // The bubble click passes the chat_item_voice view, looked up at click
                        // time, so the receiver gets the voice icon of the row that was tapped.
                        // This listener is set only in the voice branch.
                        chatView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onvoice(helper.getLayoutPosition(), helper.getView(R.id.chat_item_voice));
                                }
                            }
                        });
                        break;
                    case "file":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        chatItemVoice.setVisibility(View.GONE);
                        chatItemContentText.setVisibility(View.GONE);
                        chatItemContentImage.setVisibility(View.GONE);
                        chatItemVoiceTime.setVisibility(View.GONE);
                        chatItemLayoutContact.setVisibility(View.GONE);
                        chatItemLayoutLink.setVisibility(View.GONE);
                        chatView.setVisibility(View.GONE);
                        chatItemLayoutFileSend.setVisibility(View.VISIBLE);
                        // The file name is derived from the content with FileUtils.getFileName.
                        // The file type icon and size views are left as the layout has them.
                        tvFileName.setText(FileUtils.getFileName(data.getContent()));
                        break;
                    // The wechat and phone cases both show the same invitation block. No text from
                    // the item is written into it here.
                    case "wechat":
                        ll_invitation.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        break;
                    case "phone":
                        ll_invitation.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        break;
                    // For type 1 rows the recall block is shown with the text already in the
                    // layout. Nothing from the item is written into it here.
                    case "recall":
                        ll_invitation.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.VISIBLE);
                        break;
                    case "system":
                        ll_invitation.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        ll_system.setVisibility(View.VISIBLE);
                        // Writes the notice text through the holder by id, so no field lookup is
                        // needed.
                        helper.setText(R.id.ll_system_txt,data.getContent());
                        break;
                    case "interview":
                        ll_text.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.VISIBLE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        // The content is expected to be JSON for GetChatDemandInfoData. The result
                        // is used without a null check, so content that does not yield an object
                        // fails at the first getter call.
                        GetChatDemandInfoData chatdata = GsonUtil.jsonToBean(data.getContent(), GetChatDemandInfoData.class);
                        TextView tv_demand_edu = helper.getView(R.id.tv_demand_edu);
                        TextView tv_demand_work_year = helper.getView(R.id.tv_demand_work_year);
                        helper.setText(R.id.tv_demand_name, chatdata.getTitle());
                        helper.setText(R.id.tv_demand_tow, chatdata.getTow());
                        // The budget is shown with a yen sign prefixed, so a budget of 500 becomes
                        // "¥500".
                        helper.setText(R.id.tv_demand_money, "¥" + chatdata.getBudget());
                        helper.setText(R.id.tv_demand_bgat, chatdata.getBgat());
                        helper.setText(R.id.tv_demand_bgap, chatdata.getBgap());
                        // Education and working years are optional. An empty value hides its view,
                        // and a non-empty one makes it visible again after recycling.
                        if (TextUtils.isEmpty(chatdata.getEdu())) {
                            tv_demand_edu.setVisibility(View.GONE);
                        } else {
                            tv_demand_edu.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_demand_edu, chatdata.getEdu());
                        }

                        if (TextUtils.isEmpty(chatdata.getWorking_years())) {
                            tv_demand_work_year.setVisibility(View.GONE);
                        } else {
                            tv_demand_work_year.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_demand_work_year, chatdata.getWorking_years());
                        }
                        ll_demand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Sends the parsed item's id as a String with the marker "1",
                                    // matching the avatar click for this layout.
                                    listener.ondemand(helper.getLayoutPosition(), chatdata.getId() + "", "1");
                                }
                            }
                        });
                        break;
                }

                break;
            case 2:
                // Type 2 rows use the item_chat_group_accept layout and first fill its prefixes
                // text from the item.
                helper.setText(R.id.item_chat_group_accept_prefixes, data.getPrefixes());

                mTvAtContent = helper.getView(R.id.chat_item_content_text_at);
                // The view for @-mention content is hidden on every bind, and no branch shows it
                // again.
                mTvAtContent.setVisibility(View.GONE);

                chatItemDate = helper.getView(R.id.chat_item_date);
                chatItemHeader = helper.getView(R.id.chat_item_header);
                chatItemContentText = helper.getView(R.id.chat_item_content_text);
                chatItemContentImage = helper.getView(R.id.chat_item_content_image);
                chatItemVoice = helper.getView(R.id.chat_item_voice);
                chatItemVoiceTime = helper.getView(R.id.chat_item_voice_time);

                chatItemLayoutFileSend = helper.getView(R.id.chat_item_layout_file_send);
                ivFileType = helper.getView(R.id.iv_file_type);
                tvFileName = helper.getView(R.id.tv_file_name);
                tvFileSize = helper.getView(R.id.tv_file_size);
                chatItemLayoutContact = helper.getView(R.id.chat_item_layout_contact);
                tvContactSurname = helper.getView(R.id.tv_contact_surname);
                tvContactPhone = helper.getView(R.id.tv_contact_phone);
                chatItemLayoutLink = helper.getView(R.id.chat_item_layout_link);
                tvLinkSubject = helper.getView(R.id.tv_link_subject);
                tvLinkText = helper.getView(R.id.tv_link_text);
                ivLinkPicture = helper.getView(R.id.iv_link_picture);
                chatdownloadProgress = helper.getView(R.id.chat_download_progress);
                chatdownloadProgress.setVisibility(View.GONE);
                // The reset here covers fewer views than for type 1. Voice, voice time and contact
                // views are instead set by each message type case below.
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutFileSend.setVisibility(View.GONE);
                ll_demand = helper.getView(R.id.ll_demand);
                chatView = helper.getView(R.id.chatview);
                ll_text = helper.getView(R.id.ll_text);

                ll_invitation = helper.getView(R.id.ll_invitation);
                ll_invitation_choice = helper.getView(R.id.ll_invitation_choice);
                tv_invitation_agree = helper.getView(R.id.tv_invitation_agree);
                tv_invitation_refuse = helper.getView(R.id.tv_invitation_refuse);
                ((TextView) helper.getView(R.id.tv_invitation_status)).setVisibility(View.GONE);
                tv_invitation_copy = helper.getView(R.id.tv_invitation_copy);
                ll_accept_request = helper.getView(R.id.ll_accept_request);
                tv_invitation_jump = helper.getView(R.id.tv_invitation_jump);
                ll_accept_request.setVisibility(View.GONE);

                ll_recall = helper.getView(R.id.ll_recall);
                tv_recall = helper.getView(R.id.tv_recall);

                ll_system = helper.getView(R.id.ll_system);
                ll_system_txt = helper.getView(R.id.ll_system_txt);
                ll_system.setVisibility(View.GONE);
                // Uses the same time stamp rules as the type 1 branch.
                if (DateUtil.isSameData(data.getTime(), DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss"))) {
                    chatItemDate.setText(data.getTime() != null ? DateUtil.getTimestamp2CustomType(data.getTime(), "HH:mm") : "");
                } else {
                    chatItemDate.setText(data.getTime() != null ? DateUtil.getTimestamp2CustomType(data.getTime(), "MM-dd HH:mm") : "");
                }
                if (helper.getAdapterPosition() > 0) {
                    if (Integer.valueOf(DateUtil.getDiffDatetime(data.getTime(), getData().get(helper.getPosition() - 1).getTime())) >= 10) {
                        chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        chatItemDate.setVisibility(View.GONE);
                    }
                }
                if (helper.getAdapterPosition() == 0) {
                    chatItemDate.setVisibility(View.VISIBLE);
                }


                tv_invitation_jump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onjump(helper.getLayoutPosition());
                        }
                    }
                });


                tv_invitation_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.oncopy(helper.getLayoutPosition());
                        }
                    }
                });
                chatItemHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.oninfo(helper.getLayoutPosition(), data.getFrom_client_id() + "", "2");
                        }
                    }
                });
                // Type 2 rows take the avatar straight from the item. They do not fall back to
                // head_pic_me and do not change it.
                GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, chatItemHeader);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onimg(helper.getLayoutPosition(), v);
                        }

                    }
                });
                chatItemLayoutFileSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onfile(helper.getLayoutPosition());
                        }

                    }
                });
                // The agree and refuse actions are wired only for this layout. They report the
                // row's position at click time.
                helper.getView(R.id.tv_invitation_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onagree(helper.getLayoutPosition());
                        }
                    }
                });
                helper.getView(R.id.tv_invitation_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onrefuse(helper.getLayoutPosition());
                        }
                    }
                });

                switch (data.getMestype()) {
                    case "text":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        String content = data.getContent();
                        // Collects the prefixes of every ding entry in order and hands them to the
                        // text view before setSpanText runs, so the spans are built with that
                        // list. For example, two entries with prefixes "A" and "B" give ["A",
                        // "B"]. With no entries, setListDing is not called.
                        if (data.getDing() != null && data.getDing().size() > 0) {
                            ArrayList<String> listDing=new ArrayList<>();
                            for (int i = 0; i <data.getDing().size() ; i++) {
                                listDing.add(data.getDing().get(i).getPrefixes());
                            }
                            chatItemContentText.setListDing(listDing);
                        }
                        chatItemContentText.setSpanText(handler, content, true);
                        chatItemVoice.setVisibility(View.GONE);
                        chatItemContentText.setVisibility(View.VISIBLE);
                        chatView.setVisibility(View.VISIBLE);
                        chatItemVoiceTime.setVisibility(View.GONE);
                        chatItemContentImage.setVisibility(View.GONE);
                        chatItemLayoutContact.setVisibility(View.GONE);
                        break;
                    case "img":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        chatItemVoice.setVisibility(View.GONE);
                        chatView.setVisibility(View.GONE);
                        chatItemVoiceTime.setVisibility(View.GONE);
                        chatItemContentText.setVisibility(View.GONE);
                        chatItemContentImage.setVisibility(View.VISIBLE);
                        chatItemLayoutContact.setVisibility(View.GONE);
                        // Images in this layout are always loaded through displayImage. There is
                        // no local path branch and no send status display.
                        GlideUtil.displayImage(mContext, data.getContent(), chatItemContentImage, GlideUtil.getIconNormalOptions());
                        break;
                    case "voice":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        chatItemVoice.setVisibility(View.VISIBLE);
                        chatItemContentText.setVisibility(View.GONE);
                        chatItemVoiceTime.setVisibility(View.VISIBLE);
                        chatItemContentImage.setVisibility(View.GONE);
                        chatView.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatItemVoiceTime.getLayoutParams();
                        chatItemVoiceTime.setLayoutParams(layoutParams);
                        chatView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onvoice(helper.getLayoutPosition(), helper.getView(R.id.chat_item_voice));
                                }
                            }
                        });
                        break;
                    case "file":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        chatItemVoice.setVisibility(View.GONE);
                        chatItemContentText.setVisibility(View.GONE);
                        chatItemContentImage.setVisibility(View.GONE);
                        chatItemVoiceTime.setVisibility(View.GONE);
                        chatItemLayoutContact.setVisibility(View.GONE);
                        // Unlike type 1, a file message here keeps the bubble visible around the
                        // file view.
                        chatView.setVisibility(View.VISIBLE);
                        chatItemLayoutFileSend.setVisibility(View.VISIBLE);
                        tvFileName.setText(FileUtils.getFileName(data.getContent()));
                        break;
                    case "wechat":
                        ll_invitation.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        break;
                    case "phone":
                        ll_invitation.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        break;
                    case "recall":
                        ll_invitation.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.VISIBLE);
                        // The recall text is replaced only when the content is non-empty.
                        // Otherwise tv_recall keeps whatever it showed before.
                        if (!TextUtils.isEmpty(data.getContent())) {
                            tv_recall.setText(data.getContent());
                        }
                        break;
                    case "system":
                        ll_invitation.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        ll_system.setVisibility(View.VISIBLE);
                       helper.setText(R.id.ll_system_txt,data.getContent());
                        break;
                   // "jl" has no body of its own and runs the interview case below.
                   case "jl":
                    case "interview":
                        ll_text.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.VISIBLE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        TextView tv_demand_edu = helper.getView(R.id.tv_demand_edu);
                        TextView tv_demand_work_year = helper.getView(R.id.tv_demand_work_year);
                        // The content is parsed the same way as in the type 1 interview branch.
                        // The result is again used without a null check.
                        GetChatDemandInfoData interviewchat = GsonUtil.jsonToBean(data.getContent(), GetChatDemandInfoData.class);
                        helper.setText(R.id.tv_demand_name, interviewchat.getTitle());
                        helper.setText(R.id.tv_demand_tow, interviewchat.getTow());
                        helper.setText(R.id.tv_demand_money, "¥" + interviewchat.getBudget());
                        helper.setText(R.id.tv_demand_bgat, interviewchat.getBgat());
                        helper.setText(R.id.tv_demand_bgap, interviewchat.getBgap());
                        if (TextUtils.isEmpty(interviewchat.getEdu())) {
                            tv_demand_edu.setVisibility(View.GONE);
                        } else {
                            tv_demand_edu.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_demand_edu, interviewchat.getEdu());
                        }

                        if (TextUtils.isEmpty(interviewchat.getWorking_years())) {
                            tv_demand_work_year.setVisibility(View.GONE);
                        } else {
                            tv_demand_work_year.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_demand_work_year, interviewchat.getWorking_years());
                        }
                        ll_demand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Passes the marker "2", the same one used by the type 2
                                    // avatar click.
                                    listener.ondemand(helper.getLayoutPosition(), interviewchat.getId() + "", "2");
                                }
                            }
                        });

                        break;
                }
                break;

        }

    }


    /**
     * Single receiver for all row clicks. Setting a new one replaces the old one, and null turns
     * the callbacks off.
     */
    private OnViewClickListener listener;

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row clicks. Each method gets the row's layout position taken when the click
     * happened, and the receiver looks the item up in the adapter data.
     */
    public interface OnViewClickListener {
        void oncopy(int position);

        void onimg(int position,View view);

        void onfile(int position);

        void onvoice(int position, View view);

        /**
         * id is the sender id as a String. type is "1" or "2", matching the layout of the clicked
         * row.
         */
        void oninfo(int position, String id, String type);

        /**
         * id is the id parsed from the message JSON. type is "1" or "2", matching the layout.
         */
        void ondemand(int position, String id, String type);

        void onjump(int position);

        void onagree(int position);

        void onrefuse(int position);
    }


    /**
     * 图片加载指示异常以后重新加载数据
     */
    public interface OnImageReloadSendListener {
        /**
         * Called only after the item has been set to CHAT_ITEM_SENDING and its row refreshed. data
         * is the same object that now sits in the list.
         */
        void onReloadSend(int position, ChatHistoryInfo data);
    }

    /**
     * 图片长按的回调
     */
    public interface OnImageLongClickListener {
        /**
         * Returning true consumes the long press on the image, and false lets it pass on.
         */
        boolean onImageLong(ChatHistoryInfo data);
    }

    /**
     * Used by the type 1 image view's long press. Until a listener is set, that press is not
     * consumed.
     */
    public void setOnImageLongClickListener(OnImageLongClickListener mOnImageLongClickListener) {
        this.mOnImageLongClickListener = mOnImageLongClickListener;
    }

    /**
     * Without this listener, the retry button does nothing when tapped.
     */
    public void setOnImageReloadSendListener(OnImageReloadSendListener mOnImageReloadSendListener) {
        this.mOnImageReloadSendListener = mOnImageReloadSendListener;
    }


}
