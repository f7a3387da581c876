/*
 * Screen for creating or editing a case. The user picks a plate, category, field and
 * classification, writes a title and description, and attaches pictures, a cover and a video
 * before keeping or releasing it. Images go one at a time to ossPresenterImp, whose success
 * callback hands the URL to the presenter through FileHandler. onMediaFileResult routes each
 * reported path by picflag into one of seven picture lists or a cover field, and changeimage
 * chains the rest of a picked batch. For the operate plate the cover area is first rendered and
 * uploaded, so the add or edit call is only made later, from uiHandler.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ScencePicBean;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetCaseInfoContextData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetCaseInfoData1;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetCaseInfoData3;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetCaseOperateData;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.mine.minebottom.EditCasePresenter;
import com.talvivan.www.subjects.ui.adapter.ScencePicAdapter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IEditCaseView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.getPhotoFromPhotoAlbum;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves three roles: the view for EditCasePresenter, the ReturnNum callback passed to every
 * ScencePicAdapter, and the StateInterfaces listener passed to ossPresenterImp.upLoadImage. The
 * success and error methods for that listener are implemented below.
 */
public class AddCaseActivity extends ABaseActivity<IEditCaseView, EditCasePresenter> implements IEditCaseView, ScencePicAdapter.ReturnNum, StateInterfaces {
    /**
     * Id of the chosen category, returned by getbgat1. It is set by the category picker or from a
     * loaded case, and stays null until one of those runs.
     */
    private String bgatId;
    /**
     * Id of the chosen plate, set together with tvChosePlate's text. Layout switching and the
     * validation in onViewClicked follow the plate's displayed name, not this id.
     */
    private String typeId;
    /**
     * Field and classification ids start empty. As a result, the release checks for the operate
     * and art plates stop at "choose field" until both pickers have been used or a loaded operate
     * case has filled them.
     */
    private String cate1Id = "";
    private String cate2Id = "";
    /**
     * Picker sources. typeBeans and bgatBeans are replaced whole by onGetSuccessRetrieval, while
     * cate1Beans and cate2Beans are appended to by onGetSuccessCateResult. A picker opened before
     * its load returns shows an empty list.
     */
    private ArrayList<Bean> typeBeans = new ArrayList<>();
    private ArrayList<Bean> bgatBeans = new ArrayList<>();
    private ArrayList<Bean> cate1Beans = new ArrayList<>();
    private ArrayList<Bean> cate2Beans = new ArrayList<>();
    /**
     * One shared buffer of display names for whichever picker is open. It is cleared and refilled
     * on every initCustomOptionPicker call, so row index i always matches list.get(i) of the list
     * just passed in.
     */
    private ArrayList<String> optionsItemStrs = new ArrayList<>();
    /**
     * Cover URL sent as the case image. For art and photo plates it comes from the 417 crop
     * upload. For the operate plate, the submit flow overwrites it with the uploaded rendering of
     * the cover area just before the add or edit call.
     */
    private String imageStr = "";
    private ScencePicAdapter listWorkadapter;
    /**
     * Work pictures for non-operate plates, capped at 10. Each list here is held by its adapter
     * from initView onward, so an update must either change the same instance or be followed by a
     * new initView.
     */
    private List<ScencePicBean> listWorkPic = new ArrayList<>();
    /**
     * The six operate sections in content order: whole, top before, top after, transaction before,
     * transaction after, other. getcontent serialises them in this order, and onGetEditInfoSuccess
     * reads content entries 0 to 5 back into them.
     */
    private List<ScencePicBean> listWholePic = new ArrayList<>();
    private List<ScencePicBean> listfrontTopPic = new ArrayList<>();
    private List<ScencePicBean> listafterTopPic = new ArrayList<>();
    private List<ScencePicBean> listfrontTransactionPic = new ArrayList<>();
    private List<ScencePicBean> listafterTransactionPic = new ArrayList<>();
    private List<ScencePicBean> listOhterPic = new ArrayList<>();
    /**
     * The size fields hold the list sizes last counted by notifyadapter, and countPicNum
     * decrements them. picflag records what the upload in flight is for: 0 to 6 are the picture
     * lists, 7 the art cover, 8 to 11 the rendered operate cover before a submit, and 12 the
     * custom operate cover.
     */
    private int photosize, wholesize, fronttopsize, aftertopsize, fronttransactionsize, aftertransactionsize, othersize, picflag;
    private int mTakePhotoType = -1;
    private PopupPhoto popupPhoto;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Media from the latest multi-pick. changeimage walks it by indexImage to upload the files
     * after the first.
     */
    private List<LocalMedia> mediasdata;
    /**
     * Batch counters: sizeImage is how many files were picked and indexImage how many have
     * finished. With 3 picked, uploads run for indexes 0, 1 and 2, and the batch ends when
     * indexImage reaches 3.
     */
    private int indexImage = 0, sizeImage = 0;
    /**
     * video is the uploaded video URL, empty for none. id is the intent's case id, or "0" for a
     * new case. code is built once in onCreate. fm_imgId is the chosen template cover "1" to "5",
     * or empty for a custom one. imageoperate is the custom operate cover URL.
     */
    private String video = "", id, code, fm_imgId, imageoperate;
    /**
     * Image uploader. Every upLoadImage call passes this activity, whose success or error method
     * then receives the outcome.
     */
    private OssPresenterImp ossPresenterImp;
    /**
     * Main-thread handler that changeimage messages from a worker thread once a batch has
     * finished. It reaches the activity only through a weak reference.
     */
    private MyHandler MyHandler;
    /**
     * Built on the main thread with the activity, so handleMessage runs there. what 1 to 4 make
     * the deferred submit after the operate cover upload: 1 and 3 edit id, 2 and 4 add. The first
     * argument is "0" for keep and "1" for release, and the second is always "2" on this path.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getPresenter().onGetEditCase(id, "0", "2");
            }
            if (msg.what == 2) {
                getPresenter().onGetAddNewCase("0", "2");
            }
            if (msg.what == 3) {
                getPresenter().onGetEditCase(id, "1", "2");
            }
            if (msg.what == 4) {
                getPresenter().onGetAddNewCase("1", "2");
            }
            if (msg.what == 5) {
                myProgressDialog.dismiss();
            }
        }
    };
    /**
     * Moves an upload result onto the main thread before calling the presenter. msg.obj carries
     * the uploaded URL.
     */
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String path = (String) msg.obj;
            // what 5 is sent after a video upload and passes "1" as the second argument. Image
            // uploads arrive as what 1 and pass "0". onMediaFileResult treats a videopath of "1"
            // as only closing the dialog.
            if (msg.what == 5) {
                getPresenter().GetMediaFile(path, "1");
            } else {
                getPresenter().GetMediaFile(path, "0");
            }
        }
    };
    /**
     * 主题样式
     */
    private int themeId;
    /**
     * Caps for the six operate sections. choiseImg is reset to 3 on every picker selection, and the
     * other-pictures cap is 10 while the operate plate is chosen and 3 otherwise.
     */
    private int choiseImg = 3;
    private int choiseOtherImg = 3;
    /**
     * One adapter per operate section. Each gets the matching list and a type code from 2 to 7,
     * and the adapter hands that code back to countPicNum.
     */
    private ScencePicAdapter listWholeadapter, listfrontTopadapter, listafterTopadapter, listfrontTransactionadapter, listafterTransactionadapter, listOtheradapter;
    private OptionsPickerView pvCustomOptions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.tv_chose_plate)
    TextView tvChosePlate;
    @BindView(R.id.rl_chose_financing)
    RelativeLayout rlChoseFinancing;
    @BindView(R.id.tv_chose_category)
    TextView tvChoseCategory;
    @BindView(R.id.rl_chose_category)
    RelativeLayout rlChoseCategory;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.info_lenght)
    TextView infoLenght;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_keep)
    Button btnKeep;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.rl_addcover)
    RelativeLayout rlAddcover;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_addvideo)
    RelativeLayout rlAddvideo;
    @BindView(R.id.ll_takephoto)
    LinearLayout llTakephoto;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rv_whole)
    RecyclerView rvWhole;
    @BindView(R.id.rv_front_top)
    RecyclerView rvFrontTop;
    @BindView(R.id.rv_after_top)
    RecyclerView rvAfterTop;
    @BindView(R.id.rv_front_transaction)
    RecyclerView rvFrontTransaction;
    @BindView(R.id.rv_after_transaction)
    RecyclerView rvAfterTransaction;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.ll_art_esigner)
    LinearLayout llArtEsigner;
    @BindView(R.id.rl_chose_field)
    RelativeLayout rlChoseField;
    @BindView(R.id.rl_chose_classification)
    RelativeLayout rlChoseClassification;
    @BindView(R.id.tv_chose_field)
    TextView tvChoseField;
    @BindView(R.id.tv_chose_classification)
    TextView tvChoseClassification;
    @BindView(R.id.et_op_main_title)
    EditText etOpMainTitle;
    @BindView(R.id.et_op_vice_title)
    EditText etOpViceTitle;
    @BindView(R.id.tv_opmain_titletips)
    TextView tvOpmainTitletips;
    @BindView(R.id.tv_opvice_titletips)
    TextView tvOpviceTitletips;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.ll_cover_add)
    RelativeLayout llCoverAdd;
    @BindView(R.id.ll_cover_operate2)
    LinearLayout llCoverOperate2;
    @BindView(R.id.ll_cover_operate1)
    LinearLayout llCoverOperate1;
    @BindView(R.id.ll_cover_operate3)
    LinearLayout llCoverOperate3;
    @BindView(R.id.ll_cover_operate4)
    LinearLayout llCoverOperate4;
    @BindView(R.id.ll_cover_operate5)
    LinearLayout llCoverOperate5;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.ll_operate_cover)
    LinearLayout llOperateCover;
    @BindView(R.id.iv_operate_cover)
    ImageView ivOperateCover;
    @BindView(R.id.ll_ll_operate_title)
    LinearLayout llLlOperateTitle;
    /**
     * Last loaded operate case. It is parsed a second time from the same JSON with the
     * operate-specific bean so the cover, titles and six content lists can be read.
     */
    private GetCaseOperateData operateData;

    /**
     * Views must be bound before initData, because initData sets titles, visibility and listeners
     * on them and, for a new case, builds the adapters at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case);
        ButterKnife.bind(this);
        /**
         * 主题样式设置
         */
        themeId = R.style.picture_default_style;
        ossPresenterImp = new OssPresenterImp(this);
        MyHandler = new MyHandler(this);
        // With setCancelable(false) the back key does not dismiss the progress dialog. It closes
        // only through the upload callbacks, onFailureLoadUrlReseult or onPause.
        myProgressDialog.setCancelable(false);
        initData();
        // Fixed for the life of the screen: the user id, an underscore, then a timestamp of the
        // current time. getcode returns this same value on every submit, whether keep or release.
        code = getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
        initLister();

    }

    /**
     * Only updates the counter shown under the description. The 300 in the text is not enforced by
     * this watcher.
     */
    private void initLister() {
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 45 typed characters display as "45/300", and clearing the field
                // displays "0/300".
                String len = s.length() + "/300";
                ViewTools.setViewValue(infoLenght, len);
            }
        });
    }

    @Override
    protected EditCasePresenter createPresenter() {
        return new EditCasePresenter();
    }

    /**
     * Starts the plate/category and field/classification loads, wires the title mirrors and
     * preselects template cover 1. Only then does it choose between edit mode and new mode.
     */
    public void initData() {
        id = getIntent().getStringExtra("data");
        getPresenter().OnGetAllusionData();
        getPresenter().GetCateInfo();
        setEtListener(etOpMainTitle);
        setEtListener(etOpViceTitle);
        CoverType("1");
        // With an id, the form waits for onGetEditInfoSuccess, which fills the fields and then
        // calls initView. Until then the picture rows have no adapters.
        if (!TextUtils.isEmpty(id)) {
            getPresenter().onGetEditInfo(id);
            tbTvBarTitle.setText("编辑案例");

        } else {
            tbTvBarTitle.setText("发布案例");
            // "0" marks a new case. Every submit path compares id with it to choose add over edit.
            id = "0";
            initView();
            //默认为艺术e签馆布局
            llArtEsigner.setVisibility(View.VISIBLE);
            llOperate.setVisibility(View.GONE);
            llLlOperateTitle.setVisibility(View.GONE);

        }
    }

    /**
     * Builds seven horizontal picture rows, each with an add footer tile. The adapters keep the
     * list instances passed here, which is why onGetEditInfoSuccess replaces the lists before
     * calling this method.
     */
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listWorkadapter = new ScencePicAdapter(AddCaseActivity.this, listWorkPic, 1, this);
        // Type code 1 ties this adapter to the work list and to case 1 of countPicNum.
        listWorkadapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        listWorkadapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a click at position size + 1 opens the picker. With 2 pictures that is
                // position 3, and other positions are left to the adapter.
                if (position == listWorkPic.size() + 1) {
                    // Asks only for the free slots under request code 410. With 4 pictures the
                    // picker allows up to 6 more, keeping the work list at 10.
                    showLogoPopup(10 - listWorkPic.size(), false, 410, PictureMimeType.ofImage());
                }
            }
        });
        recyclerView.setAdapter(listWorkadapter);
        rvWhole.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFrontTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAfterTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFrontTransaction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAfterTransaction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvOther.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Codes 2 to 7 match the cases handled in countPicNum.
        listWholeadapter = new ScencePicAdapter(AddCaseActivity.this, listWholePic, 2, this);
        listfrontTopadapter = new ScencePicAdapter(AddCaseActivity.this, listfrontTopPic, 3, this);
        listafterTopadapter = new ScencePicAdapter(AddCaseActivity.this, listafterTopPic, 4, this);
        listfrontTransactionadapter = new ScencePicAdapter(AddCaseActivity.this, listfrontTransactionPic, 5, this);
        listafterTransactionadapter = new ScencePicAdapter(AddCaseActivity.this, listafterTransactionPic, 6, this);
        listOtheradapter = new ScencePicAdapter(AddCaseActivity.this, listOhterPic, 7, this);
        listWholeadapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        listfrontTopadapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        listafterTopadapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        listfrontTransactionadapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        listafterTransactionadapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        listOtheradapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        listWholeadapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == listWholePic.size() + 1) {
                    // Opens only while the section is below choiseImg. With the cap at 3 and 1
                    // picture present, the picker allows 2.
                    if (listWholePic.size() < choiseImg) {
                        showLogoPopup(choiseImg - listWholePic.size(), false, 411, PictureMimeType.ofImage());
                    }
                }
            }
        });
        listfrontTopadapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == listfrontTopPic.size() + 1) {
                    if (listfrontTopPic.size() < choiseImg) {
                        showLogoPopup(choiseImg - listfrontTopPic.size(), false, 412, PictureMimeType.ofImage());
                    }
                }
            }
        });
        listafterTopadapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == listafterTopPic.size() + 1) {
                    if (listafterTopPic.size() < choiseImg) {
                        showLogoPopup(choiseImg - listafterTopPic.size(), false, 413, PictureMimeType.ofImage());
                    }
                }
            }
        });
        listfrontTransactionadapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == listfrontTransactionPic.size() + 1) {
                    if (listfrontTransactionPic.size() < choiseImg) {
                        showLogoPopup(choiseImg - listfrontTransactionPic.size(), false, 414, PictureMimeType.ofImage());
                    }
                }
            }
        });
        listafterTransactionadapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == listafterTransactionPic.size() + 1) {
                    if (listafterTransactionPic.size() < choiseImg) {
                        showLogoPopup(choiseImg - listafterTransactionPic.size(), false, 415, PictureMimeType.ofImage());
                    }
                }
            }
        });
        listOtheradapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == listOhterPic.size() + 1) {
                    // Other pictures use choiseOtherImg, which is 10 under the operate plate and 3
                    // otherwise. With 4 pictures and the operate plate, the picker allows 6.
                    if (listOhterPic.size() < choiseOtherImg) {
                        showLogoPopup(choiseOtherImg - listOhterPic.size(), false, 416, PictureMimeType.ofImage());
                    }
                }
            }
        });
        rvWhole.setAdapter(listWholeadapter);
        rvFrontTop.setAdapter(listfrontTopadapter);
        rvAfterTop.setAdapter(listafterTopadapter);
        rvFrontTransaction.setAdapter(listfrontTransactionadapter);
        rvAfterTransaction.setAdapter(listafterTransactionadapter);
        rvOther.setAdapter(listOtheradapter);
        // Hides the footers of lists that are already full, such as a loaded case with 3 whole
        // pictures.
        notifyadapter();
    }

    /**
     * Recounts every list and removes the add footer, by passing null to addFootView, from each
     * one at or above its cap. The caps are 10 for work pictures, choiseImg for the five sections
     * and choiseOtherImg for other pictures. countPicNum puts footers back one row at a time.
     */
    private void notifyadapter() {
        photosize = listWorkPic.size();
        wholesize = listWholePic.size();
        fronttopsize = listfrontTopPic.size();
        aftertopsize = listafterTopPic.size();
        fronttransactionsize = listfrontTransactionPic.size();
        aftertransactionsize = listafterTransactionPic.size();
        othersize = listOhterPic.size();
        if (photosize >= 10) {
            listWorkadapter.addFootView(null);
        }
        if (wholesize >= choiseImg) {
            listWholeadapter.addFootView(null);
        }
        if (fronttopsize >= choiseImg) {
            listfrontTopadapter.addFootView(null);
        }
        if (aftertopsize >= choiseImg) {
            listafterTopadapter.addFootView(null);
        }
        if (fronttransactionsize >= choiseImg) {
            listfrontTransactionadapter.addFootView(null);
        }
        if (aftertransactionsize >= choiseImg) {
            listafterTransactionadapter.addFootView(null);
        }
        if (othersize >= choiseOtherImg) {
            listOtheradapter.addFootView(null);
        }
        // notifyadapter takes no argument saying which list grew, so all seven rows are redrawn
        // every time.
        listWorkadapter.notifyDataSetChanged();
        listWholeadapter.notifyDataSetChanged();
        listfrontTopadapter.notifyDataSetChanged();
        listafterTopadapter.notifyDataSetChanged();
        listfrontTransactionadapter.notifyDataSetChanged();
        listafterTransactionadapter.notifyDataSetChanged();
        listOtheradapter.notifyDataSetChanged();

    }

    /**
     * Dispatches every click on the form. The pickers, video, art cover and both submit buttons
     * are guarded by isFastClick, so a quick second tap does nothing. The template tiles and the
     * custom-cover tile are not guarded.
     */
    @OnClick({R.id.rl_chose_financing, R.id.rl_chose_category, R.id.btn_keep, R.id.ll_cover_operate2, R.id.ll_cover_add, R.id.btn_release, R.id.iv_cover, R.id.tb_IvReturn, R.id.rl_addvideo, R.id.ll_cover_operate1, R.id.ll_cover_operate3, R.id.ll_cover_operate4, R.id.ll_cover_operate5, R.id.rl_chose_field, R.id.rl_chose_classification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chose_field:
                if (MyUtils.isFastClick()) return;
                initCustomOptionPicker(R.id.tv_chose_field, cate1Beans);
                break;
            case R.id.rl_chose_classification:
                if (MyUtils.isFastClick()) return;
                initCustomOptionPicker(R.id.tv_chose_classification, cate2Beans);
                break;
            case R.id.ll_cover_operate1:
                CoverType("1");
                break;
            case R.id.ll_cover_operate2:
                CoverType("2");
                break;
            case R.id.ll_cover_operate3:
                CoverType("3");
                break;
            case R.id.ll_cover_operate4:
                CoverType("4");
                break;
            case R.id.ll_cover_operate5:
                CoverType("5");
                break;
            case R.id.ll_cover_add:
                // 555 picks one cropped image as the custom operate cover. Its result clears the
                // template choice.
                showLogoPopup(1, true, 555, PictureMimeType.ofImage());
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_addvideo:
                if (MyUtils.isFastClick()) return;
                // 310 picks one video. Its result builds a thumbnail and hands the path to the
                // presenter.
                showLogoPopup(1, false, 310, PictureMimeType.ofVideo());
                break;
            case R.id.iv_cover:
                if (MyUtils.isFastClick()) return;
                // 417 picks one cropped image as the art or photo cover.
                showLogoPopup(1, true, 417, PictureMimeType.ofImage());
                break;
            case R.id.rl_chose_category:
                if (MyUtils.isFastClick()) return;
                initCustomOptionPicker(R.id.tv_chose_category, bgatBeans);
                break;
            case R.id.rl_chose_financing:
                if (MyUtils.isFastClick()) return;
                initCustomOptionPicker(R.id.tv_chose_plate, typeBeans);
                break;
            // Keep submits with first argument "0". The required fields are checked in order
            // (plate, category, title, description), and the first gap stops the click with a
            // toast.
            case R.id.btn_keep:
                if (MyUtils.isFastClick()) return;
                if (TextUtils.isEmpty(tvChosePlate.getText().toString().trim())) {
                    ToastUtil.myToast("请选择版块");
                } else if (TextUtils.isEmpty(tvChoseCategory.getText().toString().trim())) {
                    ToastUtil.myToast("请选择类目");
                } else if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请填写案例标题");
                } else if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                    ToastUtil.myToast("请填写案例说明");
                } else if (TextUtils.equals(tvChosePlate.getText().toString(), "运营案例")) {
                    if (TextUtils.isEmpty(etOpMainTitle.getText().toString().trim())) {
                        ToastUtil.myToast("请填写主标题");
                    } else if (TextUtils.isEmpty(etOpViceTitle.getText().toString().trim())) {
                        ToastUtil.myToast("请填写副标题");
                    } else {
                        // Operate plate: the cover preview is rendered and uploaded first. The add
                        // or edit call comes later from uiHandler, once onMediaFileResult sees
                        // picflag 9 or 8.
                        if (TextUtils.equals(id, "0")) {
                            // Captures rlCover, which holds the template background and the
                            // mirrored titles, as a bitmap, then writes it to a file and
                            // compresses it before upload.
                            rlCover.setDrawingCacheEnabled(true);
                            rlCover.buildDrawingCache(true);
                            File cover = getPhotoFromPhotoAlbum.bitmapToFile(rlCover.getDrawingCache(), "cover" + DateUtil.getCurrentDateNYRSFM3());
                            File filecover = getPhotoFromPhotoAlbum.compressImage(cover.getPath(), "case1" + DateUtil.getCurrentDateNYRSFM3());
                            // 9 leads to uiHandler what 2, an add with "0" and "2".
                            picflag = 9;
                            ossPresenterImp.upLoadImage(filecover.getPath(), AddCaseActivity.this);
                            myProgressDialog.show();
                        } else {
                            rlCover.setDrawingCacheEnabled(true);
                            rlCover.buildDrawingCache(true);
                            File cover = getPhotoFromPhotoAlbum.bitmapToFile(rlCover.getDrawingCache(), "cover" + DateUtil.getCurrentDateNYRSFM3());
                            File filecover = getPhotoFromPhotoAlbum.compressImage(cover.getPath(), "case1" + DateUtil.getCurrentDateNYRSFM3());
                            // 8 leads to uiHandler what 1, an edit of id with "0" and "2".
                            picflag = 8;
                            ossPresenterImp.upLoadImage(filecover.getPath(), AddCaseActivity.this);
                            myProgressDialog.show();
                        }
                    }
                } else {
                    // Other plates submit at once with "1" as the second argument, and without
                    // rendering a cover.
                    if (TextUtils.equals("0", id)) {
                        getPresenter().onGetAddNewCase("0", "1");
                    } else {
                        getPresenter().onGetEditCase(id, "0", "1");
                    }
                }


                break;
            // Release submits with first argument "1". Plate and category come first. For the
            // operate and art plates, field, classification and cover are then required before
            // title and description.
            case R.id.btn_release:
                if (MyUtils.isFastClick()) return;
                if (TextUtils.isEmpty(tvChosePlate.getText().toString().trim())) {
                    ToastUtil.myToast("请选择版块");
                } else if (TextUtils.isEmpty(tvChoseCategory.getText().toString().trim())) {
                    ToastUtil.myToast("请选择类目");
                } else if (TextUtils.equals(tvChosePlate.getText().toString(), "运营案例") || TextUtils.equals(tvChosePlate.getText().toString(), "美工案例")) {
                    // getcate1 and getcate2 return the ids stored by the pickers. An id of ""
                    // means that picker has not been used yet.
                    if (TextUtils.isEmpty(getcate1())) {
                        ToastUtil.myToast("请选择所属领域");
                    } else if (TextUtils.isEmpty(getcate2())) {
                        ToastUtil.myToast("请选择所属分类");
                    } else if (TextUtils.equals(tvChosePlate.getText().toString(), "运营案例") ? (TextUtils.isEmpty(getfm_img()) && TextUtils.isEmpty(getfm_custom())) : TextUtils.isEmpty(getimage())) {
                        // The cover rule depends on the plate. Operate passes with a template
                        // (fm_imgId "1" to "5") or a custom cover URL, while art needs imageStr
                        // from the 417 upload. Choosing a custom cover clears fm_imgId, so only
                        // imageoperate counts after that.
                        ToastUtil.myToast("请上传案例封面");
                    } else if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                        ToastUtil.myToast("请填写案例标题");
                    } else if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                        ToastUtil.myToast("请填写案例说明");
                    } else {
                        if (TextUtils.equals(tvChosePlate.getText().toString(), "运营案例")) {
                            if (TextUtils.isEmpty(etOpMainTitle.getText().toString().trim())) {
                                ToastUtil.myToast("请填写主标题");
                            } else if (TextUtils.isEmpty(etOpViceTitle.getText().toString().trim())) {
                                ToastUtil.myToast("请填写副标题");
                            } else {
                                // Same rendering as keep, except the bitmap is copied with
                                // createBitmap before the drawing cache is disabled. Disabling the
                                // cache discards the cached bitmap, so the copy is what gets
                                // written.
                                if (TextUtils.equals(id, "0")) {
                                    rlCover.setDrawingCacheEnabled(true);
                                    rlCover.buildDrawingCache(true);
                                    // The copy is what gets drawn and compressed at quality 100.
                                    // The cached bitmap itself is not used after the next line.
                                    Bitmap bitmap = Bitmap.createBitmap(rlCover.getDrawingCache());
                                    rlCover.setDrawingCacheEnabled(false);
                                    Canvas canvas = new Canvas(bitmap);
                                    // The JPEG is named after the current time in milliseconds at
                                    // the root of external storage. If writing fails, the stack
                                    // trace is printed, a retry toast is shown and no upload runs.
                                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + "/" + System.currentTimeMillis() + ".jpg");
                                    try {
                                        FileOutputStream stream = new FileOutputStream(file);
                                        canvas.drawBitmap(bitmap, 0, 0, null);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        stream.flush();
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        ToastUtil.myToast("上传失败，请重试");
                                        return;
                                    }
                                    // 11 leads to uiHandler what 4, an add with "1" and "2".
                                    picflag = 11;
                                    ossPresenterImp.upLoadImage(file.getPath(), AddCaseActivity.this);
                                    myProgressDialog.show();

                                } else {
                                    rlCover.setDrawingCacheEnabled(true);
                                    rlCover.buildDrawingCache(true);
                                    Bitmap bitmap = Bitmap.createBitmap(rlCover.getDrawingCache());
                                    rlCover.setDrawingCacheEnabled(false);
                                    Canvas canvas = new Canvas(bitmap);
                                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + "/" + System.currentTimeMillis() + ".jpg");
                                    try {
                                        FileOutputStream stream = new FileOutputStream(file);
                                        canvas.drawBitmap(bitmap, 0, 0, null);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        stream.flush();
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        ToastUtil.myToast("上传失败，请重试");
                                        return;
                                    }
                                    // 10 leads to uiHandler what 3, an edit of id with "1" and
                                    // "2".
                                    picflag = 10;
                                    ossPresenterImp.upLoadImage(file.getPath(), AddCaseActivity.this);
                                    myProgressDialog.show();
                                }
                            }
                        } else {
                            // Art plate after every check has passed: a direct add or edit with
                            // "1" and "1", using the imageStr already uploaded through 417.
                            if (TextUtils.equals("0", id)) {
                                getPresenter().onGetAddNewCase("1", "1");
                            } else {
                                getPresenter().onGetEditCase(id, "1", "1");
                            }
                        }
                    }
                } else {
                    // Plates other than operate and art skip the field, classification and cover
                    // checks, and need only a title and description.
                    if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                        ToastUtil.myToast("请填写案例标题");
                    } else if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                        ToastUtil.myToast("请填写案例说明");
                    } else if (TextUtils.equals(tvChosePlate.getText().toString(), "运营案例")) {
                        if (TextUtils.isEmpty(etOpMainTitle.getText().toString().trim())) {
                            ToastUtil.myToast("请填写主标题");
                        } else if (TextUtils.isEmpty(etOpViceTitle.getText().toString().trim())) {
                            ToastUtil.myToast("请填写副标题");
                        } else {
                            if (TextUtils.equals(id, "0")) {
                                rlCover.setDrawingCacheEnabled(true);
                                rlCover.buildDrawingCache(true);
                                Bitmap bitmap = Bitmap.createBitmap(rlCover.getDrawingCache());
                                rlCover.setDrawingCacheEnabled(false);
                                Canvas canvas = new Canvas(bitmap);
                                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/" + System.currentTimeMillis() + ".jpg");
                                try {
                                    FileOutputStream stream = new FileOutputStream(file);
                                    canvas.drawBitmap(bitmap, 0, 0, null);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    stream.flush();
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.myToast("上传失败，请重试");
                                    return;
                                }
                                picflag = 11;
                                ossPresenterImp.upLoadImage(file.getPath(), AddCaseActivity.this);
                                myProgressDialog.show();

                            } else {
                                rlCover.setDrawingCacheEnabled(true);
                                rlCover.buildDrawingCache(true);
                                Bitmap bitmap = Bitmap.createBitmap(rlCover.getDrawingCache());
                                rlCover.setDrawingCacheEnabled(false);
                                Canvas canvas = new Canvas(bitmap);
                                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/" + System.currentTimeMillis() + ".jpg");
                                try {
                                    FileOutputStream stream = new FileOutputStream(file);
                                    canvas.drawBitmap(bitmap, 0, 0, null);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    stream.flush();
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.myToast("上传失败，请重试");
                                    return;
                                }
                                picflag = 10;
                                ossPresenterImp.upLoadImage(file.getPath(), AddCaseActivity.this);
                                myProgressDialog.show();
                            }
                        }
                    } else {
                        // Direct add or edit with "1" and "1". Pictures and cover are sent as
                        // already held in the lists and imageStr.
                        if (TextUtils.equals("0", id)) {
                            getPresenter().onGetAddNewCase("1", "1");
                        } else {
                            getPresenter().onGetEditCase(id, "1", "1");
                        }
                    }
                }
                break;

        }
    }

    /**
     * Shows a full-screen chooser for the image source, creating a new popup on every call. Camera
     * goes through the permission check and album opens the gallery. Both pass on the same limit,
     * crop flag, request code and media type.
     */
    private void showLogoPopup(final int maxsize, boolean cut, final int foresult, final int picktype) {
        popupPhoto = new PopupPhoto(AddCaseActivity.this, this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                // Only the camera and album choices act. getImgUri is left empty, so an image URI
                // reported by the popup is ignored.
                if (type == ConstantUtil.Type.CAMERA) {
                    checkPerm(maxsize, cut, foresult, picktype);
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true, maxsize, cut, foresult, picktype);
                }
            }

            @Override
            public void getImgUri(Uri imgUri, File file) {

            }
        });

    }

    /**
     * 检查授权
     */
    private void checkPerm(int maxsize, boolean cut, int foresult, int picktype) {
        // Without the camera permission, only the request is made. This method does not open the
        // camera after permission is granted, so the user has to tap again.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false, maxsize, cut, foresult, picktype);
        }
    }

    /**
     * true opens the album with 1 to maxsize items, false opens the camera. Both compress, crop at
     * 800:500 only when cut is true, and return under foresult to onActivityResult.
     */
    public void onAddPicClick(boolean gallery, int maxsize, boolean cut, int foresult, int picktype) {
        if (gallery) {
            // 进入相册
            PictureSelector.create(AddCaseActivity.this)
                    .openGallery(picktype)
                    .theme(themeId)// 主题样式设置
                    .maxSelectNum(maxsize)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(cut)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .selectionMedia(null)// 是否传入已选图片
                    .withAspectRatio(800, 500)// 裁剪比例
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                    .forResult(foresult);//结果回调onActivityResult code


        } else {
            // 跳转到拍照界面
            PictureSelector.create(AddCaseActivity.this)
                    .openCamera(picktype)
                    .theme(themeId)// 主题样式设置
                    .isCamera(true)
                    .previewImage(true)// 是否可预览图片
                    .enableCrop(cut)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .withAspectRatio(800, 500)// 裁剪比例
                    .forResult(foresult);//结果回调onActivityResult code
        }
    }

    /**
     * Routes picker results by request code. 410 to 416 start a batch upload into a picture list,
     * 417 and 555 upload a single cover, and 310 handles a video. A cancelled pick or a null
     * intent returns early, with no dialog shown and picflag unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled picker returns a result code other than
        // RESULT_OK, and obtainMultipleResult needs the returned intent.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        ArrayList<String> mImagePath;
        switch (requestCode) {
            case 410:

                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                // The selection is copied into mediasdata and the counters are reset to 0 of
                // sizeImage. Only the first file is uploaded here, and changeimage chains the
                // rest.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    this.mediasdata = new ArrayList<>();
                    this.mediasdata.addAll(selectList);
                    sizeImage = this.mediasdata.size();
                    indexImage = 0;
                    if (mediasdata != null) {
                        picflag = 0;
                        // picflag 0 makes onMediaFileResult append the returned URL to
                        // listWorkPic.
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), AddCaseActivity.this);
                        myProgressDialog.show();
                    }
                    if (sizeImage >= 2) {
                        myProgressDialog.show();
                    }
                }

                //多选 返回图片数据 这里就可以上传图片啦
                break;
            // 411 to 416 repeat the 410 pattern, with picflag 1 to 6 for whole, top before, top
            // after, transaction before, transaction after and other.
            case 411:

                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                if (selectList1 != null) {
                    this.mediasdata = new ArrayList<>();
                    this.mediasdata.addAll(selectList1);
                    sizeImage = this.mediasdata.size();
                    indexImage = 0;
                    if (mediasdata != null) {
                        picflag = 1;
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), AddCaseActivity.this);
                        myProgressDialog.show();
                    }

                }
                break;
            case 412:

                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                if (selectList2 != null) {
                    this.mediasdata = new ArrayList<>();
                    this.mediasdata.addAll(selectList2);
                    sizeImage = this.mediasdata.size();
                    indexImage = 0;
                    if (mediasdata != null) {
                        picflag = 2;
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), AddCaseActivity.this);
                        myProgressDialog.show();
                    }
                }

                break;
            case 413:

                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                if (selectList3 != null) {
                    this.mediasdata = new ArrayList<>();
                    this.mediasdata.addAll(selectList3);
                    sizeImage = this.mediasdata.size();
                    indexImage = 0;
                    if (mediasdata != null) {
                        picflag = 3;
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), AddCaseActivity.this);
                        myProgressDialog.show();
                    }
                }
                break;
            case 414:

                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                List<LocalMedia> selectList4 = PictureSelector.obtainMultipleResult(data);
                if (selectList4 != null) {
                    this.mediasdata = new ArrayList<>();
                    this.mediasdata.addAll(selectList4);
                    sizeImage = this.mediasdata.size();
                    indexImage = 0;
                    if (mediasdata != null) {
                        picflag = 4;
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), AddCaseActivity.this);
                        myProgressDialog.show();
                    }
                }
                break;
            case 415:
                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                List<LocalMedia> selectList5 = PictureSelector.obtainMultipleResult(data);
                if (selectList5 != null) {
                    this.mediasdata = new ArrayList<>();
                    this.mediasdata.addAll(selectList5);
                    sizeImage = this.mediasdata.size();
                    indexImage = 0;
                    if (mediasdata != null) {
                        picflag = 5;
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), AddCaseActivity.this);
                        myProgressDialog.show();
                    }
                }
                //多选 返回图片数据 这里就可以上传图片啦
                break;
            case 416:
                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                List<LocalMedia> selectListother = PictureSelector.obtainMultipleResult(data);
                if (selectListother != null) {
                    this.mediasdata = new ArrayList<>();
                    this.mediasdata.addAll(selectListother);
                    sizeImage = this.mediasdata.size();
                    indexImage = 0;
                    if (mediasdata != null) {
                        picflag = 6;
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), AddCaseActivity.this);
                        myProgressDialog.show();
                    }
                }
                //多选 返回图片数据 这里就可以上传图片啦
                break;
            // The cropped cover is shown from the local file at once. imageStr is only set when
            // the upload reports back under picflag 7.
            case 417:
                picflag = 7;
                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                List<LocalMedia> selectList6 = PictureSelector.obtainMultipleResult(data);
                this.mediasdata.addAll(selectList6);
                // Only the first pick is read; the picker was opened with a limit of 1.
                String path = SelectImage.getPicturePath(this, mediasdata.get(0));
                Bitmap options = BitmapFactory.decodeFile(path);
                ivCover.setImageBitmap(options);
                ivAdd.setVisibility(View.GONE);
                rlAddcover.setBackgroundResource(0);
                // The dialog shown next is closed by case 7 of onMediaFileResult, or by the
                // failure branch.
                ossPresenterImp.upLoadImage(path, AddCaseActivity.this);
                myProgressDialog.show();
                break;
            // Custom operate cover. CoverType("6") clears the template choice before the upload,
            // and imageoperate is set when the result comes back under picflag 12.
            case 555:
                picflag = 12;
                mediasdata = new ArrayList<>();
                mImagePath = new ArrayList<>();
                List<LocalMedia> selectList7 = PictureSelector.obtainMultipleResult(data);
                this.mediasdata.addAll(selectList7);
                CoverType("6");
                String operatepath = SelectImage.getPicturePath(this, mediasdata.get(0));
                Bitmap operateBitmap = BitmapFactory.decodeFile(operatepath);
                ivOperateCover.setImageBitmap(operateBitmap);
                ossPresenterImp.upLoadImage(operatepath, AddCaseActivity.this);
                ivOperateCover.setVisibility(View.VISIBLE);
                // Applies the same color_80000000 filter that CoverType("6") sets, over the newly
                // shown image.
                ivOperateCover.setColorFilter(((getResources().getColor(R.color.color_80000000))));
                myProgressDialog.show();
                break;
            // Video: a frame of the local file becomes the thumbnail, then the presenter gets the
            // local path. onSuccessLoadUrlReseult performs the upload once it receives a path
            // together with upload credentials.
            case 310:
                mImagePath = new ArrayList<>();
                //视频选择结果回调
                List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                final LocalMedia media = videoList.get(0);
                LogUtil.error("选择视频", new Gson().toJson(data));
                if (videoList != null) {
                    final String itemPath = SelectImage.getPicturePath(this, media);
                    // The retriever reads the file at itemPath. getFrameAtTime with no argument
                    // returns the frame the retriever picks, and that frame is shown before any
                    // upload.
                    MediaMetadataRetriever media1 = new MediaMetadataRetriever();
                    media1.setDataSource(itemPath);  //根据文件路径获取缩略图
                    Bitmap bitmap = media1.getFrameAtTime();
                    try {
                        // An IOException from release is only printed, and the thumbnail is still
                        // shown.
                        media1.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ivVideo.setImageBitmap(bitmap);

                    ivAddVideo.setVisibility(View.GONE);

                    // The dialog opened here is closed by onFailureLoadUrlReseult on failure, or
                    // by the videopath "1" branch of onMediaFileResult.
                    getPresenter().onGetPicture(itemPath);
                    myProgressDialog.show();
                }
                break;

        }
    }

    /**
     * Called once per finished image of a batch. It appends the URL, then either uploads the next
     * picked file or, after the last one, closes the dialog and asks MyHandler to refresh the
     * rows. It returns the same list it was given, so the callers' reassignment keeps the
     * adapter's instance. With sizeImage 2: the first call makes indexImage 1 and uploads index 1;
     * the second makes it 2, equal, and ends.
     */
    public List<ScencePicBean> changeimage(final List<ScencePicBean> list, final int flag, String path) {
        indexImage++;
        list.add(new ScencePicBean(path, null));
        // The next upload reuses the picflag set in onActivityResult, so its result lands in this
        // same list.
        if (indexImage < sizeImage) {
            ossPresenterImp.upLoadImage(SelectImage.getPicturePath(AddCaseActivity.this, mediasdata.get(indexImage)), AddCaseActivity.this);
        } else if (indexImage == sizeImage) {
            myProgressDialog.dismiss();
            // The message is sent from a new thread, but MyHandler was created on the main thread,
            // so notifyadapter runs there. flag is stored as what, but MyHandler does not read it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //回调
                    Message message = new Message();
                    message.what = flag;
                    MyHandler.sendMessage(message);
                }
            }).start();
        }
        LogUtil.error("upimage", new Gson().toJson(list));
        return list;

    }

    /**
     * Upload success from ossPresenterImp. The URL goes to FileHandler as what 1, so the presenter
     * is called on the main thread with "0" as the second argument.
     */
    @Override
    public void success(UpImageBean path) {
        Message message = new Message();
        message.what = 1;
        message.obj = path.getUrl();
        FileHandler.sendMessage(message);
    }

    /**
     * Upload failure reaches onMediaFileResult(false) on the main thread, which closes the dialog
     * and shows a retry toast. Only changeimage starts the next file, so the rest of a batch is
     * not uploaded, while pictures already added stay in their list.
     */
    @Override
    public void error(String error) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                onMediaFileResult(false, "", "");
            }
        });
    }

    @Override
    public void progress(String num) {

    }

    /**
     * The adapter calls this with its type code, 1 to 7. The method lowers that row's count and
     * gives the row a fresh add footer, so a row that notifyadapter had closed at its cap can take
     * pictures again. Any other code is ignored.
     */
    @Override
    public void countPicNum(int index) {
        switch (index) {
            case 1:
                photosize--;
                listWorkadapter.addFootView(LayoutInflater.from(AddCaseActivity.this).inflate(R.layout.activity_img_layout, null));
                break;
            case 2:
                wholesize--;
                listWholeadapter.addFootView(LayoutInflater.from(AddCaseActivity.this).inflate(R.layout.activity_img_layout, null));
                break;
            case 3:
                fronttopsize--;
                listfrontTopadapter.addFootView(LayoutInflater.from(AddCaseActivity.this).inflate(R.layout.activity_img_layout, null));

                break;

            case 4:
                aftertopsize--;

                listafterTopadapter.addFootView(LayoutInflater.from(AddCaseActivity.this).inflate(R.layout.activity_img_layout, null));

                break;

            case 5:
                fronttransactionsize--;

                listfrontTransactionadapter.addFootView(LayoutInflater.from(AddCaseActivity.this).inflate(R.layout.activity_img_layout, null));

                break;
            case 6:
                aftertransactionsize--;

                listafterTransactionadapter.addFootView(LayoutInflater.from(AddCaseActivity.this).inflate(R.layout.activity_img_layout, null));

                break;
            case 7:
                othersize--;
                listOtheradapter.addFootView(LayoutInflater.from(AddCaseActivity.this).inflate(R.layout.activity_img_layout, null));
                break;
            default:
                break;
        }
    }

    /**
     * Static, so it carries no implicit reference to the activity; the activity is reached through
     * the weak reference. Each message, whatever its what, shows a success toast and runs
     * notifyadapter.
     */
    private static class MyHandler extends Handler {
        private WeakReference<AddCaseActivity> mWeakReference;

        public MyHandler(AddCaseActivity activity) {
            mWeakReference = new WeakReference<AddCaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ToastUtil.myToast("图片上传成功");
            AddCaseActivity thisactivity = mWeakReference.get();
            thisactivity.notifyadapter();
            LogUtil.error("list", new Gson().toJson(thisactivity.listWholePic));

        }
    }


    /**
     * The getters below return the form values required by IEditCaseView. Text fields are read and
     * trimmed from the views at call time, and the ids and URLs come from the fields above.
     */
    @Override
    public String gettitle() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getbgat1() {
        return bgatId;
    }

    @Override
    public String getbrief_intro() {
        return etInfo.getText().toString().trim();
    }

    /**
     * Builds the content value from the picture lists. For the operate plate it is the JSON of a
     * ContentBean holding six URL lists in section order. For any other plate it is the work
     * picture URLs joined by commas, such as "u1,u2", or "" when there are none.
     */
    @Override
    public String getcontent(String type) {
        String content = "";
        if (TextUtils.equals("运营案例", tvChosePlate.getText().toString().trim())) {
            //整体图url集合
            List<String> fm_aditurl = new ArrayList<>();
            //效果前顶部url集合
            List<String> fm_fronttop = new ArrayList<>();
            //效果后顶部url集合
            List<String> fm_aftertop = new ArrayList<>();
            //效果前交易区url集合
            List<String> fm_fronttransaation = new ArrayList<>();
            //效果后交易区url集合
            List<String> fm_aftertransaation = new ArrayList<>();
            //其它图片url集合
            List<String> fm_otherpic = new ArrayList<>();
            if (listWholePic != null && listWholePic.size() > 0) {
                for (int i = 0; i < listWholePic.size(); i++) {
                    fm_aditurl.add(listWholePic.get(i).getUrl());
                }
            }
            if (listfrontTopPic != null && listfrontTopPic.size() > 0) {
                for (int i = 0; i < listfrontTopPic.size(); i++) {
                    fm_fronttop.add(listfrontTopPic.get(i).getUrl());
                }
            }
            if (listafterTopPic != null && listafterTopPic.size() > 0) {
                for (int i = 0; i < listafterTopPic.size(); i++) {
                    fm_aftertop.add(listafterTopPic.get(i).getUrl());
                }
            }
            if (listfrontTransactionPic != null && listfrontTransactionPic.size() > 0) {
                for (int i = 0; i < listfrontTransactionPic.size(); i++) {
                    fm_fronttransaation.add(listfrontTransactionPic.get(i).getUrl());
                }
            }
            if (listafterTransactionPic != null && listafterTransactionPic.size() > 0) {
                for (int i = 0; i < listafterTransactionPic.size(); i++) {
                    fm_aftertransaation.add(listafterTransactionPic.get(i).getUrl());
                }
            }
            if (listOhterPic != null && listOhterPic.size() > 0) {
                for (int i = 0; i < listOhterPic.size(); i++) {
                    fm_otherpic.add(listOhterPic.get(i).getUrl());
                }
            }
            // The arguments follow the section order of entries 0 to 5 read back in
            // onGetEditInfoSuccess.
            GetCaseInfoData3.DataBean.InfoBean.ContentBean contentBean = new GetCaseInfoData3.DataBean.InfoBean.ContentBean(fm_aditurl, fm_fronttop, fm_aftertop, fm_fronttransaation, fm_aftertransaation, fm_otherpic);

            content = new Gson().toJson(contentBean);

        } else {
            // The first URL starts the string and each later one is prefixed with a comma, so
            // there is no leading or trailing comma.
            if (listWorkPic != null && listWorkPic.size() > 0) {
                for (int i = 0; i < listWorkPic.size(); i++) {
                    if (TextUtils.isEmpty(content)) {
                        content = listWorkPic.get(i).getUrl();
                    } else {
                        content = content + "," + listWorkPic.get(i).getUrl();
                    }
                }
            }
        }

        return content;
    }

    @Override
    public String getimage() {
        return imageStr;
    }

    @Override
    public String gettypeid() {
        return typeId;
    }

    @Override
    public String getfm_bt() {
        return etOpMainTitle.getText().toString().trim();
    }

    @Override
    public String getfm_fbt() {
        return etOpViceTitle.getText().toString().trim();
    }

    /**
     * Returns "" rather than null when the view is unbound or no plate has been chosen.
     */
    @Override
    public String getPlateName() {
        if (tvChosePlate != null) {
            String plateName = tvChosePlate.getText().toString().trim();
            if (!TextUtils.isEmpty(plateName)) {
                return plateName;
            }
        }
        return "";
    }

    @Override
    public String getvideo() {
        return video;
    }

    @Override
    public String getcode() {
        return code;
    }

    /**
     * "1" to "5" for a template cover, and empty after a custom cover has been chosen.
     */
    @Override
    public String getfm_img() {
        return fm_imgId;
    }

    /**
     * Null until a custom cover has been uploaded under picflag 12 or read from a loaded case.
     */
    @Override
    public String getfm_custom() {
        return imageoperate;
    }

    @Override
    public String getcate1() {
        return cate1Id;
    }

    @Override
    public String getcate2() {
        return cate2Id;
    }

    /**
     * Builds a new single-column picker over list each time it is called. id names the TextView to
     * fill and decides which id field is set. Picking a plate also switches the layout between the
     * operate form, the art/photo form and the plain form.
     */
    private void initCustomOptionPicker(final int id, final ArrayList<Bean> list) {

        pvCustomOptions = new OptionsPickerView.Builder(AddCaseActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = list.get(options1).getName();
                // The caps are reset on every selection, whichever field was picked. The
                // other-pictures cap stays 10 while the plate is operate.
                choiseImg = 3;
                choiseOtherImg = TextUtils.equals("运营案例", (id == R.id.tv_chose_plate ? str : tvChosePlate.getText().toString()).trim()) ? 10 : 3;
                // options1 indexes list, the same list the picker's names were taken from.
                switch (id) {

                    case R.id.tv_chose_category:
                        tvChoseCategory.setText(str);
                        bgatId = list.get(options1).getId() + "";
                        break;
                    // The layout changes below test the plate's name, not its id.
                    case R.id.tv_chose_plate:
                        tvChosePlate.setText(str);
                        typeId = list.get(options1).getId() + "";
                        // Operate plate: the sections and cover editor are shown, work pictures
                        // are hidden, template 1 is reselected and a notice dialog appears.
                        if (TextUtils.equals("运营案例", tvChosePlate.getText().toString().trim())) {
                            choiseImg = 3;
                            choiseOtherImg = 10;
                            llArtEsigner.setVisibility(View.GONE);
                            llOperateCover.setVisibility(View.VISIBLE);
                            llOperate.setVisibility(View.VISIBLE);
                            llTakephoto.setVisibility(View.GONE);
                            llLlOperateTitle.setVisibility(View.VISIBLE);
                            CoverType("1");
                            AlertDialog MyDialog1 = new AlertDialog(AddCaseActivity.this).builder();
                            MyDialog1.setGone()
                                    .setTitle("提示")
                                    .setMsg("推荐上传自己的产品作为封面！")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            MyDialog1.dismiss();
                                        }
                                    }).show();
                        } else if (TextUtils.equals("美工案例", tvChosePlate.getText().toString().trim()) || TextUtils.equals("摄影案例", tvChosePlate.getText().toString().trim())) {
                            // Art and photo plates: work pictures and the art cover are shown, and
                            // the title row stays visible.
                            llOperate.setVisibility(View.GONE);
                            llOperateCover.setVisibility(View.GONE);
                            llArtEsigner.setVisibility(View.VISIBLE);
                            llTakephoto.setVisibility(View.VISIBLE);
                            llLlOperateTitle.setVisibility(View.VISIBLE);

                        } else {
                            // Any other plate uses the same layout as art, but with the operate
                            // title row hidden.
                            llOperate.setVisibility(View.GONE);
                            llArtEsigner.setVisibility(View.VISIBLE);
                            llOperateCover.setVisibility(View.GONE);
                            llTakephoto.setVisibility(View.VISIBLE);
                            llLlOperateTitle.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.tv_chose_field:
                        tvChoseField.setText(str);
                        cate1Id = list.get(options1).getId() + "";
                        break;
                    case R.id.tv_chose_classification:
                        tvChoseClassification.setText(str);
                        cate2Id = list.get(options1).getId() + "";
                        break;

                }
            }
        })

                .setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {

                    // Finish commits the current row through returnData, which fires
                    // onOptionsSelect. Cancel closes without selecting anything.
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData comes first so the selection is delivered before the
                                // picker is dismissed.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();

        // Names are copied from list in order, so a picker row index maps back to list.get(index).
        optionsItemStrs.clear();
        for (int i = 0; i < list.size(); i++) {
            optionsItemStrs.add(list.get(i).getName());
        }
        pvCustomOptions.setPicker(optionsItemStrs);
        pvCustomOptions.show();

    }

    /**
     * Adds a watcher that mirrors the field into the cover preview and holds it to 12 characters.
     * Cutting the text calls setText, which runs the watcher again; that second pass sees 12
     * characters and stops. Pasting 15 characters, for example, leaves the first 12 and a toast.
     */
    private void setEtListener(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The identity check decides which preview TextView mirrors this field.
                if (et.equals(etOpMainTitle)) {
                    tvOpmainTitletips.setText(et.getText().toString().trim());
                } else if (et.equals(etOpViceTitle)) {
                    tvOpviceTitletips.setText(et.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The limit is checked after each change, so text longer than 12 characters stays
                // visible only until this runs.
                if (et.getText().toString().length() > 12) {
                    et.setText(et.getText().toString().substring(0, 12));
                    ToastUtil.myToast("输入不得超过12字，已自动调整为12字");
                }
            }
        });
    }

    /**
     * Selects cover template "1" to "5" or the custom cover "6", storing the choice in fm_imgId
     * for getfm_img. A template highlights its tile, copies the current titles into the preview,
     * sets its background and hides the custom image. A type outside "1" to "6", such as an
     * unexpected loaded value, is stored but changes no view.
     */
    public void CoverType(String type) {
        fm_imgId = type;
        switch (type) {
            case "1":
                llCoverOperate1.setBackgroundResource(R.drawable.bg_frame_0_orange);
                llCoverOperate2.setBackgroundResource(0);
                llCoverOperate3.setBackgroundResource(0);
                llCoverOperate4.setBackgroundResource(0);
                llCoverOperate5.setBackgroundResource(0);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate1);

                ivOperateCover.setVisibility(View.GONE);

                break;
            case "2":
                llCoverOperate1.setBackgroundResource(0);
                llCoverOperate2.setBackgroundResource(R.drawable.bg_frame_0_orange);
                llCoverOperate3.setBackgroundResource(0);
                llCoverOperate4.setBackgroundResource(0);
                llCoverOperate5.setBackgroundResource(0);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate2);
                ivOperateCover.setVisibility(View.GONE);


                break;
            case "3":
                llCoverOperate1.setBackgroundResource(0);
                llCoverOperate2.setBackgroundResource(0);
                llCoverOperate3.setBackgroundResource(R.drawable.bg_frame_0_orange);
                llCoverOperate4.setBackgroundResource(0);
                llCoverOperate5.setBackgroundResource(0);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate3);

                ivOperateCover.setVisibility(View.GONE);


                break;
            case "4":
                llCoverOperate1.setBackgroundResource(0);
                llCoverOperate2.setBackgroundResource(0);
                llCoverOperate3.setBackgroundResource(0);
                llCoverOperate4.setBackgroundResource(R.drawable.bg_frame_0_orange);
                llCoverOperate5.setBackgroundResource(0);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate4);
                ivOperateCover.setVisibility(View.GONE);


                break;
            case "5":
                llCoverOperate1.setBackgroundResource(0);
                llCoverOperate2.setBackgroundResource(0);
                llCoverOperate3.setBackgroundResource(0);
                llCoverOperate4.setBackgroundResource(0);
                llCoverOperate5.setBackgroundResource(R.drawable.bg_frame_0_orange);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate5);
                ivOperateCover.setVisibility(View.GONE);


                break;
            case "6":
                llCoverOperate1.setBackgroundResource(0);
                llCoverOperate2.setBackgroundResource(0);
                llCoverOperate3.setBackgroundResource(0);
                llCoverOperate4.setBackgroundResource(0);
                llCoverOperate5.setBackgroundResource(0);
                // Clearing fm_imgId makes the release check rely on imageoperate, the custom cover
                // URL.
                fm_imgId = "";
                ivOperateCover.setColorFilter(getResources().getColor(R.color.color_80000000));
                // The template background is removed, leaving the custom image behind the mirrored
                // titles.
                rlCover.setBackgroundResource(0);

                break;
        }
    }

    /**
     * 获取已选择图片list
     *
     * @param listMap
     * @return
     */
    private List<ScencePicBean> getlist(List<String> listMap) {
        // Wraps each URL in a ScencePicBean with no second value. An empty input gives an empty
        // list.
        List<ScencePicBean> lise = new ArrayList<>();
        if (listMap.size() > 0) {
            for (int i = 0; i < listMap.size(); i++) {
                lise.add(new ScencePicBean(listMap.get(i), null));
            }
        }
        return lise;
    }

    /**
     * 获取案例成功回调
     *
     * @param result
     */
    @Override
    public void onGetEditInfoSuccess(String result) {
        // Fills the form from a loaded case. The JSON is first parsed into a common bean for the
        // code, names and ids, then again into GetCaseOperateData or GetCaseInfoData1 depending on
        // the plate name. A non-zero code only shows the server message.
        GetCaseInfoContextData data = GsonUtil.jsonToBean(result, GetCaseInfoContextData.class);
        LogUtil.error("beans", new Gson().toJson(data));
        if (data.getData().getCode() == 0) {
            tvChoseCategory.setText(data.getData().getInfo().getBgat_name());
            bgatId = data.getData().getInfo().getBgat();
            tvChosePlate.setText(data.getData().getInfo().getType_name());
            typeId = data.getData().getInfo().getTypeid();
            etTitle.setText(data.getData().getInfo().getTitle());
            etInfo.setText(data.getData().getInfo().getBrief_intro());
            if (data.getData().getInfo() != null) {
                if (TextUtils.equals(data.getData().getInfo().getType_name(), "运营案例")) {
                    operateData = GsonUtil.jsonToBean(result, GetCaseOperateData.class);
                    choiseOtherImg = 10;
                    llOperate.setVisibility(View.VISIBLE);
                    llArtEsigner.setVisibility(View.GONE);
                    llOperateCover.setVisibility(View.VISIBLE);
                    llTakephoto.setVisibility(View.GONE);

                    tvChoseField.setText(operateData.getData().getInfo().getCate1_name());
                    cate1Id = operateData.getData().getInfo().getCate1();
                    tvChoseClassification.setText(operateData.getData().getInfo().getCate2_name());
                    cate2Id = operateData.getData().getInfo().getCate2();
                    etOpMainTitle.setText(operateData.getData().getInfo().getFm_bt());
                    etOpViceTitle.setText(operateData.getData().getInfo().getFm_fbt());
                    tvOpmainTitletips.setText(operateData.getData().getInfo().getFm_bt());
                    tvOpviceTitletips.setText(operateData.getData().getInfo().getFm_fbt());
                    setEtListener(etOpMainTitle);
                    setEtListener(etOpViceTitle);

                    // A template number restores that template. Otherwise a non-empty custom URL
                    // is shown and kept as imageoperate.
                    if (!TextUtils.isEmpty(operateData.getData().getInfo().getFm_img())) {
                        CoverType(operateData.getData().getInfo().getFm_img());
                    } else {
                        if (!TextUtils.isEmpty(operateData.getData().getInfo().getFm_custom())) {
                            ivOperateCover.setVisibility(View.VISIBLE);
                            imageoperate = operateData.getData().getInfo().getFm_custom();
                            GlideUtil.loadImage(operateData.getData().getInfo().getFm_custom(), R.mipmap.img_loading, ivOperateCover);
                            // CoverType("6") runs after imageoperate is set and clears fm_imgId,
                            // so the release check then finds getfm_custom.
                            CoverType("6");

                        }
                    }

                    if (!TextUtils.isEmpty(operateData.getData().getInfo().getVideo())) {
                        video = operateData.getData().getInfo().getVideo();
                        GlideUtil.loadImageSize(operateData.getData().getInfo().getVideo(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, ivVideo);
                        ivAddVideo.setVisibility(View.GONE);
                    }
                    // imageStr keeps the previously rendered cover until a new submit replaces it.
                    imageStr = operateData.getData().getInfo().getImage();
                    if (operateData.getData().getInfo().getContent() != null) {
                        if (operateData.getData().getInfo().getContent().size() > 0) {

                            // The lists are replaced before initView so the new adapters bind to
                            // the loaded pictures rather than the empty starting lists.
                            listWholePic = getlist(operateData.getData().getInfo().getContent().get(0));
                            listfrontTopPic = getlist(operateData.getData().getInfo().getContent().get(1));
                            listafterTopPic = getlist(operateData.getData().getInfo().getContent().get(2));
                            listfrontTransactionPic = getlist(operateData.getData().getInfo().getContent().get(3));
                            listafterTransactionPic = getlist(operateData.getData().getInfo().getContent().get(4));
                            listOhterPic = getlist(operateData.getData().getInfo().getContent().get(5));
                            // notifyadapter, called at the end of initView, removes footers from
                            // any section loaded at its cap.
                            initView();
                        } else {
                            initView();
                        }
                    }
                } else {
                    // Every other plate uses the art layout and GetCaseInfoData1, whose content is
                    // a flat URL list for the work row.
                    GetCaseInfoData1 data1 = GsonUtil.jsonToBean(result, GetCaseInfoData1.class);
                    llArtEsigner.setVisibility(View.VISIBLE);
                    llOperateCover.setVisibility(View.GONE);
                    llOperate.setVisibility(View.GONE);
                    llTakephoto.setVisibility(View.VISIBLE);
                    llLlOperateTitle.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data1.getData().getInfo().getImage())) {
                        GlideUtil.loadImageSize(data1.getData().getInfo().getImage(), R.mipmap.img_loading, R.mipmap.img_load_error, ivCover);
                        ivAdd.setVisibility(View.GONE);
                        imageStr = data1.getData().getInfo().getImage();
                        rlAddcover.setBackgroundResource(0);
                    } else {
                        ivAdd.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(data1.getData().getInfo().getVideo())) {
                        video = data1.getData().getInfo().getVideo();
                        GlideUtil.loadImageSize(data1.getData().getInfo().getVideo(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, ivVideo);
                        ivAddVideo.setVisibility(View.GONE);
                    }
                    // Replaced before initView for the same reason as the operate lists.
                    listWorkPic = getlist(data1.getData().getInfo().getContent());
                    initView();
                }
            }

        } else {
            // Non-zero code: nothing on the form changes.
            ToastUtil.myToast(data.getData().getMsg());
        }

    }

    /**
     * 获取案例失败回调
     *
     * @param error
     */
    @Override
    public void onGetEditInfoFailure(String error) {
        ToastUtil.myToast("获取数据失败请重试");
    }

    /**
     * 获取所属板块成功回调
     *
     * @param data
     */
    @Override
    public void onGetSuccessRetrieval(GetRetrievalBean data) {
        //案例所属板块
        typeBeans = data.getInfo().getCasetype();
        // Both lists are replaced whole, so a later load overrides the earlier one.
        bgatBeans = data.getInfo().getBgat();
    }

    /**
     * 获取所属板块失败回调
     *
     * @param error
     */
    @Override
    public void onGetFailureRetrieval(String error) {
        ToastUtil.myToast(error);
    }

    /**
     * Uploads the chosen video. onUploadStarted must give the client the upload auth and address
     * for the file before it can send it. On success, video becomes the object URL plus
     * "?videoid=" and the returned id, and FileHandler receives what 5. A failure closes the
     * dialog, shows a retry toast and puts back the previous thumbnail.
     */
    @Override
    public void onSuccessLoadUrlReseult(final String path, final GetLoadoauthInfoData result) {
        // A new client is created for each video. The callback captures path and result and reads
        // them inside the upload events.
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                Message message = new Message();
                message.what = 5;
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                // An object URL U and video id V give "U?videoid=V". video is assigned here,
                // before FileHandler runs, so getvideo already reports it while the presenter call
                // is pending.
                video = info.getObject() + "?videoid=" + result.getData().getVideoId();
                message.setData(bundle);
                message.obj = video;
                FileHandler.sendMessage(message);

                LogUtil.error("uploadsuccess", new Gson().toJson(info));
                LogUtil.error("GetLoadoauthInfoData", result.getData().getVideoId());

            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                LogUtil.error("uploadfailed", "uploadfailed");
                LogUtil.error("uploadinfo", new Gson().toJson(info));
                LogUtil.error("uploadcode", code);
                LogUtil.error("uploadmeage", message);
                // Posted to uiHandler so onFailureLoadUrlReseult updates the views on the main
                // thread.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailureLoadUrlReseult("上传失败，请重试");
                    }
                });
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                uploader.setUploadAuthAndAddress(info, result.getData().getUploadAuth(), result.getData().getUploadAddress());
                LogUtil.error("uploadstart", "uploadstart");

            }

        };
        // The order is init with the callback, add the file, then start. The upload auth is only
        // supplied afterwards, from onUploadStarted.
        uploader.init(callback);
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("test");
        uploader.addFile(path, vodInfo);
        uploader.start();        //上传开始
    }

    @Override
    public void onFailureLoadUrlReseult(String error) {
        // The video is not attached: the previous thumbnail (or the add tile) comes back and the
        // dialog shown when it was chosen closes.
        if (TextUtils.isEmpty(video)) {
            ivVideo.setImageBitmap(null);
            ivAddVideo.setVisibility(View.VISIBLE);
        } else {
            // With an earlier video, the thumbnail is reloaded from that URL, replacing the frame
            // taken from the new local file.
            GlideUtil.loadImageSize(video, R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, ivVideo);
        }
        myProgressDialog.dismiss();
        ToastUtil.myToast(error);
    }

    @Override
    public void onGetSuccessCateResult(List<List<Bean>> listList) {
        // Entry 0 holds the fields and entry 1 the classifications. Both are appended to the
        // existing lists.
        cate1Beans.addAll(listList.get(0));
        cate2Beans.addAll(listList.get(1));
    }

    @Override
    public void onGetFailureCateResult(String error) {
        ToastUtil.myToast(error);
    }

    @Override
    public void onMediaFileResult(boolean type, String path, String videopath) {
        // Central routing for a reported upload result. A success with videopath "1" only closes
        // the dialog. Other successes are routed by picflag, the value set when that upload
        // started.
        if (type) {
            if (TextUtils.equals("1", videopath)) {

                myProgressDialog.dismiss();
            } else {
                // 0 to 6 append to the picture list of the current batch through changeimage,
                // which keeps the dialog up until the whole batch has finished.
                switch (picflag) {
                    case 0:
                        listWorkPic = changeimage(listWorkPic, 0, path);
                        break;
                    case 1:
                        listWholePic = changeimage(listWholePic, 1, path);
                        break;
                    case 2:
                        listfrontTopPic = changeimage(listfrontTopPic, 2, path);
                        break;
                    case 3:
                        listafterTopPic = changeimage(listafterTopPic, 3, path);
                        break;
                    case 4:
                        listfrontTransactionPic = changeimage(listfrontTransactionPic, 4, path);
                        break;
                    case 5:
                        listafterTransactionPic = changeimage(listafterTransactionPic, 5, path);
                        break;
                    case 6:
                        listOhterPic = changeimage(listOhterPic, 6, path);
                        break;
                    // 7 keeps the art cover URL for getimage and closes the dialog.
                    case 7:
                        imageStr = path;
                        myProgressDialog.dismiss();
                        break;

                    // 8 to 11 make the rendered operate cover imageStr, and uiHandler then runs
                    // the pending add or edit. The dialog is not closed here.
                    case 8:
                        imageStr = path;
                        Message message = new Message();
                        message.what = 1;
                        uiHandler.sendMessage(message);
                        break;
                    case 9:
                        imageStr = path;
                        Message message1 = new Message();
                        message1.what = 2;
                        uiHandler.sendMessage(message1);
                        break;
                    case 10:
                        imageStr = path;

                        Message message2 = new Message();
                        message2.what = 3;
                        uiHandler.sendMessage(message2);

                        break;
                    case 11:
                        imageStr = path;

                        Message message3 = new Message();
                        message3.what = 4;
                        uiHandler.sendMessage(message3);

                        break;
                    // 12 keeps the custom operate cover URL, which getfm_custom returns.
                    case 12:
                        imageoperate = path;

                        myProgressDialog.dismiss();

                        break;

                }
            }

        } else {
            // Failure closes the dialog if it is showing and shows a retry toast. picflag and any
            // partial batch are left as they are.
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast("上传失败，请重试");
        }

    }

    @Override
    public void onRequestSuccess(String result) {
        // result is shown as the toast, and result code 200 goes back to the starting activity
        // before the screen closes.
        ToastUtil.myToast(result);
        AddCaseActivity.this.setResult(200);
        finish();
    }

    @Override
    public void onRequestFailure(String error) {
        // Both submit buttons are enabled again after a failed add or edit.
        btnKeep.setEnabled(true);
        btnRelease.setEnabled(true);
        ToastUtil.myToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so a late batch refresh or deferred submit does not run
        // after destruction.
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (myProgressDialog == null) {
            return;
        }
        // Leaving the screen closes the progress dialog unless the activity is finishing. Any
        // upload still running carries on and reports through the same callbacks.
        if (!isFinishing()) {
            myProgressDialog.dismiss();
        }
    }
}
