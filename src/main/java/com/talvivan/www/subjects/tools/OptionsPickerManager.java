/*
 * Loads a province, city and area hierarchy from the asset file "province.json" on a background
 * thread into three index-aligned nested lists, and turns names back into index triples. One
 * shared instance comes from getInst; init starts the load once, initJsonData parses through
 * parseData and fills the lists, and selectOptionsCallback searches them and reports the indices
 * to an OnOptionsListener. Loading and lookup both lock on the instance, so a lookup sees either
 * none or all of a province's cities and areas.
 */
package com.talvivan.www.subjects.tools;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.ProvinceJsonBean;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.utils.GetJsonDataUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class OptionsPickerManager {

    /**
     * Position i in options2Items holds the city names of province i, and options3Items[i][c]
     * holds the area names of city c in that province, so the same indices address all three
     * levels.
     */
    private ArrayList<ProvinceJsonBean>                       options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>>                      options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>>           options3Items = new ArrayList<>();

    private static Object mLock = new Object();
    /**
     * Used with mLock for double-checked locking; volatile lets another thread see a fully built
     * instance.
     */
    private static volatile OptionsPickerManager mInst;
    private boolean isLoaded = false;
    /**
     * Non-null once init has run, which makes every later init call a no-op.
     */
    private Thread thread;

    private OptionsPickerManager() {}

    public static OptionsPickerManager getInst() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new OptionsPickerManager();
                }
            }
        }

        return mInst;
    }

    /**
     * Loading runs off the calling thread, so getters read right after init may return lists that
     * are still being filled.
     */
    public void init() {
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    initJsonData();
                }
            });
            thread.start();
        }
    }

    private void initJsonData() {
        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(MyApplication.getContext() ,"province.json");//获取assets目录下的json文件数据

        // parseData returns an empty list on failure, so the loop below then runs zero times and
        // the lists stay empty.
        ArrayList<ProvinceJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        synchronized (this) {
            options1Items = jsonBean;
        }

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        ||jsonBean.get(i).getCityList().get(c).getArea().size()==0) {
                    // A single empty entry gives a city with no areas one third-level item,
                    // keeping options3Items the same shape as options2Items.
                    City_AreaList.add("");
                }else {

                    for (int d=0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) { //该城市对应地区所有数据
                        City_AreaList.add(jsonBean.get(i).getCityList().get(c).getArea().get(d));
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            // Both lists get the province in one locked block, so the synchronized lookup never
            // finds one list a province longer than the other.
            synchronized (this) {
                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(Province_AreaList);
            }

        }
    }

    /**
     * Reads a top-level JSON array and maps each element to ProvinceJsonBean with Gson; any
     * exception, such as bad JSON or a non-object element, is printed and the entries parsed
     * before it are returned.
     */
    private ArrayList<ProvinceJsonBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }

    /**
     * Each level keeps the first name that contains the given text, and -1 means unmatched or not
     * given. For p "广东", c "广州" and a "" the result is (province index, city index, -1), since an
     * empty area is never searched.
     */
    public synchronized void selectOptionsCallback(String p, String c, String a, OnOptionsListener listener) {
        int options1 = -1;
        int options2 = -1;
        int options3 = -1;
        if (!TextUtils.isEmpty(p)) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getName().contains(p)) {
                    options1 = i;
                    break;
                }
            }

            // An unmatched province reports (-1, -1, -1) and stops before the city level.
            if (options1 == -1) {
                if (listener != null) {
                    listener.onOptions(options1, options2, options3);
                }
                return;
            }
        }

        if (!TextUtils.isEmpty(c)) {
            // The guard on options1 means a given city with an empty province leaves options2 at
            // -1, which then reports and returns.
            for (int i = 0; options1 >= 0 && options1 < options2Items.size()
                    && i < options2Items.get(options1).size(); i++) {
                if (options2Items.get(options1).get(i).contains(c)) {
                    options2 = i;
                    break;
                }

            }
            if (options2 == -1) {
                if (listener != null) {
                    listener.onOptions(options1, options2, options3);
                }
                return;
            }
        }

        // An unmatched area does not return early: the province and city indices are still
        // reported, with -1 for the area.
        if (!TextUtils.isEmpty(a)) {
            for (int i = 0; options1 >= 0 && options2 >= 0
                    && i < options3Items.get(options1).get(options2).size(); i++) {
                if (options3Items.get(options1).get(options2).get(i).contains(a)) {
                    options3 = i;
                    break;
                }
            }
        }

        if (listener != null) {
            listener.onOptions(options1, options2, options3);
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<ProvinceJsonBean> getOptionsFirst() {
        return options1Items;
    }

    public ArrayList<ArrayList<String>> getOptionsSecond() {
        return options2Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptionsThird() {
        return options3Items;
    }


    /**
     * Receives the three matched indices, where -1 marks a level that was not found or not given.
     */
    public interface OnOptionsListener {
        void onOptions(int options1, int options2, int options3);
    }
}
