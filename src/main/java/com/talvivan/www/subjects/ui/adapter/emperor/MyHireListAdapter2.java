/*
 * Binds each hire record to a row of item_emperor_shop_order: avatar and shop logo loaded through
 * Glide, order text, a period with a colored day count, and a status badge. convert first works
 * out the record's state into local values (badge resource, evaluation label and four visibility
 * flags). It follows the precedence dismissal, then resignation, then pending sw, then status
 * code. An expiry flag then overrides only the badge, and all values are applied to the views
 * together. Each clickable view forwards the record and the adapter position captured at bind time
 * to the listener set through setOnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.IsNullTools;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.utils.DisplayUtils;

public class MyHireListAdapter2 extends BaseQuickAdapter<GetHireRecordInfoData, BaseViewHolder> {
    public MyHireListAdapter2() {
        super(R.layout.item_emperor_shop_order);
    }


    @Override
    protected void convert(BaseViewHolder holder, final GetHireRecordInfoData item) {
        // The position is read once at bind time and captured by every click handler below.
        // Callbacks therefore receive the position from the last bind, not one looked up at click
        // time.
        final int position = holder.getAdapterPosition();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the first row gets a 12dp top margin. Setting 0 for every other row matters because
        // views are recycled, and a view that once held row 0 would otherwise keep its margin.
        layoutParams.topMargin = DisplayUtils.dip2px(mContext, position == 0 ? 12 : 0);

        RoundedImageView ivAvatar = holder.getView(R.id.iv_avatar);
        RoundedImageView ivShopLogo = holder.getView(R.id.iv_shop_logo);
        TextView tvInitiateEvaluation = holder.getView(R.id.tv_initiate_evaluation);

        // A non-empty head_pic URL is loaded with a query asking for a 120-by-120 resize, and the
        // sex-based icon serves as the placeholder. With no URL, the same icon is set directly:
        // sex "1" and "2" each have their own icon, and any other value gets the generic one.
        if (IsNullTools.isNotEmpty(item.getHead_pic())) {
            String url = item.getHead_pic();
            if (TextUtils.equals("1", item.getSex())) {
                GlideUtil.loadImage(url + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.icon_boy, ivAvatar);
            } else if (TextUtils.equals("2", item.getSex())) {
                GlideUtil.loadImage(url + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.icon_girl, ivAvatar);
            } else {
                GlideUtil.loadImage(url + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.icon, ivAvatar);
            }
        } else {
            if (TextUtils.equals("1", item.getSex())) {
                ivAvatar.setImageResource(R.mipmap.icon_boy);
            } else if (TextUtils.equals("2", item.getSex())) {
                ivAvatar.setImageResource(R.mipmap.icon_girl);
            } else {
                ivAvatar.setImageResource(R.mipmap.icon);
            }
        }

        // The shop logo uses the same resize query, with ic_default_shop as both the placeholder
        // and the fallback when there is no logo URL.
        if (IsNullTools.isNotEmpty(item.getLogo())) {
            GlideUtil.loadImage(item.getLogo() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.ic_default_shop, ivShopLogo);
        } else {
            ivShopLogo.setImageResource(R.mipmap.ic_default_shop);
        }
        holder.setText(R.id.tv_order_number, item.getHire_sn());
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_job, item.getTow_name());
        // Integer.valueOf requires hire_type to be a numeric string; null or non-numeric text
        // throws NumberFormatException. The value 1 selects the monthly label, and every other
        // number selects the custom label.
        int hireType = Integer.valueOf(item.getHire_type());
        holder.setText(R.id.tv_salary, hireType == 1 ? "包月：" : "定制：");
        // The price and held wages are joined as text; for example, price "3000" and wages "500"
        // give "3000元，共托管500元".
        holder.setText(R.id.tv_salary_val, item.getHire_price() + "元，共托管" + item.getTrusteeship_wages() + "元");
        holder.setText(R.id.tv_shop_name, TextUtils.isEmpty(item.getShop_name()) ? "未设置" : item.getShop_name());

        String startDate = DateUtil.getTimestamp2CustomType(item.getProject_start_time(), "yyyy.MM.dd");
        String endDate = DateUtil.getTimestamp2CustomType(item.getProject_end_time(), "yyyy.MM.dd");
        TextView tvPeriod = holder.getView(R.id.tv_zhouqi);
        // The period is built as "start-end(N天)" with both dates in yyyy.MM.dd form. The text is
        // set once and then appended to, so only the day count carries the color span.
        tvPeriod.setText(startDate + "-" + endDate);
        tvPeriod.append("(");
        String daysTime = DateUtil.getDiffDaysDatetime(item.getProject_end_time(), item.getProject_start_time()) + "天";
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(tvPeriod.getContext().getResources().getColor(R.color.color_ff9712));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(daysTime);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at the span's
        // edges, so the ")" appended next stays uncolored.
        builder.setSpan(colorSpan, 0, daysTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPeriod.append(builder);
        tvPeriod.append(")");

        // Every bind starts from these defaults because rows are recycled. imgRes 0 means no
        // badge, the label starts as the initiate-evaluation text, and all four buttons start
        // hidden.
        int imgRes = 0;
        String evaluationStr = "发起评价";
        boolean showCooperation = false;
        boolean showAgree = false;
        boolean showReject = false;
        boolean showEvaluation = false;

        //雇佣是否有解除中
        if ("0".equals(item.getDismissal_id())) {//无解除中状态
            if ("0".equals(item.getResign_id())) {//无辞职中状态
                // This is the negation of the pending-sw test: a null or "0" sw id, or any
                // sw_status other than "0", counts as no pending state and falls through to the
                // status code.
                if (TextUtils.equals(item.getSw_id(), "0") || !TextUtils.equals("0", item.getSw_status())) {//无托管中状态
                    // Statuses "1"–"4" show the cooperation and evaluation buttons. "5" switches
                    // the label to view-evaluation but keeps that button hidden, while "6" and
                    // "13" show it with the view label. "10" shows agree and reject. A status not
                    // listed keeps imgRes at 0, which hides the badge.
                    switch (item.getStatus()) {
                        case "0":
                            imgRes = R.mipmap.ic_hirerecord_state0;
                            break;
                        case "1":
                            imgRes = R.mipmap.ic_hirerecord_state1;
                            showCooperation = true;
                            showEvaluation = true;
                            break;
                        case "2":
                            imgRes = R.mipmap.ic_hirerecord_state2;
                            showCooperation = true;
                            showEvaluation = true;
                            break;
                        case "3":
                            imgRes = R.mipmap.ic_hirerecord_state3;
                            showCooperation = true;
                            showEvaluation = true;
                            break;
                        case "4":
                            imgRes = R.mipmap.ic_hirerecord_state4;
                            showCooperation = true;
                            showEvaluation = true;
                            break;
                        case "5":
                            imgRes = R.mipmap.ic_hirerecord_state5;
                            evaluationStr = "查看评价";
                            break;
                        case "6":
                            imgRes = R.mipmap.ic_hirerecord_state6;
                            evaluationStr = "查看评价";
                            showEvaluation = true;
                            break;
                        case "7":
                            imgRes = R.mipmap.ic_hirerecord_state7;
                            break;
                        case "9":
                            imgRes = R.mipmap.ic_hirerecord_state9;
                            break;
                        case "8":
                            // A status-8 description that matches none of these texts leaves
                            // imgRes at 0, so the badge is hidden.
                            switch (item.getStatus_desc()) {
                                case "后台同意取消":
                                case "手动取消订单":
                                    imgRes = R.mipmap.ic_hirerecord_state8_2;
                                    break;
                                case "订单超时未支付已自动取消":
                                    imgRes = R.mipmap.ic_hirerecord_state8_1;
                                    break;
                                case "臣民拒绝邀请":
                                    imgRes = R.mipmap.ic_hirerecord_state8_3;
                                    break;
                            }
                            break;
                        case "10":
                            imgRes = R.mipmap.ic_hirerecord_state10;
                            showAgree = true;
                            showReject = true;
                            break;
                        case "13":
                            imgRes = R.mipmap.ic_hirerecord_state13;
                            evaluationStr = "查看评价";
                            showEvaluation = true;
                            break;
                        case "12":
                            imgRes = R.mipmap.ic_hirerecord_state12;
                            break;
                    }
                } else {//有托管中状态
                    imgRes = R.mipmap.ic_hirerecord_state3ing;
                }
            } else {//有辞职中状态
                // During resignation, status "13" gets the final badge and the view-evaluation
                // label, with the evaluation button still hidden. Any other status gets the
                // in-progress badge and shows the cooperation button.
                if (item.getStatus().equals("13")) {
                    imgRes = R.mipmap.ic_hirerecord_state13;
                    evaluationStr = "查看评价";
                } else {
                    imgRes = R.mipmap.ic_hirerecord_state13ing;
                    showCooperation = true;
                }
            }
        } else {//有解除中状态
            // During dismissal, status "5" shows only the final badge. Any other status shows the
            // in-progress badge and the cooperation button.
            if (item.getStatus().equals("5")) {
                imgRes = R.mipmap.ic_hirerecord_state5;
            } else {
                imgRes = R.mipmap.ic_hirerecord_state5ing;
                showCooperation = true;
            }
        }

        //是否过期
        if (!"0".equals(item.getIs_expired())) {
            imgRes = R.mipmap.icon_expire;
        }

        ViewTools.setViewValue(tvInitiateEvaluation, evaluationStr);
        // In this holder, setGone shows the view when its flag is true and hides it otherwise, so
        // the badge appears only when some image was chosen.
        holder.setGone(R.id.iv_status, imgRes != 0);
        holder.setImageResource(R.id.iv_status, imgRes);
        holder.setGone(R.id.tv_cooperation, showCooperation);
        holder.setGone(R.id.tv_agree, showAgree);
        holder.setGone(R.id.tv_reject, showReject);
        holder.setGone(R.id.tv_initiate_evaluation, showEvaluation);

        // evaluationStr is reassigned above, so the anonymous listener needs a final copy. It
        // carries the label chosen in this bind, which tells the host whether the click means
        // initiating or viewing an evaluation.
        final String finalEvaluationStr = evaluationStr;
        // Handlers are reattached on every bind so that a recycled view reports its new record.
        // Each one reads onViewClickListener at click time and does nothing while it is null.
        holder.getView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClickListener) {
                    onViewClickListener.getJob(item, position);
                }
            }
        });
        holder.getView(R.id.tv_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClickListener) {
                    onViewClickListener.rejectJob(item, position);
                }
            }
        });
        holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClickListener) {
                    onViewClickListener.openDetail(item, position);
                }
            }
        });

        holder.getView(R.id.remark_delegate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClickListener) {
                    onViewClickListener.editRemark(item, position);
                }
            }
        });

        holder.getView(R.id.tv_initiate_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClickListener) {
                    onViewClickListener.initiateEvaluation(item, position, finalEvaluationStr);
                }
            }
        });

        holder.getView(R.id.tv_cooperation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClickListener) {
                    onViewClickListener.cooperation(item, position);
                }
            }
        });

        // This handler is attached through the holder's helper rather than getView, with the same
        // forwarding behavior as the handlers above.
        holder.setOnClickListener(R.id.item_emperor_shop_order_tv_send_report, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClickListener) {
                    onViewClickListener.sendReport(item, position);
                }
            }
        });
    }

    /**
     * This field is package-private and may be null, and every click handler checks it before use.
     */
    OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Each callback matches one clickable view in the row and receives the bound record and its
     * bind-time position. initiateEvaluation also gets the label that was shown.
     */
    public interface OnViewClickListener {
        void cooperation(GetHireRecordInfoData item, int position);

        void editRemark(GetHireRecordInfoData item, int position);

        void getJob(GetHireRecordInfoData item, int position);

        void openDetail(GetHireRecordInfoData item, int position);

        void rejectJob(GetHireRecordInfoData item, int position);

        void initiateEvaluation(GetHireRecordInfoData item, int position, String evaluationStr);

        void sendReport(GetHireRecordInfoData item, int position);
    }
}
