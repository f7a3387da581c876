/*
 * Screen that estimates gross profit for a sale: the user types selling price, purchase cost,
 * delivery fee and carton size, weight and count, and the code posts them for a server-side
 * calculation of air and ocean freight and profit. Loading runs as a chain: onCreate asks the
 * presenter for sites, the site callback picks the first site, records its id and asks for that
 * site's template, and the template callback fills the freight unit prices and attaches the input
 * watchers. Commission and import tax are computed locally from the selling price and the
 * template's percentages, then shown in read-only text views that getdata sends along with the
 * typed fields. Picking another site reruns the template step, and a share button opens a dialog
 * that is built once and reused.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.JsonResponseListener;
import com.kongzue.baseokhttp.util.JsonBean;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.baseokhttp.util.Parameter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.gross.GetCalculateInfoData;
import com.talvivan.www.subjects.apiresult.gross.GetGrossCountryInfoData;
import com.talvivan.www.subjects.apiresult.gross.GetGrossTemplateInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.GrossProfitPresenter;
import com.talvivan.www.subjects.ui.view.main.IGrossProfitView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyTextWatch;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for GrossProfitPresenter: the getters answer IGrossProfitView with trimmed
 * field text, and the on...Success and on...Failure methods are the callbacks for the site,
 * template and calculation results.
 */
public class GrossProfitActivity extends ABaseActivity<IGrossProfitView, GrossProfitPresenter>
        implements IGrossProfitView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lottie_share)
    LottieAnimationView lottieShare;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.et_selling_price)
    EditText etSellingPrice;
    @BindView(R.id.et_purchasing_cost)
    EditText etPurchasingCost;
    @BindView(R.id.et_delivery_price)
    EditText etDeliveryPrice;
    /**
     * Read-only here: the selling-price watcher fills it with price × commission percentage, and
     * getcommission_price reads it back for the request.
     */
    @BindView(R.id.tv_platform_commission)
    TextView tvPlatformCommission;
    /**
     * Filled the same way as the commission, from the template's import tax percentage.
     */
    @BindView(R.id.tv_import_tax)
    TextView tvImportTax;
    @BindView(R.id.et_box_length)
    EditText etBoxLength;
    @BindView(R.id.et_box_width)
    EditText etBoxWidth;
    @BindView(R.id.et_box_height)
    EditText etBoxHeight;
    @BindView(R.id.et_box_weight)
    EditText etBoxWeight;
    @BindView(R.id.et_box_num)
    EditText etBoxNum;
    @BindView(R.id.tv_air_freight_weight)
    TextView tvAirFreightWeight;
    /**
     * Air freight unit price taken from the current site's template, or "0.00" when the template
     * gives none.
     */
    @BindView(R.id.tv_air_freight_price)
    TextView tvAirFreightPrice;
    @BindView(R.id.tv_air_freight_volume)
    TextView tvAirFreightVolume;
    @BindView(R.id.tv_shipping_freight_weight)
    TextView tvShippingFreightWeight;
    /**
     * Ocean freight unit price, filled like the air price from the template.
     */
    @BindView(R.id.tv_shipping_price)
    TextView tvShippingPrice;
    @BindView(R.id.tv_shipping_freight_volume)
    TextView tvShippingFreightVolume;
    @BindView(R.id.tv_air_freight_gross_profit_weight)
    TextView tvAirFreightGrossProfitWeight;
    @BindView(R.id.tv_air_freight_gross_profit_volume)
    TextView tvAirFreightGrossProfitVolume;
    @BindView(R.id.tv_air_shipping_gross_profit_weight)
    TextView tvAirShippingGrossProfitWeight;
    @BindView(R.id.tv_air_shipping_gross_profit_volume)
    TextView tvAirShippingGrossProfitVolume;
    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    @BindView(R.id.rl_chose_type)
    RelativeLayout rlChoseType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Only its window token is used, to hide the keyboard on clicks.
     */
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    //微信分享
    private UMWeb umWeb;

    /**
     * Mini-program share content, built in initShareMedia alongside umWeb.
     */
    private UMMin umMin;
    /**
     * Built on the first share tap and kept for later taps.
     */
    private SharePlatformListDialog shareDialog;
    /**
     * Site list from the presenter; the picker's selected index maps straight into it.
     */
    private List<GetGrossCountryInfoData> chosecountry = new ArrayList<>();
    /**
     * Id of the selected site as text; null until the site list arrives.
     */
    private String id;

    /**
     * Binds the views before any of them are touched, and shows the animated share icon in place
     * of the plain more icon. initShareMedia runs here, so umWeb and umMin exist before the share
     * dialog is first built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gross_profit);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("亚马逊毛利润预估计算器");
        llMore.setVisibility(View.VISIBLE);
        lottieShare.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.GONE);

        //获取站点
        getPresenter().OnGetCountry();
        initShareMedia();

    }

    /**
     * Builds the calculation request directly with HttpRequest. Every value goes through
     * Double.valueOf, so each getter must return numeric text. The submit handler makes sure the
     * eight typed fields are non-empty before calling here.
     */
    public void getdata() {
        Parameter parameter = new Parameter();
        parameter.add("service", "Gross.GrossOper.GetCalculate");
        parameter.add("sell_price", Double.valueOf(getsell_price()));
        parameter.add("purchase_cost", Double.valueOf(getpurchase_cost()));
        parameter.add("fba_price", Double.valueOf(getfba_price()));
        parameter.add("commission_price", Double.valueOf(getcommission_price()));
        parameter.add("import_tax_price", Double.valueOf(getimport_tax_price()));
        parameter.add("box_length", Double.valueOf(getbox_length()));
        parameter.add("box_width", Double.valueOf(getbox_width()));
        parameter.add("box_height", Double.valueOf(getbox_height()));
        parameter.add("product_weight", Double.valueOf(getproduct_weight()));
        parameter.add("product_count", Double.valueOf(getproduct_count()));
        parameter.add("freight_unitprice", Double.valueOf(getfreight_unitprice()));
        parameter.add("ocean_unitprice", Double.valueOf(getocean_unitprice()));
        // The service name travels as a parameter. The listener receives either the parsed
        // response or an error.
        HttpRequest.POST(this, "http://api.calc.example/amazon_gross/public/", parameter, new JsonResponseListener() {
            @Override
            public void onResponse(JsonMap response, Exception error) {
                LogUtil.error("亚马逊计算结果",new Gson().toJson(response));
                if (error == null) {
                    // Results sit under data.info. The air figures and all four profit figures
                    // come from the bean, while the two ocean freight values are read straight
                    // from the map under their capitalised keys.
                    GetCalculateInfoData data = JsonBean.getBean(response.getJsonMap("data").getJsonMap("info"), GetCalculateInfoData.class);
                    tvAirFreightWeight.setText(data.getAir_freight_weight()+"");
                    tvAirFreightVolume.setText(data.getAir_freight_volume()+"");
                    tvShippingFreightWeight.setText(response.getJsonMap("data").getJsonMap("info").getDouble("Ocean_freight_weight")+"");
                    tvShippingFreightVolume.setText(response.getJsonMap("data").getJsonMap("info").getDouble("Ocean_freight_volume")+"");

                    tvAirFreightGrossProfitWeight.setText(data.getAir_freight_profit_weight()+"");
                    tvAirFreightGrossProfitVolume.setText(data.getAir_freight_profit_volume()+"");
                    tvAirShippingGrossProfitWeight.setText(data.getOcean_freight_profit_weight()+"");
                    tvAirShippingGrossProfitVolume.setText(data.getOcean_freight_profit_volume()+"");
                    // Scrolls down so the result block that was just filled is in view.
                    nestedscrollview.scrollTo(0,nestedscrollview.getBottom());

                } else {
                    ToastUtil.myToast("获取失败，请重试");
                }
            }
        });
    }

    /**
     * Creates the dialog once, using the share content from initShareMedia, and reuses it
     * afterwards. Later calls only show it, and do nothing if it is already showing. The
     * completion listener is empty.
     */
    void alertSharePlatform() {
        if (shareDialog == null) {
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink("https://gross.calc.example/amazon_gross/index.html#/index");
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA platform) {

                }
            });
        }
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }

    /**
     * 配置友盟分享
     */
    private void initShareMedia() {
        UMImage image = new UMImage(this, R.drawable.img_share_mini_cover);
        //分享web链接
        umWeb = new UMWeb("https://gross.calc.example/amazon_gross/index.html#/index");
        umWeb.setTitle("亚马逊毛利润预估计算器");
        umWeb.setDescription("");
        umWeb.setThumb(image);
        //小程序类型的分享参数
        umMin = new UMMin("https://gross.calc.example/amazon_gross/index.html#/index");
        umMin.setTitle("亚马逊毛利润预估计算器");
        umMin.setDescription("");
        umMin.setThumb(image);
        umMin.setPath(ConstantUtil.GROSS_WECHAT_MINI_URL);
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
    }

    @Override
    protected GrossProfitPresenter createPresenter() {
        return new GrossProfitPresenter();
    }

    /**
     * Each getter returns trimmed field text, or an empty string for a blank field. getdata parses
     * all of them as numbers.
     */
    @Override
    public String getsell_price() {
        return etSellingPrice.getText().toString().trim();
    }

    @Override
    public String getpurchase_cost() {
        return etPurchasingCost.getText().toString().trim();
    }

    @Override
    public String getfba_price() {
        return etDeliveryPrice.getText().toString().trim();
    }

    /**
     * Comes from the text view the watcher fills, not from user input, so it is "0" or a
     * two-decimal value once a template has loaded.
     */
    @Override
    public String getcommission_price() {
        return tvPlatformCommission.getText().toString().trim();
    }

    @Override
    public String getimport_tax_price() {
        return tvImportTax.getText().toString().trim();
    }

    @Override
    public String getbox_length() {
        return etBoxLength.getText().toString().trim();
    }

    @Override
    public String getbox_width() {
        return etBoxWidth.getText().toString().trim();
    }

    @Override
    public String getbox_height() {
        return etBoxHeight.getText().toString().trim();
    }

    @Override
    public String getproduct_weight() {
        return etBoxWeight.getText().toString().trim();
    }

    @Override
    public String getproduct_count() {
        return etBoxNum.getText().toString().trim();
    }

    /**
     * Template-supplied unit price; ongetTemplateSuccess writes "0.00" when the template has none,
     * so this always parses.
     */
    @Override
    public String getfreight_unitprice() {
        return tvAirFreightPrice.getText().toString().trim();
    }

    @Override
    public String getocean_unitprice() {
        return tvShippingPrice.getText().toString().trim();
    }

    @Override
    public String getid() {
        return id;
    }

    /**
     * Keeps the list for the picker and defaults to its first entry, so at least one site is
     * expected. The id is assigned before OnGetTemplate is called, and then the template for that
     * site is requested.
     */
    @Override
    public void ongetCountrySuccess(List<GetGrossCountryInfoData> infoDataList) {
        chosecountry = infoDataList;
        tvChoseType.setText(chosecountry.get(0).getCountry_name());
        id = chosecountry.get(0).getId()+"";
        getPresenter().OnGetTemplate();
    }

    @Override
    public void ongetCountryFailure(String error) {
        ToastUtil.myToast("网络错误，请退出重试");
    }

    /**
     * Runs for the first site and again after each picker choice. A blank unit price is shown as
     * "0.00" so getdata always has a number to parse for it.
     */
    @Override
    public void ongetTemplateSuccess(GetGrossTemplateInfoData infoData) {
        if (TextUtils.isEmpty(infoData.getFreight_unitprice())) {
            tvAirFreightPrice.setText("0.00");
        }else {
            tvAirFreightPrice.setText(infoData.getFreight_unitprice());
        }
        if (TextUtils.isEmpty(infoData.getOcean_unitprice())) {
            tvShippingPrice.setText("0.00");
        }else {
            tvShippingPrice.setText(infoData.getOcean_unitprice());
        }

        // Tidies the price input and recomputes commission and tax on every change. Its setText
        // calls fire onTextChanged again with the corrected text, which then passes these checks.
        etSellingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Keeps at most two decimals. For "12.345" the dot is at 2 and 6 - 1 - 2 = 3 > 2,
                // so the text is cut to "12.34" and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etSellingPrice.setText(s);
                        etSellingPrice.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etSellingPrice.setText(s);
                    etSellingPrice.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "0.5" passes, but "05" is reset to
                // "0". The method then returns, and the call triggered by that setText recomputes
                // the fees for "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (s.toString().substring(1, 2).equals(".")) {

                    } else {
                        etSellingPrice.setText(s.subSequence(0, 1));
                        etSellingPrice.setSelection(1);
                        return;
                    }
                }


                // Both fees are percentages of the selling price. With price 100 and platform_com
                // "15", 100 × 15 × 0.01 = 15.0, which setnum shows as "15.00". A blank percentage
                // shows "0", and an empty price resets both fees to "0".
                if (!TextUtils.isEmpty(etSellingPrice.getText().toString().trim())) {
                    if (TextUtils.isEmpty(infoData.getPlatform_com())) {
                        tvPlatformCommission.setText("0");
                    } else {
                        tvPlatformCommission.setText(setnum( Double.valueOf(etSellingPrice.getText().toString().trim())* Double.valueOf(infoData.getPlatform_com()) * Double.valueOf(0.01)+""));
                    }

                    if (TextUtils.isEmpty(infoData.getImport_tax())) {
                        tvImportTax.setText("0");
                    } else {
                        tvImportTax.setText(setnum (Double.valueOf(etSellingPrice.getText().toString().trim())* Double.valueOf(infoData.getImport_tax()) * Double.valueOf(0.01)+""));
                    }
                } else {
                    tvPlatformCommission.setText("0");
                    tvImportTax.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The other typed fields each get their own MyTextWatch instance, bound to that EditText.
        etPurchasingCost.addTextChangedListener(new MyTextWatch(etPurchasingCost));
        etDeliveryPrice.addTextChangedListener(new MyTextWatch(etDeliveryPrice));
        etBoxLength.addTextChangedListener(new MyTextWatch(etBoxLength));
        etBoxWidth.addTextChangedListener(new MyTextWatch(etBoxWidth));
        etBoxHeight.addTextChangedListener(new MyTextWatch(etBoxHeight));
        etBoxWeight.addTextChangedListener(new MyTextWatch(etBoxWeight));
        etBoxNum.addTextChangedListener(new MyTextWatch(etBoxNum));
        // Recomputes the fees at once from the current price. Without this, a new site's
        // percentages would only take effect on the next edit of the price.
        if (!TextUtils.isEmpty(etSellingPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(infoData.getPlatform_com())) {
                tvPlatformCommission.setText("0");
            } else {
                tvPlatformCommission.setText(setnum( Double.valueOf(etSellingPrice.getText().toString().trim())* Double.valueOf(infoData.getPlatform_com()) * Double.valueOf(0.01)+""));
            }

            if (TextUtils.isEmpty(infoData.getImport_tax())) {
                tvImportTax.setText("0");
            } else {
                tvImportTax.setText(setnum( Double.valueOf(etSellingPrice.getText().toString().trim())* Double.valueOf(infoData.getImport_tax()) * Double.valueOf(0.01)+""));
            }
        } else {
            tvImportTax.setText("0");
            tvPlatformCommission.setText("0");
        }

    }

    /**
     * Parses the text as a float and formats it with pattern "0.00", which always gives two
     * decimals, so "15.0" becomes "15.00". The input must be numeric, because Float.parseFloat
     * throws otherwise.
     */
    public String setnum(String num) {
        float s = Float.parseFloat(num);
                DecimalFormat df = new DecimalFormat("0.00");
                String string = df.format(s);// format 返回的是字符串
        return  string;
    }

    @Override
    public void ongetTemplateFailure(String error) {
        ToastUtil.myToast("获取失败，请重新获取");
    }

    /**
     * Fills the same eight result views as the listener in getdata, but takes every value from the
     * bean's getters and does not scroll.
     */
    @Override
    public void onRequestSuccess(GetCalculateInfoData infoData) {
        tvAirFreightWeight.setText(infoData.getAir_freight_weight()+"");
        tvAirFreightVolume.setText(infoData.getAir_freight_volume()+"");
        tvShippingFreightWeight.setText(infoData.getOcean_freight_weight()+"");
        tvShippingFreightVolume.setText(infoData.getOcean_freight_volume()+"");
        tvAirFreightGrossProfitWeight.setText(infoData.getAir_freight_profit_weight()+"");
        tvAirFreightGrossProfitVolume.setText(infoData.getAir_freight_profit_volume()+"");
        tvAirShippingGrossProfitWeight.setText(infoData.getOcean_freight_profit_weight()+"");
        tvAirShippingGrossProfitVolume.setText(infoData.getOcean_freight_profit_volume()+"");
    }

    @Override
    public void onRequestFailure(String error) {
        ToastUtil.myToast("获取失败，请重试");
    }


    /**
     * Hides the keyboard first for every handled click, using llResult's window token, then
     * dispatches on the view id.
     */
    @OnClick({R.id.tb_IvReturn, R.id.ll_more, R.id.rl_chose_type, R.id.tv_clear,R.id.tv_submit})
    public void onViewClicked(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(llResult.getWindowToken(), 0);
        switch (view.getId()) {

            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.ll_more:
                alertSharePlatform();
                break;
            case R.id.rl_chose_type:
                ChoosePlatfrom();
                break;
            // Empties every typed field and zeroes the fees and results. The two freight unit
            // prices and the selected site are kept, so the next submit uses the same template.
            case R.id.tv_clear:
                etBoxNum.setText("");
                etBoxWeight.setText("");
                etBoxHeight.setText("");
                etBoxWidth.setText("");
                etBoxLength.setText("");
                etPurchasingCost.setText("");
                etSellingPrice.setText("");
                etDeliveryPrice.setText("");
                tvImportTax.setText("0");
                tvPlatformCommission.setText("0");
                tvAirFreightGrossProfitVolume.setText("0");
                tvAirFreightWeight.setText("0");
                tvAirFreightVolume.setText("0");
                tvShippingFreightWeight.setText("0");
                tvShippingFreightVolume.setText("0");
                tvAirFreightGrossProfitWeight.setText("0");
                tvAirShippingGrossProfitWeight.setText("0");
                tvAirShippingGrossProfitVolume.setText("0");
                break;
            // Checks the typed fields in on-screen order. The first empty one gets a toast and
            // focus, and the method returns without sending a request. getdata runs only when all
            // eight are filled.
            case R.id.tv_submit:
                if(TextUtils.isEmpty(etSellingPrice.getText().toString().trim())){
                    ToastUtil.myToast("请填写产品销售价格");
                    etSellingPrice.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(etPurchasingCost.getText().toString().trim())){
                    ToastUtil.myToast("请填写商品进货成本");
                    etPurchasingCost.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(etDeliveryPrice.getText().toString().trim())){
                    ToastUtil.myToast("请填写配送fba价格/单个");
                    etDeliveryPrice.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(etBoxLength.getText().toString().trim())){
                    ToastUtil.myToast("请填写产品箱子长度");
                    etBoxLength.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(etBoxWidth.getText().toString().trim())){
                    ToastUtil.myToast("请填写产品箱子宽度");
                    etBoxWidth.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(etBoxHeight.getText().toString().trim())){
                    ToastUtil.myToast("请填写产品箱子高度");
                    etBoxHeight.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(etBoxWeight.getText().toString().trim())){
                    ToastUtil.myToast("请填写整箱产品重量");
                    etBoxWeight.requestFocus();
                    return;
                }else if (TextUtils.isEmpty(etBoxNum.getText().toString().trim())){
                    ToastUtil.myToast("请填写整箱产品数量");
                    etBoxNum.requestFocus();
                    return;
                }
                getdata();
                break;
        }

    }

    /**
     * Builds a new picker on each call, filled from chosecountry. The selected index options1
     * picks the site whose name and id replace the current ones, and then that site's template is
     * requested.
     */
    public void ChoosePlatfrom() {
        // 条件选择器
        OptionsPickerView closeTimeY = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvChoseType.setText(chosecountry.get(options1).getCountry_name());
                id = chosecountry.get(options1).getId()+"";
                getPresenter().OnGetTemplate();
            }
        })
                .setTitleText("站点")
                .setSubmitText("确定")// 确定按钮文字
                .setCancelText("取消")
                .build();

        closeTimeY.setPicker(chosecountry);
        closeTimeY.show();
    }


}
