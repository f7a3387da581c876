/*
 * Shows the reward ranking for one case. onCreateView reads the case id, type and display mode
 * from the fragment arguments and asks the presenter to load the ranking, and the presenter
 * answers through onRequestSuccess or onRequestFailure. On success, initView shows the user's own
 * rank and avatar. It then either fills the recycler view with the real-time list (mode 1), or
 * puts the first three entries on a podium of portraits and the rest in the recycler view (mode
 * 2). Tapping a row or a podium portrait opens the company page for entries of type "1" or the
 * résumé page for type "2". The listBeans field and the two adapter fields are shared between
 * initView and the click handlers.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCaseRewardInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.main.RewardListPresenter;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.adapter.main.RewardListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.RewardRealTimeAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives GetCaseRewardInfoData results and failure messages through the IView callbacks below.
 */
public class RewardListFragment extends ALazyLoadBaseFragment<IView, RewardListPresenter> implements IView<GetCaseRewardInfoData> {


    /**
     * ButterKnife.bind in onCreateView fills these fields. Podium place one is llRewardListOne,
     * ivListOne and rivPortrait1, place two uses the "two" views, and place three uses
     * llRewardListThree, ivListTwoThree and rivPortrait3.
     */
    @BindView(R.id.tv_name_list_two)
    TextView tvNameListTwo;
    @BindView(R.id.tv_reward_list_money_one)
    TextView tvRewardListMoneyOne;
    @BindView(R.id.ll_reward_list_two)
    LinearLayout llRewardListTwo;
    @BindView(R.id.riv_portrait_2)
    RoundedImageView rivPortrait2;
    @BindView(R.id.riv_portrait_1)
    RoundedImageView rivPortrait1;
    @BindView(R.id.tv_name_list_one)
    TextView tvNameListOne;
    @BindView(R.id.tv_reward_list_money_two)
    TextView tvRewardListMoneyTwo;
    @BindView(R.id.ll_reward_list_one)
    LinearLayout llRewardListOne;
    @BindView(R.id.tv_name_list_three)
    TextView tvNameListThree;
    @BindView(R.id.tv_reward_list_money_three)
    TextView tvRewardListMoneyThree;
    @BindView(R.id.ll_reward_list_three)
    LinearLayout llRewardListThree;
    @BindView(R.id.riv_portrait_3)
    RoundedImageView rivPortrait3;
    @BindView(R.id.rl_reward_list)
    RelativeLayout rlRewardList;
    @BindView(R.id.riv_portrait_me)
    RoundedImageView rivPortraitMe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_list_two)
    ImageView ivListTwo;
    @BindView(R.id.iv_list_one)
    ImageView ivListOne;
    @BindView(R.id.iv_list_two_three)
    ImageView ivListTwoThree;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String caseId;
    private String type;
    /**
     * Any other value makes initView stop after the user's own rank and avatar.
     */
    private int flag;//1实时榜单，2前三名加其余榜单
    /**
     * Holds the full ds_list after a mode 2 load, so indexes 0 to 2 are the podium entries that
     * onViewClicked reads. In mode 1 it stays the initial empty list, so the size checks make
     * portrait taps do nothing.
     */
    private List<GetCaseRewardInfoData.DsListBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_list, container, false);
        ButterKnife.bind(this, view);
        // getArguments must not be null here. A missing string key gives null, and a missing
        // "info" gives 0, which matches neither mode.
        Bundle bundle = getArguments();
        caseId = bundle.getString("position");
        type = bundle.getString("type");
        flag = bundle.getInt("info");
        // The load starts only after binding, so the result callbacks can write to the bound
        // views.
        getPresenter().OnGetRewardList(caseId, type);
        return view;
    }

    // 修改数据源并刷新
    public void initView(GetCaseRewardInfoData data) {
        // paihang is appended as received, with no formatting.
        tvName.setText("我的排行：" + data.getPaihang());
        //头像加载
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortraitMe.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivPortraitMe);
        }

        // In mode 1 the podium container is hidden and every entry of ssds_list goes into the
        // recycler view.
        if (flag == 1) {
            rlRewardList.setVisibility(View.GONE);
            //自定义linearLayoutManager
            MyLayoutManager linearLayoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Each successful load creates a new adapter and listener, replacing any earlier one
            // on the same recycler view.
            rewardRealTimeAdapter = new RewardRealTimeAdapter(getContext());
            recyclerView.setAdapter(rewardRealTimeAdapter);
            rewardRealTimeAdapter.setNewData(data.getSsds_list());
            rewardRealTimeAdapter.notifyDataSetChanged();
            rewardRealTimeAdapter.setOnViewClickListener(new RewardRealTimeAdapter.OnViewClickListener() {
                @Override
                public void onFollow(int position) {
                    // position indexes the adapter's current data, which is ssds_list. Entries
                    // whose type is neither "1" nor "2" do nothing on tap.
                    if (TextUtils.equals("1", rewardRealTimeAdapter.getData().get(position).getType())) {
                        //查看悬赏方
                        Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                        intent.putExtra("id", rewardRealTimeAdapter.getData().get(position).getUid());
                        startActivity(intent);
                    } else if (TextUtils.equals("2", rewardRealTimeAdapter.getData().get(position).getType())) {
                        //查看简历
                        Intent intent = new Intent(getContext(), CurriculumVitaeActivity.class);
                        intent.putExtra("position", rewardRealTimeAdapter.getData().get(position).getRid());
                        startActivity(intent);
                    }
                }
            });
        } else if (flag == 2) {
            // Stores the full list in the field before the local list of the same name shadows it.
            // From that point on, listBeans in this branch means the local list of remaining
            // entries.
            listBeans = data.getDs_list();
            // Every podium part is hidden first so that places without an entry stay hidden. For
            // example, with two entries only places one and two are made visible again.
            llRewardListOne.setVisibility(View.GONE);
            llRewardListTwo.setVisibility(View.GONE);
            llRewardListThree.setVisibility(View.GONE);
            ivListOne.setVisibility(View.GONE);
            ivListTwo.setVisibility(View.GONE);
            ivListTwoThree.setVisibility(View.GONE);
            rivPortrait1.setVisibility(View.GONE);
            rivPortrait2.setVisibility(View.GONE);
            rivPortrait3.setVisibility(View.GONE);

            //前三名以外的用户
            List<GetCaseRewardInfoData.DsListBean> listBeans = new ArrayList<>();

            // getDs_list must not be null. Example with five entries: indexes 0, 1 and 2 fill
            // places one to three, and indexes 3 and 4 go to the local list shown in the recycler
            // view.
            for (int i = 0; i < data.getDs_list().size(); i++) {
                if (i <= 2) {
                    if (i == 0) {
                        //设置第一名
                        tvNameListOne.setText(data.getDs_list().get(i).getPrefixes());
                        // The price is prefixed with the yuan sign as is, so a price of 100 shows
                        // as ¥100.
                        tvRewardListMoneyOne.setText("¥" + data.getDs_list().get(i).getPrice());
                        //头像加载
                        if (TextUtils.isEmpty(data.getDs_list().get(i).getHead_pic())) {
                            rivPortrait1.setImageResource(R.mipmap.img_mine_head);
                        } else {
                            GlideUtil.loadImage(data.getDs_list().get(i).getHead_pic(), R.mipmap.img_mine_head, rivPortrait1);
                        }
                        llRewardListOne.setVisibility(View.VISIBLE);
                        ivListOne.setVisibility(View.VISIBLE);
                        rivPortrait1.setVisibility(View.VISIBLE);
                        // Moves the portrait to the end of its parent's drawing order, so it is
                        // drawn over siblings it overlaps.
                        rivPortrait1.bringToFront();
                    } else if (i == 1) {
                        //设置第二名
                        tvNameListTwo.setText(data.getDs_list().get(i).getPrefixes());
                        tvRewardListMoneyTwo.setText("¥" + data.getDs_list().get(i).getPrice());
                        //头像加载
                        if (TextUtils.isEmpty(data.getDs_list().get(i).getHead_pic())) {
                            rivPortrait2.setImageResource(R.mipmap.img_mine_head);
                        } else {
                            GlideUtil.loadImage(data.getDs_list().get(i).getHead_pic(), R.mipmap.img_mine_head, rivPortrait2);
                        }
                        llRewardListTwo.setVisibility(View.VISIBLE);
                        ivListTwo.setVisibility(View.VISIBLE);
                        rivPortrait2.setVisibility(View.VISIBLE);
                        rivPortrait2.bringToFront();
                    } else if (i == 2) {
                        //设置第三名
                        tvNameListThree.setText(data.getDs_list().get(i).getPrefixes());
                        tvRewardListMoneyThree.setText("¥" + data.getDs_list().get(i).getPrice());
                        //头像加载
                        if (TextUtils.isEmpty(data.getDs_list().get(i).getHead_pic())) {
                            rivPortrait3.setImageResource(R.mipmap.img_mine_head);
                        } else {
                            GlideUtil.loadImage(data.getDs_list().get(i).getHead_pic(), R.mipmap.img_mine_head, rivPortrait3);
                        }
                        llRewardListThree.setVisibility(View.VISIBLE);
                        ivListTwoThree.setVisibility(View.VISIBLE);
                        rivPortrait3.setVisibility(View.VISIBLE);
                        rivPortrait3.bringToFront();
                    }
                } else {
                    listBeans.add(data.getDs_list().get(i));
                }
            }

            // With three or fewer entries the recycler view is left untouched, so it keeps any
            // adapter set by an earlier load.
            if (listBeans.size() > 0) {
                //自定义linearLayoutManager
                MyLayoutManager linearLayoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                rewardListAdapter = new RewardListAdapter(getContext());
                recyclerView.setAdapter(rewardListAdapter);
                rewardListAdapter.setNewData(listBeans);
                rewardListAdapter.notifyDataSetChanged();
                rewardListAdapter.setOnViewClickListener(new RewardListAdapter.OnViewClickListener() {
                    @Override
                    public void onFollow(int position) {
                        // position counts from the fourth ranked entry: row 0 is ds_list index 3,
                        // and row 1 is index 4.
                        if (TextUtils.equals("1", rewardListAdapter.getData().get(position).getType())) {
                            //查看悬赏方
                            Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                            intent.putExtra("id", rewardListAdapter.getData().get(position).getUid());
                            startActivity(intent);
                        } else if (TextUtils.equals("2", rewardListAdapter.getData().get(position).getType())) {
                            //查看简历
                            Intent intent = new Intent(getContext(), CurriculumVitaeActivity.class);
                            intent.putExtra("position", rewardListAdapter.getData().get(position).getRid());
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Set in initView and read inside the click listeners, so a tap looks up the adapter's current
     * data rather than a captured list.
     */
    private RewardRealTimeAdapter rewardRealTimeAdapter;
    private RewardListAdapter rewardListAdapter;

    @Override
    protected RewardListPresenter createPresenter() {
        return new RewardListPresenter();
    }

    @Override
    public void onRequestSuccess(GetCaseRewardInfoData data) {
        //请求成功后更新UI
        initView(data);
    }

    /**
     * The failure message is shown to the user as a toast, and the views keep whatever they showed
     * before.
     */
    @Override
    public void onRequestFailure(String result) {
        //请求数据失败，吐司结果
        ToastUtil.myToast(result);
    }

    /**
     * Maps the three portraits to ds_list indexes 0, 1 and 2. The size checks skip a tap when the
     * list is shorter than that place, and portraits for missing places are hidden anyway.
     */
    @OnClick({R.id.riv_portrait_1, R.id.riv_portrait_2, R.id.riv_portrait_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_portrait_1:
                if (listBeans.size() > 0) {
                    if (TextUtils.equals("1", listBeans.get(0).getType())) {
                        //查看悬赏方
                        Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                        intent.putExtra("id", listBeans.get(0).getUid());
                        startActivity(intent);
                    } else if (TextUtils.equals("2", listBeans.get(0).getType())) {
                        //查看简历
                        Intent intent = new Intent(getContext(), CurriculumVitaeActivity.class);
                        intent.putExtra("position", listBeans.get(0).getRid());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.riv_portrait_2:
                if (listBeans.size() > 1) {
                    if (TextUtils.equals("1", listBeans.get(1).getType())) {
                        //查看悬赏方
                        Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                        intent.putExtra("id", listBeans.get(1).getUid());
                        startActivity(intent);
                    } else if (TextUtils.equals("2", listBeans.get(1).getType())) {
                        //查看简历
                        Intent intent = new Intent(getContext(), CurriculumVitaeActivity.class);
                        intent.putExtra("position", listBeans.get(1).getRid());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.riv_portrait_3:
                if (listBeans.size() > 2) {
                    if (TextUtils.equals("1", listBeans.get(2).getType())) {
                        //查看悬赏方
                        Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                        intent.putExtra("id", listBeans.get(2).getUid());
                        startActivity(intent);
                    } else if (TextUtils.equals("2", listBeans.get(2).getType())) {
                        //查看简历
                        Intent intent = new Intent(getContext(), CurriculumVitaeActivity.class);
                        intent.putExtra("position", listBeans.get(2).getRid());
                        startActivity(intent);
                    }
                }
                break;
            default:
        }
    }
}
