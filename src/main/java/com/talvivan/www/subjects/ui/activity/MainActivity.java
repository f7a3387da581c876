/*
 * Hosts the app's four main tabs in a NoScrollViewPager, plus a right-hand drawer with shortcuts
 * to collected, followed and browsed items and to system messages. On creation it builds the tabs,
 * wires the drawer to DrawerViewModel's open events and applies the launching intent. It then
 * starts an update check and, for a logged-in user, the load of pending items; onNewIntent applies
 * a new intent the same way. Each resume asks MainPresenter for the unread system-message count.
 * onRequestSuccess spreads that count, the message type and the chat key to the badge, the static
 * fields and three of the fragments.
 */
package com.talvivan.www.subjects.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.presenter.main.MainPresenter;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCenterForceWarnNew;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCheckUpdate;
import com.talvivan.www.subjects.tools.UpdateAppDialogManager;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyFocusActivity;
import com.talvivan.www.subjects.ui.fragment.main.EmperorFragment2;
import com.talvivan.www.subjects.ui.fragment.main.MineFragment;
import com.talvivan.www.subjects.ui.fragment.main.NewHomeFragment;
import com.talvivan.www.subjects.ui.fragment.main.RecruitFragment;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.Event;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.NoScrollViewPager;
import com.talvivan.www.subjects.widget.dialog.ImportanceTodoDialog;

import java.util.ArrayList;
import java.util.List;

import org.base.app.manager.EasyFloatManager;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.PermissionsUtils;

/**
 * The main screen: the home, postings, profile and employer tabs, and the right drawer that the
 * tabs' treasure buttons open. Opened with "current_tab" it shows that tab; with "page_name" (and
 * its "page_params") it opens that screen over itself, as a push asks.
 */
public class MainActivity extends ABaseActivity<IView, MainPresenter> implements IView<GetMessageNoticCountInfoData> {

    /** The type of the newest unread system message, handed to the chat lists as "id". */
    public static String TYPE = "0";
    /**
     * The logged-in user's chat key, from the unread count's reply (cleared on logout); when set,
     * the chat shortcuts open the group chat list with it instead of the chat list.
     */
    public static String Group_chat_key;
    /** The free-share rules, loaded once by the share dialog. */
    public static ShareFreeInstructData mShareFreeInstructData;

    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_recruit)
    TextView tvTabRecruit;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.tv_tab_emperor)
    TextView tvTabEmperor;
    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;

    /**
     * Tab fragments in page order; index i here must match mTabs[i] and the indexes used by
     * setCurrenPager and "current_tab".
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private NewHomeFragment mNewHomeFragment;
    private RecruitFragment mRecruitFragment;
    private MineFragment mMineFragment;
    private EmperorFragment2 mEmperorFragment;
    /**
     * Tab labels in the same order as mFragments; their selected state marks the current tab.
     */
    private TextView[] mTabs;
    /** Whether the home feed is at its top; a tap on the selected home tab then does not scroll. */
    private boolean mHomeAtTop = true;
    /**
     * Kept in a field because its listener reads mVersionBean from it after the request finishes.
     */
    private ProtocolCheckUpdate mProtocolCheckUpdate;
    /**
     * Kept in a field so the listener can read mSpecialAgreementList from it; each loadForceWarn
     * call replaces the previous instance.
     */
    private ProtocolCenterForceWarnNew mProtocolCenterForceWarnNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Each fragment is created with a string that matches its page index.
        mNewHomeFragment = NewHomeFragment.newInstance("0");
        mRecruitFragment = RecruitFragment.newInstance("1");
        mMineFragment = MineFragment.newInstance("2");
        mEmperorFragment = EmperorFragment2.newInstance("3");
        mFragments.add(mNewHomeFragment);
        mFragments.add(mRecruitFragment);
        mFragments.add(mMineFragment);
        mFragments.add(mEmperorFragment);
        mTabs = new TextView[]{tvTabHome, tvTabRecruit, tvTabMine, tvTabEmperor};

        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        viewpager.setOffscreenPageLimit(mFragments.size());
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        // The view model is obtained with this activity as its owner, so it lasts as long as the
        // activity, across configuration changes.
        DrawerViewModel drawerViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(DrawerViewModel.class);
        drawerViewModel.onOpenDrawer(this, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> event) {
                // The drawer opens only when getContentIfNotHandled returns content; an event it
                // reports as already handled leaves the drawer closed.
                if (event.getContentIfNotHandled() != null) {
                    dlMain.openDrawer(GravityCompat.END);
                }
            }
        });

        // Registers this activity with the same EasyFloatManager singleton that MyMessageReceiver
        // uses to show push toasts.
        EasyFloatManager.getInstance().setMainActivity(this);
        // Tab 0 is selected first, so a "current_tab" extra applied next can override it.
        setCurrenPager(0);
        if (savedInstanceState != null) {
            // Recreated: the screen of "page_name" was opened on first creation.
            getIntent().removeExtra("page_name");
        }
        // Runs after the tabs and the adapter are set up, since it may switch tabs.
        openFromIntent(getIntent());
        // The update check runs only here, once per creation, while the pending-items load also
        // runs for each new intent.
        checkUpdate();
        loadForceWarn();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later reads of getIntent, including after recreation, see
        // these extras instead of the first launch's.
        setIntent(intent);
        openFromIntent(intent);
        loadForceWarn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread count every time the screen comes back, for example after the
        // system-messages screen closes.
        getPresenter().GetMessageNoticCount();
    }

    /**
     * Shows the tab of "current_tab" and opens the screen of "page_name" with its "page_params".
     */
    private void openFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("current_tab")) {
            // An out-of-range tab is ignored by setCurrenPager, so the shown tab stays as it was.
            setCurrenPager(intent.getIntExtra("current_tab", 0));
        }
        String pageName = intent.getStringExtra("page_name");
        if (!TextUtils.isEmpty(pageName)) {
            // The screen is opened by its name, with the params string passed on unchanged; an
            // empty or missing name opens nothing.
            ActivityUtils.startAnyActivity(this, pageName, intent.getStringExtra("page_params"));
        }
    }

    public void setCurrenPager(int index) {
        // Indexes outside the four pages are ignored, so 4 or -1 leave the current tab as it is.
        if (index < 0 || index >= mFragments.size()) {
            return;
        }
        // Switches pages without the scroll animation.
        viewpager.setCurrentItem(index, false);
        for (int i = 0; i < mTabs.length; i++) {
            // Only the label at index is selected; with four tabs, index 2 selects tvTabMine
            // alone.
            mTabs[i].setSelected(i == index);
        }
    }

    /**
     * The home tab's icon and label: the home icon while the feed is at its top, the back-to-top
     * icon once it has scrolled.
     */
    public void setSelectDrawable(int drawableRes, boolean isTop, String name) {
        // Stores the top state, which the next tap on the home tab reads.
        mHomeAtTop = isTop;
        tvTabHome.setText(name);
        // Only the top drawable is set; the other three sides are cleared.
        tvTabHome.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_recruit, R.id.tv_tab_mine, R.id.tv_tab_emperor,
            R.id.tv_collect, R.id.tv_follow, R.id.tv_brown, R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                // On the home tab with the feed scrolled, a tap calls setZD on the home fragment
                // instead of switching; in every other case it selects tab 0.
                if (viewpager.getCurrentItem() == 0 && !mHomeAtTop) {
                    mNewHomeFragment.setZD();
                } else {
                    setCurrenPager(0);
                }
                break;
            case R.id.tv_tab_recruit:
                setCurrenPager(1);
                break;
            case R.id.tv_tab_mine:
                setCurrenPager(2);
                break;
            case R.id.tv_tab_emperor:
                setCurrenPager(3);
                break;
            default:
                // Every drawer shortcut closes the drawer first, whether or not a user is logged
                // in.
                dlMain.closeDrawer(GravityCompat.END);
                // Without a logged-in user, the shortcut opens the login screen instead of its
                // target.
                if (getUserInfo() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                switch (view.getId()) {
                    case R.id.tv_collect:
                        startActivity(new Intent(this, MyCollectActivity.class));
                        break;
                    case R.id.tv_follow:
                        startActivity(new Intent(this, MyFocusActivity.class));
                        break;
                    case R.id.tv_brown:
                        startActivity(new Intent(this, MyBrowseActivity.class));
                        break;
                    case R.id.tv_message:
                        ActivityUtils.startSystemMessagesNewActivity(this);
                        break;
                }
                break;
        }
    }

    /**
     * Offers the update dialog when the backend has a newer version than this one.
     */
    private void checkUpdate() {
        mProtocolCheckUpdate = new ProtocolCheckUpdate(this, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String data) {
                // The dialog appears only while the activity is not finishing and the reply
                // produced a version bean; failures are ignored.
                if (!isFinishing() && mProtocolCheckUpdate.mVersionBean != null) {
                    UpdateAppDialogManager.getInst(MainActivity.this).setModel(mProtocolCheckUpdate.mVersionBean).show();
                }
            }

            @Override
            public void onFailure(int errorNo, boolean isShowToast, String strMsg) {
            }
        });
        mProtocolCheckUpdate.postRequest();
    }

    /**
     * Shows the logged-in user's pending items that must be handled (hires to accept, suspensions,
     * resignations, dismissals, contracts).
     */
    private void loadForceWarn() {
        // Logged-out users trigger no request.
        if (getUserInfo() == null) {
            return;
        }
        mProtocolCenterForceWarnNew = new ProtocolCenterForceWarnNew(this, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String data) {
                // An empty list shows nothing; otherwise each successful load shows a new dialog,
                // including after every new intent.
                if (!isFinishing() && !mProtocolCenterForceWarnNew.mSpecialAgreementList.isEmpty()) {
                    new ImportanceTodoDialog(MainActivity.this)
                            .setModel(mProtocolCenterForceWarnNew.mSpecialAgreementList)
                            .build()
                            .show();
                }
            }

            @Override
            public void onFailure(int errorNo, boolean isShowToast, String strMsg) {
            }
        });
        mProtocolCenterForceWarnNew.postRequest();
    }

    @Override
    public void onRequestSuccess(GetMessageNoticCountInfoData data) {
        // A null reply or an empty count becomes "0". For example, a count of "3" shows a badge
        // reading 3, while "" or a null reply hides the badge.
        String count = data == null || TextUtils.isEmpty(data.getCount()) ? "0" : data.getCount();
        TYPE = data == null || TextUtils.isEmpty(data.getType()) ? "0" : data.getType();
        // A null reply clears the chat key, which switches the chat shortcuts back to the plain
        // chat list.
        Group_chat_key = data == null ? null : data.getKey();
        ViewTools.setGone(tvUnreadNum, "0".equals(count));
        ViewTools.setViewValue(tvUnreadNum, count);
        // The count and type go to the home, postings and profile fragments; the employer fragment
        // gets neither.
        mNewHomeFragment.setIv_push(count);
        mNewHomeFragment.setType(TYPE);
        mRecruitFragment.setIv_push(count);
        mRecruitFragment.setType(TYPE);
        mMineFragment.setIv_push(count);
        mMineFragment.setType(TYPE);
    }

    /**
     * Failures leave the badge and the static fields as they were.
     */
    @Override
    public void onRequestFailure(String errMsg) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionsUtils, so permission requests made through it receive
        // their callbacks.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and closes; only with the drawer closed does the
        // activity handle back normally.
        if (dlMain.isDrawerOpen(GravityCompat.END)) {
            dlMain.closeDrawer(GravityCompat.END);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }
}
