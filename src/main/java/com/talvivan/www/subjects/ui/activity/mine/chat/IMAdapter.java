/*
 * Shows chat messages in a RecyclerView using two row layouts: view type 1 uses the sent-message
 * layout and view type 2 the received-message layout. convert picks the branch from the holder's
 * view type. Each branch hides the row's optional subviews, decides whether to show the timestamp
 * by comparing with the previous message, then switches on the message type string to show one
 * content block (text, image, voice, file, phone or wechat exchange, card, work report or recall
 * notice). Rows of any other type are hidden and collapsed. Sent rows also show a send-status icon
 * and a retry control. Taps go to OnViewClickListener with the row's current layout position, and
 * there are separate long-press and resend callbacks.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cxd.chatview.moudle.ChatView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.chat.GetChatDemandInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.ui.activity.emperor.PresentationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.RoutineWorkHistoryActivity;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.FileUtils;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.BubbleImageView;
import com.talvivan.www.subjects.widget.BubbleLinearLayout;
import com.talvivan.www.subjects.widget.GifTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are shared by all rows and are overwritten by every convert call, so after
 * a bind they point at the last bound row's views. The three callback fields are read when a tap
 * happens, not when a row is bound, so a callback set or replaced later also serves rows already
 * on screen.
 */
public class IMAdapter extends BaseMultiItemQuickAdapter<GetChatMessageData, BaseViewHolder> {


    /**
     * Avatar view of the row being bound; it is fetched again from the holder on each bind before
     * use, like the other view fields here.
     */
    RoundedImageView chatItemHeader;
    GifTextView chatItemContentText;
    BubbleImageView chatItemContentImage;
    TextView chatItemDate;
    /**
     * Send spinner of sent rows; it is hidden at the start of each sent bind and shown only for
     * the CHAT_ITEM_SENDING state.
     */
    ProgressBar chatItemProgress;
    private RelativeLayout.LayoutParams layoutParams;
    ImageView chatItemFail;
    /**
     * Read mark and chat_item_over mark of sent rows; only the send-state switch near the end of
     * the sent branch changes them.
     */
    ImageView chat_item_read, chat_item_over;
    /**
     * Used to load images through GlideUtil, to convert dp to px for the voice label width, and to
     * start activities from the work report card.
     */
    private Context mContext;
    //语音

    ImageView chatItemVoice;
    /**
     * Duration label of voice rows; its width is recomputed from the clip length each time a voice
     * message is bound.
     */
    TextView chatItemVoiceTime;
    //语音
    private String head_pic;

    /**
     * Receiver of row taps; while it is null every tap handler attached in convert does nothing.
     */
    private OnViewClickListener listener;

    /**
     * Avatar URL for sent rows, while head_pic is used for received rows; both are passed to
     * GlideUtil.loadImage with img_mine_head as the default resource.
     */
    private String head_pic_me;

    /**
     * Registers view type 1 with the send layout and type 2 with the accept layout, and keeps the
     * two avatar URLs; head_pic goes on received rows and head_pic_me on sent rows. No layout is
     * registered here for any other type.
     */
    public IMAdapter(Context mContext, List<GetChatMessageData> data, String head_pic, String head_pic_me) {
        super(data);
        this.mContext = mContext;
        this.head_pic = head_pic;
        this.head_pic_me = head_pic_me;
        addItemType(1, R.layout.item_chat_send);
        addItemType(2, R.layout.item_chat_accept);
    }
 

    /**
     * Runs on every bind, including rebinds of recycled holders. Each branch therefore first hides
     * every optional block and then shows only what the current message needs; dropping a reset
     * would leave content from the holder's previous message visible.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final GetChatMessageData data) {
        // A new Handler bound to the calling thread's Looper replaces the field on each bind and
        // is handed to setSpanText for text rows.
        handler = new Handler();
        // Type 1 builds a sent row and type 2 a received row; any other view type binds nothing
        // here.
        switch (helper.getItemViewType()) {
            case 1:
                helper.itemView.setVisibility(View.VISIBLE);
                // Registers these three child views with the base adapter's item-child long-click
                // handling; received rows register none.
                helper.addOnLongClickListener(R.id.chat_item_layout_file_send);
                helper.addOnLongClickListener(R.id.chatview);
                helper.addOnLongClickListener(R.id.chat_item_content_image);
                // Height is reset to wrap-content and width to full width on every bind. The
                // default case below shrinks an unknown-type row to 0 by 0, and a recycled holder
                // could otherwise carry that zero size into a known message.
                RecyclerView.LayoutParams param =
                        (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                chatItemDate = helper.getView(R.id.chat_item_date);
                chatItemHeader = helper.getView(R.id.chat_item_header);
                chatItemContentText = helper.getView(R.id.chat_item_content_text);
                chatItemContentImage = helper.getView(R.id.chat_item_content_image);
                chatItemFail = helper.getView(R.id.chat_item_fail);
                // The retry control starts hidden; only the CHAT_ITEM_SEND_ERROR state below makes
                // it visible.
                mTvErrorRetry = helper.getView(R.id.item_chat_send_error_retry);
                mTvErrorRetry.setVisibility(View.GONE);
                chat_item_read = helper.getView(R.id.chat_item_read);
                chat_item_over = helper.getView(R.id.chat_item_over);
                chatItemProgress = helper.getView(R.id.chat_item_progress);
                chatdownloadProgress = helper.getView(R.id.chat_download_progress);
                chatdownloadProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                chatItemProgress.setVisibility(View.GONE);
                ll_workreport = helper.getView(R.id.ll_workreport);
                ll_workreport.setVisibility(View.GONE);
                chatItemVoice = helper.getView(R.id.chat_item_voice);
                chatItemVoiceTime = helper.getView(R.id.chat_item_voice_time);
                chatItemVoice.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutFileSend = helper.getView(R.id.chat_item_layout_file_send);
                ivFileType = helper.getView(R.id.iv_file_type);
                tvFileName = helper.getView(R.id.tv_file_name);
                tvFileSize = helper.getView(R.id.tv_file_size);
                chatItemLayoutContact = helper.getView(R.id.chat_item_layout_contact);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                tvContactSurname = helper.getView(R.id.tv_contact_surname);
                tvContactPhone = helper.getView(R.id.tv_contact_phone);
                chatItemLayoutLink = helper.getView(R.id.chat_item_layout_link);
                chatItemLayoutLink.setVisibility(View.GONE);
                tvLinkSubject = helper.getView(R.id.tv_link_subject);
                tvLinkText = helper.getView(R.id.tv_link_text);
                ivLinkPicture = helper.getView(R.id.iv_link_picture);
                chatItemContentText.setVisibility(View.GONE);
                // Builds the current time as a timestamp in the same form as the message time, by
                // formatting now with the yyyyMMddHHmmss pattern and parsing it back. It then asks
                // isSameData whether the two match. On a match only hour and minute are printed;
                // otherwise month and day come first. A null time prints an empty label.
                if (DateUtil.isSameData(data.getTime(), (DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss")))) {
                    chatItemDate.setText(data.getTime() != null ? DateUtil.getTimestamp2CustomType(data.getTime(), "HH:mm") : "");


                } else {
                    chatItemDate.setText(data.getTime() != null ? DateUtil.getTimestamp2CustomType(data.getTime(), "MM-dd HH:mm") : "");

                }
                // Only rows from adapter position 1 onward compare their time with the row before.
                // The date stays visible when DateUtil.getDiffDatetime reports a gap of 10 or
                // more. The result goes through Integer.valueOf, so a non-numeric return throws
                // NumberFormatException.
                if (helper.getAdapterPosition() > 0 ) {
                    // The previous message's time is read from the backing data list, so the gap
                    // is measured against the list entry before this one, whatever order rows were
                    // bound in.
                    String timeStart = data.getTime();
                    String timeEnd = getData().get(helper.getPosition() - 1).getTime();
                    Integer diffTime = Integer.valueOf(DateUtil.getDiffDatetime(timeStart, timeEnd));
                    if (diffTime >= 10) {
                        chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        chatItemDate.setVisibility(View.GONE);
                    }
                }
                // The first row always shows its date because there is no earlier message to
                // compare it with.
                if (helper.getAdapterPosition() == 0) {
                    chatItemDate.setVisibility(View.VISIBLE);
                }
                // These three are hidden again just before the type switch; only the matching case
                // turns its view back on.
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutFileSend.setVisibility(View.GONE);
                // Copy and jump buttons sit in the accept-request row. That row starts hidden, and
                // only the status 3 branches of phone and wechat show it.
                tv_invitation_copy = helper.getView(R.id.tv_invitation_copy);
                ll_accept_request = helper.getView(R.id.ll_accept_request);
                tv_invitation_jump = helper.getView(R.id.tv_invitation_jump);
                ll_accept_request.setVisibility(View.GONE);
                // Tap handlers are attached on every bind, whatever the message type. They read
                // getLayoutPosition when tapped, so the position they report stays current after
                // items above are inserted or removed.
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
                // Bubble that wraps text and voice content; voice rows give it a tap handler that
                // reports through onvoice.
                chatView = helper.getView(R.id.chatview);
                // Tapping the avatar reports the message's from_client_id as text with type 1;
                // received rows send type 2, which lets the listener tell the two sides apart.
                chatItemHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.oninfo(helper.getLayoutPosition(), data.getFrom_client_id() + "", "1");
                        }
                    }
                });
                // Direct long-press handler on sent images. It returns whatever the callback
                // returns, so the callback decides whether the press is consumed. With no callback
                // set it returns false and the press is not consumed.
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
                // An image tap passes the tapped view along with the row position.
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
                // Retry first marks the message as sending and writes it back at its current
                // position. It then rebinds the row so the sendtype switch shows the spinner
                // instead of the error icon, and finally asks the callback to resend using the
                // stored content and time. With no reload listener set the tap does nothing and
                // the error state stays.
                mTvErrorRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //复位
                        if (mOnImageReloadSendListener != null) {
                            data.setSendtype("CHAT_ITEM_SENDING");
                            setData(helper.getLayoutPosition(), data);
                            notifyItemChanged(helper.getLayoutPosition());
                            mOnImageReloadSendListener.onReloadSend(data.getContent(), data.getTime());
                        }
                    }
                });
                // ll_text holds text, image, voice and file content, ll_demand the card,
                // ll_invitation the phone or wechat exchange, and ll_recall the recall notice.
                // Each case shows at most one of them and hides the others; workreport hides all
                // four and uses ll_workreport instead.
                ll_text = helper.getView(R.id.ll_text);
                ll_demand = helper.getView(R.id.ll_demand);
                ll_invitation = helper.getView(R.id.ll_invitation);
                ll_invitation_choice = helper.getView(R.id.ll_invitation_choice);
                tv_invitation_agree = helper.getView(R.id.tv_invitation_agree);
                tv_invitation_refuse = helper.getView(R.id.tv_invitation_refuse);
                ll_recall = helper.getView(R.id.ll_recall);
                // A switch on a String calls hashCode on it, so a null message type throws
                // NullPointerException here. Sent rows have no interview case, so an interview
                // message on this side falls to default and is collapsed.
                switch (data.getMestype()) {
                    case "recall":
                        ll_invitation.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.VISIBLE);
                        break;
                    // Text goes through setSpanText with this bind's Handler. The voice, image and
                    // contact views are hidden so a recycled holder shows only the text bubble.
                    case "text":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);

                        chatItemContentText.setSpanText(handler, data.getContent(), true);
                        chatItemVoice.setVisibility(View.GONE);
                        chatItemContentText.setVisibility(View.VISIBLE);
                        chatView.setVisibility(View.VISIBLE);
                        chatItemVoiceTime.setVisibility(View.GONE);
                        chatItemContentImage.setVisibility(View.GONE);
                        chatItemLayoutContact.setVisibility(View.GONE);

                        break;

                    // The image view replaces the chat bubble, which is hidden for images.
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

                        if (data != null && !TextUtils.isEmpty(data.getContent()) && (data.getContent().startsWith("http://") || data.getContent().startsWith("https://"))) {
                            GlideUtil.displayImage(mContext,data.getContent(),chatItemContentImage,GlideUtil.getIconNormalOptions());
                        } else {
                            GlideUtil.loadLocalImage(mContext, data.getContent(), chatItemContentImage, GlideUtil.getIconNormalOptions());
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
                        // The duration label's width grows with clip length: 25 dp plus 2 dp per
                        // second, converted to px. For example, filetime 10 gives 25 + 20 = 45 dp
                        // and the text 10s. An empty filetime shows 1s at 27 dp, the same as one
                        // second. There is no upper bound: 60 gives 145 dp. A non-numeric filetime
                        // throws NumberFormatException.
                        RelativeLayout.LayoutParams voiceParam = (RelativeLayout.LayoutParams) chatItemVoiceTime.getLayoutParams();
                        if (TextUtils.isEmpty(data.getFiletime())) {
                            chatItemVoiceTime.setText("1s");
                            voiceParam.width = MyUtils.dip2px(mContext, 27);
                        } else {
                            chatItemVoiceTime.setText(data.getFiletime() + "s");
                            voiceParam.width = MyUtils.dip2px(mContext, 25 + (Integer.valueOf(data.getFiletime()) * 2));
                        }
                        chatItemVoiceTime.setLayoutParams(voiceParam);
                        // The tap passes the row's voice icon, fetched from the holder at tap time
                        // rather than from the shared field.
                        chatView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onvoice(helper.getLayoutPosition(), helper.getView(R.id.chat_item_voice));
                                }
                            }
                        });

                        break;
                    // Only the file name is filled in, taken from the content path by
                    // FileUtils.getFileName. On this side the chat bubble is hidden for files,
                    // while received file rows keep it visible.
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
                        chatView.setVisibility(View.GONE);
                        chatItemLayoutFileSend.setVisibility(View.VISIBLE);
                        tvFileName.setText(FileUtils.getFileName(data.getContent()));

                        break;
                    // Phone exchange. For type resay, status 0 shows the choice buttons and adds a
                    // trailing comma to the text, and any other status shows the plain text with
                    // the choices hidden. For other types, status 3 puts a phone label before the
                    // content and shows the accept-request row with a dial label on the jump
                    // button.
                    case "phone":
                        ll_invitation.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);

                        if (TextUtils.equals(data.getType(), "resay")) {
                            if (TextUtils.equals(data.getStatus(), "0")) {
                                ll_invitation_choice.setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_invitation_info, data.getContent() + ",");
                            } else {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                            }


                        } else {
                            if (TextUtils.equals("3", data.getStatus())) {
                                helper.setText(R.id.tv_invitation_info, "对方电话：" + data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                ll_accept_request.setVisibility(View.VISIBLE);
                                tv_invitation_jump.setText("拨打");
                            } else {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);

                            }


                        }

                        break;
                    // Same rules as phone, but status 3 puts a wechat label before the content and
                    // labels the jump button for jumping instead of dialing.
                    case "wechat":
                        ll_invitation.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);

                        if (TextUtils.equals(data.getType(), "resay")) {
                            if (TextUtils.equals(data.getStatus(), "0")) {
                                ll_invitation_choice.setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_invitation_info, data.getContent() + ",");
                            } else {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                            }

                        } else {
                            if (TextUtils.equals("3", data.getStatus())) {
                                helper.setText(R.id.tv_invitation_info, "对方微信：" + data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                ll_accept_request.setVisibility(View.VISIBLE);
                                tv_invitation_jump.setText("跳转");
                            } else {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                            }
                        }

                        break;
                    // Content is a JSON card that GsonUtil parses into GetChatDemandInfoData. The
                    // budget is shown after a yuan sign, and education and working years are
                    // hidden when empty. Tapping the card reports its id as text with type 1.
                    case "jl":
                        //简历发送
                        ll_text.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.VISIBLE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        GetChatDemandInfoData chatdata = GsonUtil.jsonToBean(data.getContent(), GetChatDemandInfoData.class);
                        TextView tv_demand_edu = helper.getView(R.id.tv_demand_edu);
                        helper.setText(R.id.tv_demand_name, chatdata.getTitle());
                        TextView tv_demand_work_year = helper.getView(R.id.tv_demand_work_year);
                        helper.setText(R.id.tv_demand_tow, chatdata.getTow());
                        helper.setText(R.id.tv_demand_money, "¥" + chatdata.getBudget());
                        helper.setText(R.id.tv_demand_bgat, chatdata.getBgat());
                        helper.setText(R.id.tv_demand_bgap, chatdata.getBgap());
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
                                    listener.ondemand(helper.getLayoutPosition(), chatdata.getId() + "", "1");
                                }
                            }
                        });


                        break;
                    // Content is a JSON object, and optString gives an empty string for a missing
                    // key, so absent fields show as blank text. If the content is not valid JSON,
                    // the exception is printed and none of the blocks is shown: ll_workreport
                    // stays hidden from the reset above, yet the row keeps its full size.
                    case "workreport":
                        //订单信息
                        ll_text.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(data.getContent());
                            String timeFormat = jsonObject.optString("time_format");
                            String hireSn = jsonObject.optString("hire_sn");
                            String hireId = jsonObject.optString("hire_id");
                            helper.setText(R.id.item_chat_accept_right_tv_order_time, timeFormat);

                            helper.setText(R.id.item_chat_accept_right_tv_order_sn, hireSn);
                            ll_workreport.setVisibility(View.VISIBLE);
                            // A tap builds a page description. Both data and page_params.id carry
                            // hire_id, and page_name holds the RoutineWorkHistoryActivity class
                            // name. page_params is nested as a JSON string, not an object. For
                            // hire_id 42 the result is
                            // {"data":"42","page_name":"...RoutineWorkHistoryActivity","page_params":"{\"id\":\"42\"}"},
                            // which is passed to startAnyActivity with PresentationActivity as the
                            // target. If building it throws JSONException,
                            // startPresentationActivity gets only the hire id.
                            ll_workreport.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        JSONObject page = new JSONObject();
                                        page.put("data", hireId);
                                        page.put("page_name", RoutineWorkHistoryActivity.class.getName());
                                        JSONObject pageParams = new JSONObject();
                                        pageParams.put("id", hireId);
                                        page.put("page_params", pageParams.toString());
                                        ActivityUtils.startAnyActivity(mContext, PresentationActivity.class.getName(), page.toString());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ActivityUtils.startPresentationActivity(mContext, hireId);
                                    }
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    // Unknown message types are hidden and sized 0 by 0 so they take no space; the
                    // size reset at the top of this branch restores them when the holder is
                    // reused.
                    default:
                        helper.itemView.setVisibility(View.GONE);
                        param.height = 0;
                        param.width = 0;
                }


                // Status icons change only when the message has a send type. SENDING shows the
                // spinner, SEND_ERROR shows the fail icon plus the retry control with focus,
                // SEND_READ shows the read mark, and SEND_SUCCESS shows chat_item_over. Any other
                // non-empty value falls back to the read mark.
                if (!TextUtils.isEmpty(data.getSendtype())) {
                    switch (data.getSendtype()) {
                        case "CHAT_ITEM_SENDING"://正在发送 loading
                            chatItemProgress.setVisibility(View.VISIBLE);
                            chatItemFail.setVisibility(View.GONE);
                            chat_item_over.setVisibility(View.GONE);
                            chat_item_read.setVisibility(View.GONE);
                            break;
                        case "CHAT_ITEM_SEND_ERROR":
                            chatItemProgress.setVisibility(View.GONE);
                            chatItemFail.setVisibility(View.VISIBLE);
                            chat_item_over.setVisibility(View.GONE);
                            chat_item_read.setVisibility(View.GONE);
                            mTvErrorRetry.setVisibility(View.VISIBLE);
                            mTvErrorRetry.setFocusable(true);
                            mTvErrorRetry.requestFocus();
                            break;
                        case "CHAT_ITEM_SEND_READ"://已阅读
                            chatItemProgress.setVisibility(View.GONE);
                            chatItemFail.setVisibility(View.GONE);
                            chat_item_over.setVisibility(View.GONE);
                            chat_item_read.setVisibility(View.VISIBLE);
                            break;
                        case "CHAT_ITEM_SEND_SUCCESS"://已经成功
                            chatItemProgress.setVisibility(View.GONE);
                            chatItemFail.setVisibility(View.GONE);
                            chat_item_over.setVisibility(View.VISIBLE);
                            chat_item_read.setVisibility(View.GONE);
                            break;
                        default:
                            chatItemProgress.setVisibility(View.GONE);
                            chatItemFail.setVisibility(View.GONE);
                            chat_item_over.setVisibility(View.GONE);
                            chat_item_read.setVisibility(View.VISIBLE);
                    }
                }
                // Download spinner: 0 shows it and 1 hides it. Any other value, or an empty one,
                // leaves it hidden from the reset at the top of the branch.
                if (!TextUtils.isEmpty(data.getDownloadtype())) {

                    switch (data.getDownloadtype()) {
                        case "0":
                            chatdownloadProgress.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            chatdownloadProgress.setVisibility(View.GONE);
                            break;
                    }
                }
                // Sent rows show the own avatar URL with img_mine_head as the default resource.
                GlideUtil.loadImage(head_pic_me, R.mipmap.img_mine_head, chatItemHeader);
                break;
            // Received rows have no send-state icons, retry control or long-press registrations.
            // They do attach agree and refuse handlers, handle an interview card, and use head_pic
            // for the avatar.
            case 2:
                helper.itemView.setVisibility(View.VISIBLE);
                // Same size reset as for sent rows, so a holder collapsed by the default case
                // below gets its full size back.
                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                chatItemDate = helper.getView(R.id.chat_item_date);
                chatItemHeader = helper.getView(R.id.chat_item_header);
                chatItemContentText = helper.getView(R.id.chat_item_content_text);
                chatItemContentImage = helper.getView(R.id.chat_item_content_image);
                chatItemVoice = helper.getView(R.id.chat_item_voice);
                ll_workreport = helper.getView(R.id.ll_workreport);
                ll_workreport.setVisibility(View.GONE);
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
                ll_recall = helper.getView(R.id.ll_recall);
                // The download spinner starts hidden, and only a download type of 0 shows it again
                // further down.
                chatdownloadProgress = helper.getView(R.id.chat_download_progress);
                chatdownloadProgress.setVisibility(View.GONE);

                // Same label rule as sent rows: when isSameData matches, only hour and minute are
                // printed; otherwise month and day come first, and a null time prints an empty
                // label.
                if (DateUtil.isSameData(data.getTime(), (DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss")))) {
                    chatItemDate.setText(data.getTime() != null ? DateUtil.getTimestamp2CustomType(data.getTime(), "HH:mm") : "");
                } else {
                    chatItemDate.setText(data.getTime() != null ? DateUtil.getTimestamp2CustomType(data.getTime(), "MM-dd HH:mm") : "");
                }
                // Same spacing rule as for sent rows: from position 1 on, the date shows only when
                // the gap to the previous row is 10 or more, and position 0 always shows it.
                if (helper.getAdapterPosition() > 0) {
                    // The previous message's time comes from the backing data list, as on the sent
                    // side.
                    String timeStart = data.getTime();
                    String timeEnd = getData().get(helper.getPosition() - 1).getTime();
                    Integer diffTime = Integer.valueOf(DateUtil.getDiffDatetime(timeStart, timeEnd));
                    if (diffTime >= 10) {
                        chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        chatItemDate.setVisibility(View.GONE);
                    }
                }
                // The first received row also always shows its date.
                if (helper.getAdapterPosition() == 0) {
                    chatItemDate.setVisibility(View.VISIBLE);
                }
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutFileSend.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                // Avatar tap on a received row reports from_client_id with type 2.
                chatItemHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.oninfo(helper.getLayoutPosition(), data.getFrom_client_id() + "", "2");
                        }
                    }
                });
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
                chatView = helper.getView(R.id.chatview);
                ll_text = helper.getView(R.id.ll_text);

                ll_demand = helper.getView(R.id.ll_demand);
                ll_invitation = helper.getView(R.id.ll_invitation);
                ll_invitation_choice = helper.getView(R.id.ll_invitation_choice);
                tv_invitation_agree = helper.getView(R.id.tv_invitation_agree);
                tv_invitation_refuse = helper.getView(R.id.tv_invitation_refuse);
                TextView tv_demand_edu = helper.getView(R.id.tv_demand_edu);
                TextView tv_demand_work_year = helper.getView(R.id.tv_demand_work_year);
                // The status label for resay exchanges starts hidden; only statuses 1 and 2 below
                // fill it in and show it.
                TextView tv_invitation_status = helper.getView(R.id.tv_invitation_status);
                tv_invitation_status.setVisibility(View.GONE);
                tv_invitation_copy = helper.getView(R.id.tv_invitation_copy);
                ll_accept_request = helper.getView(R.id.ll_accept_request);
                tv_invitation_jump = helper.getView(R.id.tv_invitation_jump);
                ll_accept_request.setVisibility(View.GONE);
                tv_invitation_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            listener.oncopy(helper.getLayoutPosition());
                        }
                    }
                });
                tv_invitation_jump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            listener.onjump(helper.getLayoutPosition());
                        }
                    }
                });
                // Agree and refuse report only the position, so the listener must look up the
                // message itself from the adapter data.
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


                // The same null rule as the sent switch applies. This side also handles interview,
                // while everything else not listed is collapsed.
                switch (data.getMestype()) {
                    case "recall":
                        ll_invitation.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.VISIBLE);
                        break;
                    case "text":
                        ll_text.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);

                        chatItemVoice.setVisibility(View.GONE);
                        chatItemContentText.setVisibility(View.VISIBLE);
                        chatView.setVisibility(View.VISIBLE);
                        chatItemVoiceTime.setVisibility(View.GONE);
                        chatItemContentImage.setVisibility(View.GONE);
                        chatItemLayoutContact.setVisibility(View.GONE);

                        // Text is set through the Handler created at the start of this bind.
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
                        chatItemLayoutContact.setVisibility(View.GONE);
                        chatView.setVisibility(View.GONE);

                        chatItemContentImage.setVisibility(View.VISIBLE);

                        // Received images always go through displayImage, with no check for a
                        // local path.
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
                        // Same width rule as sent voice rows: 25 dp plus 2 dp per second, so 30
                        // seconds gives 85 dp, and an empty filetime shows 1s at 27 dp.
                        RelativeLayout.LayoutParams voiceParam = (RelativeLayout.LayoutParams) chatItemVoiceTime.getLayoutParams();
                        if (TextUtils.isEmpty(data.getFiletime())) {
                            chatItemVoiceTime.setText("1s");
                            voiceParam.width = MyUtils.dip2px(mContext, 27);

                        } else {
                            chatItemVoiceTime.setText(data.getFiletime() + "s");
                            voiceParam.width = MyUtils.dip2px(mContext, 25 + (Integer.valueOf(data.getFiletime()) * 2));
                        }
                        chatItemVoiceTime.setLayoutParams(voiceParam);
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
                        // Received file rows keep the chat bubble visible, unlike sent file rows.
                        chatView.setVisibility(View.VISIBLE);
                        chatItemLayoutFileSend.setVisibility(View.VISIBLE);

                        tvFileName.setText(FileUtils.getFileName(data.getContent()));

                        break;
                    case "phone":
                        ll_invitation.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);

                        // For resay: status 0 shows agree and refuse, 2 shows the refusal status
                        // text, 1 the acceptance status text, and 3 the phone label with the dial
                        // button. Any other status changes neither the choice row nor the status
                        // label.
                        if (TextUtils.equals(data.getType(), "resay")) {
                            if (TextUtils.equals(data.getStatus(), "0")) {
                                ll_invitation_choice.setVisibility(View.VISIBLE);
                                tv_invitation_status.setVisibility(View.GONE);
                                helper.setText(R.id.tv_invitation_info, data.getContent() + ",");
                            } else if (TextUtils.equals(data.getStatus(), "2")) {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                tv_invitation_status.setText("拒绝");
                                tv_invitation_status.setVisibility(View.VISIBLE);
                            } else if (TextUtils.equals(data.getStatus(), "1")) {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                tv_invitation_status.setText("接受");
                                tv_invitation_status.setVisibility(View.VISIBLE);
                            } else if (TextUtils.equals("3", data.getStatus())) {
                                helper.setText(R.id.tv_invitation_info, "对方电话：" + data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                ll_accept_request.setVisibility(View.VISIBLE);
                                tv_invitation_jump.setText("拨打");
                            }


                        } else {
                            // For other types, status 3 shows the phone label and the
                            // accept-request row with the dial button; every other status shows
                            // the plain content.
                            if (TextUtils.equals("3", data.getStatus())) {
                                helper.setText(R.id.tv_invitation_info, "对方电话：" + data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                ll_accept_request.setVisibility(View.VISIBLE);
                                tv_invitation_jump.setText("拨打");
                            } else {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);

                            }


                        }

                        break;

                    // Same status rules as phone, with the wechat label before the content and the
                    // jump label on the button for status 3.
                    case "wechat":
                        ll_invitation.setVisibility(View.VISIBLE);
                        ll_demand.setVisibility(View.GONE);
                        ll_text.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);

                        if (TextUtils.equals(data.getType(), "resay")) {
                            if (TextUtils.equals(data.getStatus(), "0")) {
                                ll_invitation_choice.setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_invitation_info, data.getContent() + ",");
                                tv_invitation_status.setVisibility(View.GONE);
                            } else if (TextUtils.equals(data.getStatus(), "2")) {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                tv_invitation_status.setText("拒绝");
                                tv_invitation_status.setVisibility(View.VISIBLE);

                            } else if (TextUtils.equals(data.getStatus(), "1")) {

                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                tv_invitation_status.setText("接受");
                                tv_invitation_status.setVisibility(View.VISIBLE);
                            } else if (TextUtils.equals("3", data.getStatus())) {
                                helper.setText(R.id.tv_invitation_info, "对方微信：" + data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                ll_accept_request.setVisibility(View.VISIBLE);
                                tv_invitation_jump.setText("跳转");
                            }

                        } else {
                            if (TextUtils.equals("3", data.getStatus())) {
                                helper.setText(R.id.tv_invitation_info, "对方微信：" + data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                                ll_accept_request.setVisibility(View.VISIBLE);
                                tv_invitation_jump.setText("跳转");
                            } else {
                                helper.setText(R.id.tv_invitation_info, data.getContent());
                                ll_invitation_choice.setVisibility(View.GONE);
                            }
                        }

                        break;

                    // Same parsing and tap handling as the sent work report: invalid JSON prints
                    // the exception and leaves the card hidden, and a tap opens
                    // PresentationActivity with the hire id.
                    case "workreport":
                        //订单信息
                        ll_text.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.GONE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(data.getContent());
                            String timeFormat = jsonObject.optString("time_format");
                            String hireSn = jsonObject.optString("hire_sn");
                            String hireId = jsonObject.optString("hire_id");
                            helper.setText(R.id.item_chat_accept_right_tv_order_time, timeFormat);

                            helper.setText(R.id.item_chat_accept_right_tv_order_sn, hireSn);
                            ll_workreport.setVisibility(View.VISIBLE);
                            ll_workreport.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        JSONObject page = new JSONObject();
                                        page.put("data", hireId);
                                        page.put("page_name", RoutineWorkHistoryActivity.class.getName());
                                        JSONObject pageParams = new JSONObject();
                                        pageParams.put("id", hireId);
                                        page.put("page_params", pageParams.toString());
                                        ActivityUtils.startAnyActivity(mContext, PresentationActivity.class.getName(), page.toString());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ActivityUtils.startPresentationActivity(mContext, hireId);
                                    }
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    // Same card parsing and display as the sent jl case, but a tap reports the
                    // card id with type 2.
                    case "jl":
                        //简历发送
                        ll_text.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.VISIBLE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        GetChatDemandInfoData chatdata = GsonUtil.jsonToBean(data.getContent(), GetChatDemandInfoData.class);
                        helper.setText(R.id.tv_demand_name, chatdata.getTitle());
                        helper.setText(R.id.tv_demand_tow, chatdata.getTow());
                        helper.setText(R.id.tv_demand_money, "¥" + chatdata.getBudget());
                        helper.setText(R.id.tv_demand_bgat, chatdata.getBgat());
                        helper.setText(R.id.tv_demand_bgap, chatdata.getBgap());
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
                                    listener.ondemand(helper.getLayoutPosition(), chatdata.getId() + "", "2");
                                }
                            }
                        });

                        break;
                  // Interview messages reuse the card block and parse the same
                  // GetChatDemandInfoData shape as jl. A tap also reports through ondemand with
                  // type 2, so the type argument alone does not tell interview from jl.
                  case "interview":
                        //面试通话
                        ll_text.setVisibility(View.GONE);
                        ll_demand.setVisibility(View.VISIBLE);
                        ll_invitation.setVisibility(View.GONE);
                        ll_recall.setVisibility(View.GONE);
                        GetChatDemandInfoData  interviewchat= GsonUtil.jsonToBean(data.getContent(), GetChatDemandInfoData.class);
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
                                    listener.ondemand(helper.getLayoutPosition(), interviewchat.getId() + "", "2");
                                }
                            }
                        });

                      break;
                    // Collapses unknown received types to 0 by 0, the same as on the sent side.
                    default:
                        helper.itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                }
                // Same download spinner rule as sent rows: 0 shows it, 1 hides it, and other
                // values leave it hidden.
                if (!TextUtils.isEmpty(data.getDownloadtype())) {

                    switch (data.getDownloadtype()) {
                        case "0":
                            chatdownloadProgress.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            chatdownloadProgress.setVisibility(View.GONE);
                            break;
                    }
                }
                // Received rows show the other side's avatar URL with img_mine_head as the default
                // resource.
                GlideUtil.loadImage(head_pic, R.mipmap.img_mine_head, chatItemHeader);

                break;
        }
    }

    /**
     * Retry control of sent rows, shown only for CHAT_ITEM_SEND_ERROR; tapping it triggers the
     * reload callback.
     */
    TextView mTvErrorRetry;
    //文件
    ChatView chatItemLayoutFileSend;
    ImageView ivFileType;
    /**
     * File name label, filled from FileUtils.getFileName of the message content on both sides.
     */
    TextView tvFileName;
    TextView tvFileSize;

    //名片
    BubbleLinearLayout chatItemLayoutContact;
    TextView tvContactSurname, tvContactPhone;
    //名片

    //链接
    BubbleLinearLayout chatItemLayoutLink;
    TextView tvLinkSubject;
    TextView tvLinkText;
    ImageView ivLinkPicture;
    //链接


    public interface OnViewClickListener {
        /**
         * Called for image taps on either side, with the layout position and the tapped image
         * view.
         */
        void onimg(int postion, View view);

        /**
         * Called when the file block of either side is tapped.
         */
        void onfile(int postion);

        /**
         * Avatar tap. id is from_client_id turned into text; type is 1 for sent rows and 2 for
         * received rows.
         */
        void oninfo(int postion, String id, String type);

        /**
         * Card tap. id is the parsed card id as text; type is 1 for sent jl cards and 2 for
         * received jl and interview cards.
         */
        void ondemand(int postion, String id, String type);

        /**
         * Wired only on received rows, from the agree button of the choice row.
         */
        void onagree(int postion);

        /**
         * Wired only on received rows, from the refuse button of the choice row.
         */
        void onrefuse(int postion);

        /**
         * Copy button of the accept-request row, wired on both sides.
         */
        void oncopy(int postion);

        /**
         * Jump button of the accept-request row; its label reads dial for phone and jump for
         * wechat exchanges.
         */
        void onjump(int postion);

        /**
         * Voice bubble tap; the view passed is the row's chat_item_voice icon.
         */
        void onvoice(int postion, View view);

    }

    /**
     * Can be called before or after rows are bound, because tap handlers read this field when
     * tapped. Passing null turns all these taps off.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }


    /**
     * Consulted only by long presses on sent images.
     */
    private OnImageLongClickListener mOnImageLongClickListener;
    /**
     * Consulted only by the retry control of sent rows, which is shown for a failed send of any
     * message type.
     */
    private OnImageReloadSendListener mOnImageReloadSendListener;
    /**
     * Replaced at the start of every convert, so it holds the Handler made for the most recent
     * bind.
     */
    public Handler handler;
    /**
     * Top-level content blocks of a row; each message type shows at most one of them.
     */
    LinearLayout ll_demand, ll_invitation, ll_text, ll_recall;
    LinearLayout ll_invitation_choice;
    TextView tv_invitation_agree, tv_invitation_refuse, tv_invitation_copy, tv_invitation_jump;
    LinearLayout ll_accept_request;
    /**
     * Work report card; hidden at the start of every bind and shown only when the message content
     * parses as JSON.
     */
    View ll_workreport;


    /**
     * Receives the whole message of a long-pressed sent image. Its return value becomes the
     * long-click result, where true means the press was consumed.
     */
    public interface OnImageLongClickListener {
        boolean onImageLong(GetChatMessageData data);
    }

    /**
     * Read at press time, so setting it later also applies to rows already bound.
     */
    public void setOnImageLongClickListener(OnImageLongClickListener onImageLongClickListener) {
        mOnImageLongClickListener = onImageLongClickListener;
    }

    /**
     * Asked to resend a failed sent message with its content and time, after the row has already
     * been marked as sending and rebound.
     */
    public interface OnImageReloadSendListener {
        void onReloadSend(String realContent, String time);
    }

    /**
     * Read when the retry control is tapped; with no listener set, retry does nothing.
     */
    public void setOnImageReloadSendListener(OnImageReloadSendListener onImageReloadSendListener) {
        mOnImageReloadSendListener = onImageReloadSendListener;
    }

    /**
     * Chat bubble of the row being bound; voice rows attach their tap handler to it.
     */
    ChatView chatView;
    /**
     * Download spinner of the row being bound, driven by the message's download type.
     */
    ProgressBar chatdownloadProgress;
}
