/*
 * Holds two lookup tables that map bracketed emoticon codes to Android resource IDs: one to static
 * mipmap images and one to GIF drawables. Both are filled once by static initializer blocks, which
 * run top to bottom when the class is first initialized, so the maps are complete before any
 * caller can read them. There are no methods; callers read the public maps directly, either
 * looking up a code with get or iterating over them. Both tables hold the same set of codes, but
 * their insertion order differs at one entry, so the two maps must be matched by key, never by
 * position.
 */
package com.talvivan.www.subjects.utils;

import com.talvivan.www.subjects.R;

import java.util.LinkedHashMap;

/**
 * Has only static members, so nothing needs an instance. Both fields are public, mutable and not
 * final, so any code can reassign them or add, replace or remove entries at runtime, and every
 * reader in the process sees that change.
 */
public class EmotionUtils {
    // Emoticon codes mapped to their static images
    public static LinkedHashMap<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<>();
    // Emoticon codes mapped to their animated GIF drawables
    public static LinkedHashMap<String, Integer> EMPTY_GIF_MAP = new LinkedHashMap<>();

    static {
        // Insertion order matters here: LinkedHashMap keeps it, so iterating keySet or entrySet
        // yields the codes from this line downward, with image indices rising from 0. A lookup
        // needs the exact key text, brackets and colon included. get returns null for any code not
        // listed, for example the same word without the leading colon.
        EMOTION_STATIC_MAP.put("[:微笑]", R.mipmap.emontion_0);
        EMOTION_STATIC_MAP.put("[:撇嘴]", R.mipmap.emontion_1);
        EMOTION_STATIC_MAP.put("[:色]", R.mipmap.emontion_2);
        EMOTION_STATIC_MAP.put("[:发呆]", R.mipmap.emontion_3);
        EMOTION_STATIC_MAP.put("[:得意]", R.mipmap.emontion_4);
        EMOTION_STATIC_MAP.put("[:流泪]", R.mipmap.emontion_5);
        EMOTION_STATIC_MAP.put("[:害羞]", R.mipmap.emontion_6);
        EMOTION_STATIC_MAP.put("[:闭嘴]", R.mipmap.emontion_7);
        EMOTION_STATIC_MAP.put("[:睡]", R.mipmap.emontion_8);
        EMOTION_STATIC_MAP.put("[:大哭]", R.mipmap.emontion_9);
        EMOTION_STATIC_MAP.put("[:尴尬]", R.mipmap.emontion_10);
        EMOTION_STATIC_MAP.put("[:发怒]", R.mipmap.emontion_11);
        EMOTION_STATIC_MAP.put("[:调皮]", R.mipmap.emontion_12);
        EMOTION_STATIC_MAP.put("[:呲牙]", R.mipmap.emontion_13);
        // This second spelling of the previous code points to the same image, so the map has 89
        // keys but only 88 distinct images, indices 0 to 87. Iterating the map to build a grid of
        // icons shows this image twice. Reverse-mapping an image ID to a code finds two
        // candidates, and which one is picked depends on how the search runs.
        EMOTION_STATIC_MAP.put("[:龇牙]", R.mipmap.emontion_13);
        EMOTION_STATIC_MAP.put("[:惊讶]", R.mipmap.emontion_14);
        EMOTION_STATIC_MAP.put("[:难过]", R.mipmap.emontion_15);
        EMOTION_STATIC_MAP.put("[:酷]", R.mipmap.emontion_16);
        EMOTION_STATIC_MAP.put("[:冷汗]", R.mipmap.emontion_17);
        EMOTION_STATIC_MAP.put("[:抓狂]", R.mipmap.emontion_18);
        EMOTION_STATIC_MAP.put("[:吐]", R.mipmap.emontion_19);
        EMOTION_STATIC_MAP.put("[:偷笑]", R.mipmap.emontion_20);
        EMOTION_STATIC_MAP.put("[:可爱]", R.mipmap.emontion_21);
        EMOTION_STATIC_MAP.put("[:白眼]", R.mipmap.emontion_22);
        EMOTION_STATIC_MAP.put("[:傲慢]", R.mipmap.emontion_23);
        EMOTION_STATIC_MAP.put("[:饥饿]", R.mipmap.emontion_24);
        EMOTION_STATIC_MAP.put("[:困]", R.mipmap.emontion_25);
        EMOTION_STATIC_MAP.put("[:惊恐]", R.mipmap.emontion_26);
        EMOTION_STATIC_MAP.put("[:流汗]", R.mipmap.emontion_27);
        EMOTION_STATIC_MAP.put("[:憨笑]", R.mipmap.emontion_28);
        EMOTION_STATIC_MAP.put("[:大兵]", R.mipmap.emontion_29);
        EMOTION_STATIC_MAP.put("[:奋斗]", R.mipmap.emontion_30);
        EMOTION_STATIC_MAP.put("[:咒骂]", R.mipmap.emontion_31);
        EMOTION_STATIC_MAP.put("[:疑问]", R.mipmap.emontion_32);
        EMOTION_STATIC_MAP.put("[:嘘]", R.mipmap.emontion_33);
        EMOTION_STATIC_MAP.put("[:晕]", R.mipmap.emontion_34);
        EMOTION_STATIC_MAP.put("[:折磨]", R.mipmap.emontion_35);
        EMOTION_STATIC_MAP.put("[:衰]", R.mipmap.emontion_36);
        EMOTION_STATIC_MAP.put("[:骷髅]", R.mipmap.emontion_37);
        EMOTION_STATIC_MAP.put("[:敲打]", R.mipmap.emontion_38);
        EMOTION_STATIC_MAP.put("[:再见]", R.mipmap.emontion_39);
        EMOTION_STATIC_MAP.put("[:擦汗]", R.mipmap.emontion_40);
        EMOTION_STATIC_MAP.put("[:抠鼻]", R.mipmap.emontion_41);
        EMOTION_STATIC_MAP.put("[:鼓掌]", R.mipmap.emontion_42);
        // Codes differ in length, from one character after the colon up to three as here, and one
        // code uses Latin letters, so no fixed-width slice of text lines up with every key.
        EMOTION_STATIC_MAP.put("[:糗大了]", R.mipmap.emontion_43);
        EMOTION_STATIC_MAP.put("[:坏笑]", R.mipmap.emontion_44);
        EMOTION_STATIC_MAP.put("[:左哼哼]", R.mipmap.emontion_45);
        EMOTION_STATIC_MAP.put("[:右哼哼]", R.mipmap.emontion_46);
        EMOTION_STATIC_MAP.put("[:哈欠]", R.mipmap.emontion_47);
        EMOTION_STATIC_MAP.put("[:鄙视]", R.mipmap.emontion_48);
        EMOTION_STATIC_MAP.put("[:委屈]", R.mipmap.emontion_49);
        EMOTION_STATIC_MAP.put("[:快哭了]", R.mipmap.emontion_50);
        EMOTION_STATIC_MAP.put("[:阴险]", R.mipmap.emontion_51);
        EMOTION_STATIC_MAP.put("[:亲亲]", R.mipmap.emontion_52);
        EMOTION_STATIC_MAP.put("[:吓]", R.mipmap.emontion_53);
        EMOTION_STATIC_MAP.put("[:可怜]", R.mipmap.emontion_54);
        EMOTION_STATIC_MAP.put("[:菜刀]", R.mipmap.emontion_55);
        EMOTION_STATIC_MAP.put("[:西瓜]", R.mipmap.emontion_56);
        EMOTION_STATIC_MAP.put("[:啤酒]", R.mipmap.emontion_57);
        EMOTION_STATIC_MAP.put("[:篮球]", R.mipmap.emontion_58);
        EMOTION_STATIC_MAP.put("[:乒乓]", R.mipmap.emontion_59);
        EMOTION_STATIC_MAP.put("[:咖啡]", R.mipmap.emontion_60);
        EMOTION_STATIC_MAP.put("[:饭]", R.mipmap.emontion_61);
        EMOTION_STATIC_MAP.put("[:猪头]", R.mipmap.emontion_62);
        EMOTION_STATIC_MAP.put("[:玫瑰]", R.mipmap.emontion_63);
        EMOTION_STATIC_MAP.put("[:凋谢]", R.mipmap.emontion_64);
        EMOTION_STATIC_MAP.put("[:示爱]", R.mipmap.emontion_65);
        EMOTION_STATIC_MAP.put("[:爱心]", R.mipmap.emontion_66);
        EMOTION_STATIC_MAP.put("[:心碎]", R.mipmap.emontion_67);
        EMOTION_STATIC_MAP.put("[:蛋糕]", R.mipmap.emontion_68);
        EMOTION_STATIC_MAP.put("[:闪电]", R.mipmap.emontion_69);
        EMOTION_STATIC_MAP.put("[:炸弹]", R.mipmap.emontion_70);
        EMOTION_STATIC_MAP.put("[:刀]", R.mipmap.emontion_71);
        EMOTION_STATIC_MAP.put("[:足球]", R.mipmap.emontion_72);
        EMOTION_STATIC_MAP.put("[:瓢虫]", R.mipmap.emontion_73);
        EMOTION_STATIC_MAP.put("[:便便]", R.mipmap.emontion_74);
        EMOTION_STATIC_MAP.put("[:月亮]", R.mipmap.emontion_75);
        EMOTION_STATIC_MAP.put("[:太阳]", R.mipmap.emontion_76);
        EMOTION_STATIC_MAP.put("[:礼物]", R.mipmap.emontion_77);
        EMOTION_STATIC_MAP.put("[:拥抱]", R.mipmap.emontion_78);
        EMOTION_STATIC_MAP.put("[:强]", R.mipmap.emontion_79);
        EMOTION_STATIC_MAP.put("[:弱]", R.mipmap.emontion_80);
        EMOTION_STATIC_MAP.put("[:握手]", R.mipmap.emontion_81);
        EMOTION_STATIC_MAP.put("[:胜利]", R.mipmap.emontion_82);
        EMOTION_STATIC_MAP.put("[:抱拳]", R.mipmap.emontion_83);
        // The OK code sits here, between the surrounding entries. In the GIF table the same code
        // is inserted last, so from this point on the two maps list their codes in different
        // orders, and the Nth entry of one is not the Nth entry of the other.
        EMOTION_STATIC_MAP.put("[:OK]", R.mipmap.emontion_84);
        EMOTION_STATIC_MAP.put("[:勾引]", R.mipmap.emontion_85);
        EMOTION_STATIC_MAP.put("[:拳头]", R.mipmap.emontion_86);
        // Putting an existing key again replaces its value but keeps its original position in
        // iteration order, so a later put of a code listed above would not move it to the end.
        EMOTION_STATIC_MAP.put("[:差劲]", R.mipmap.emontion_87);
    }

    static {
        // Mirrors the codes of the image table one for one, so any code that resolves in one map
        // also resolves in the other. A code added to only one table makes get on the other map
        // return null for it.
        EMPTY_GIF_MAP.put("[:微笑]", R.drawable.emotion_weixiao_gif);
        EMPTY_GIF_MAP.put("[:撇嘴]", R.drawable.emotion_biezui_gif);
        EMPTY_GIF_MAP.put("[:色]", R.drawable.emotion_se_gif);
        EMPTY_GIF_MAP.put("[:发呆]", R.drawable.emotion_fadai_gif);
        EMPTY_GIF_MAP.put("[:得意]", R.drawable.emotion_deyi_gif);
        EMPTY_GIF_MAP.put("[:流泪]", R.drawable.emotion_liulei_gif);
        EMPTY_GIF_MAP.put("[:害羞]", R.drawable.emotion_haixiu_gif);
        EMPTY_GIF_MAP.put("[:闭嘴]", R.drawable.emotion_bizui_gif);
        EMPTY_GIF_MAP.put("[:睡]", R.drawable.emotion_shui_gif);
        EMPTY_GIF_MAP.put("[:大哭]", R.drawable.emotion_daku_gif);
        EMPTY_GIF_MAP.put("[:尴尬]", R.drawable.emotion_ganga_gif);
        EMPTY_GIF_MAP.put("[:发怒]", R.drawable.emotion_fanu_gif);
        EMPTY_GIF_MAP.put("[:调皮]", R.drawable.emotion_tiaopi_gif);
        EMPTY_GIF_MAP.put("[:呲牙]", R.drawable.emotion_ciya_gif);
        // As in the image table, both spellings share one GIF, so a lookup by either code yields
        // the same drawable ID.
        EMPTY_GIF_MAP.put("[:龇牙]", R.drawable.emotion_ciya_gif);
        EMPTY_GIF_MAP.put("[:惊讶]", R.drawable.emotion_jingya_gif);
        EMPTY_GIF_MAP.put("[:难过]", R.drawable.emotion_nanguo_gif);
        EMPTY_GIF_MAP.put("[:酷]", R.drawable.emotion_ku_gif);
        EMPTY_GIF_MAP.put("[:冷汗]", R.drawable.emotion_lenghan_gif);
        EMPTY_GIF_MAP.put("[:抓狂]", R.drawable.emotion_zhuakuang_gif);
        EMPTY_GIF_MAP.put("[:吐]", R.drawable.emotion_tu_gif);
        EMPTY_GIF_MAP.put("[:偷笑]", R.drawable.emotion_touxiao_gif);
        EMPTY_GIF_MAP.put("[:可爱]", R.drawable.emotion_keai_gif);
        EMPTY_GIF_MAP.put("[:白眼]", R.drawable.emotion_baiyan_gif);
        EMPTY_GIF_MAP.put("[:傲慢]", R.drawable.emotion_aoman_gif);
        EMPTY_GIF_MAP.put("[:饥饿]", R.drawable.emotion_jie_gif);
        EMPTY_GIF_MAP.put("[:困]", R.drawable.emotion_kun_gif);
        EMPTY_GIF_MAP.put("[:惊恐]", R.drawable.emotion_jingkong_gif);
        EMPTY_GIF_MAP.put("[:流汗]", R.drawable.emotion_liuhan_gif);
        EMPTY_GIF_MAP.put("[:憨笑]", R.drawable.emotion_hanxiao_gif);
        EMPTY_GIF_MAP.put("[:大兵]", R.drawable.emotion_dabing_gif);
        EMPTY_GIF_MAP.put("[:奋斗]", R.drawable.emotion_fendou_gif);
        EMPTY_GIF_MAP.put("[:咒骂]", R.drawable.emotion_zouma_gif);
        EMPTY_GIF_MAP.put("[:疑问]", R.drawable.emotion_yiwen_gif);
        EMPTY_GIF_MAP.put("[:嘘]", R.drawable.emotion_xu_gif);
        EMPTY_GIF_MAP.put("[:晕]", R.drawable.emotion_yun_gif);
        EMPTY_GIF_MAP.put("[:折磨]", R.drawable.emotion_fakuang_gif);
        EMPTY_GIF_MAP.put("[:衰]", R.drawable.emotion_shuai_gif);
        EMPTY_GIF_MAP.put("[:骷髅]", R.drawable.emotion_kulou_gif);
        EMPTY_GIF_MAP.put("[:敲打]", R.drawable.emotion_qiaoda_gif);
        EMPTY_GIF_MAP.put("[:再见]", R.drawable.emotion_zaijian_gif);
        EMPTY_GIF_MAP.put("[:擦汗]", R.drawable.emotion_cahan_gif);
        EMPTY_GIF_MAP.put("[:抠鼻]", R.drawable.emotion_koubi_gif);
        EMPTY_GIF_MAP.put("[:鼓掌]", R.drawable.emotion_guzhang_gif);
        EMPTY_GIF_MAP.put("[:糗大了]", R.drawable.emotion_qiudale_gif);
        EMPTY_GIF_MAP.put("[:坏笑]", R.drawable.emotion_huaixiao_gif);
        EMPTY_GIF_MAP.put("[:左哼哼]", R.drawable.emotion_zuohengheng_gif);
        EMPTY_GIF_MAP.put("[:右哼哼]", R.drawable.emotion_youhengheng_gif);
        EMPTY_GIF_MAP.put("[:哈欠]", R.drawable.emotion_haqian_gif);
        EMPTY_GIF_MAP.put("[:鄙视]", R.drawable.emotion_bishi_gif);
        EMPTY_GIF_MAP.put("[:委屈]", R.drawable.emotion_weiqu_gif);
        EMPTY_GIF_MAP.put("[:快哭了]", R.drawable.emotion_kuaikule_gif);
        EMPTY_GIF_MAP.put("[:阴险]", R.drawable.emotion_yingxian_gif);
        EMPTY_GIF_MAP.put("[:亲亲]", R.drawable.emotion_qinqin_gif);
        EMPTY_GIF_MAP.put("[:吓]", R.drawable.emotion_xia_gif);
        EMPTY_GIF_MAP.put("[:可怜]", R.drawable.emotion_kelian_gif);
        EMPTY_GIF_MAP.put("[:菜刀]", R.drawable.emotion_caidao_gif);
        EMPTY_GIF_MAP.put("[:西瓜]", R.drawable.emotion_xigua_gif);
        EMPTY_GIF_MAP.put("[:啤酒]", R.drawable.emotion_pijiu_gif);
        EMPTY_GIF_MAP.put("[:篮球]", R.drawable.emotion_lanqiu_gif);
        EMPTY_GIF_MAP.put("[:乒乓]", R.drawable.emotion_pingpang_gif);
        EMPTY_GIF_MAP.put("[:咖啡]", R.drawable.emotion_kafei_gif);
        EMPTY_GIF_MAP.put("[:饭]", R.drawable.emotion_fan_gif);
        EMPTY_GIF_MAP.put("[:猪头]", R.drawable.emotion_zhutou_gif);
        EMPTY_GIF_MAP.put("[:玫瑰]", R.drawable.emotion_meigui_gif);
        EMPTY_GIF_MAP.put("[:凋谢]", R.drawable.emotion_diaoxie_gif);
        EMPTY_GIF_MAP.put("[:示爱]", R.drawable.emotion_shiai_gif);
        EMPTY_GIF_MAP.put("[:爱心]", R.drawable.emotion_aixin_gif);
        EMPTY_GIF_MAP.put("[:心碎]", R.drawable.emotion_xinsui_gif);
        EMPTY_GIF_MAP.put("[:蛋糕]", R.drawable.emotion_dangao_gif);
        EMPTY_GIF_MAP.put("[:闪电]", R.drawable.emotion_shandian_gif);
        EMPTY_GIF_MAP.put("[:炸弹]", R.drawable.emotion_zhadan_gif);
        EMPTY_GIF_MAP.put("[:刀]", R.drawable.emotion_dao_gif);
        EMPTY_GIF_MAP.put("[:足球]", R.drawable.emotion_zhuqiu_gif);
        EMPTY_GIF_MAP.put("[:瓢虫]", R.drawable.emotion_pachong_gif);
        EMPTY_GIF_MAP.put("[:便便]", R.drawable.emotion_bianbian_gif);
        EMPTY_GIF_MAP.put("[:月亮]", R.drawable.emotion_yueliang_gif);
        EMPTY_GIF_MAP.put("[:太阳]", R.drawable.emotion_taiyang_gif);
        EMPTY_GIF_MAP.put("[:礼物]", R.drawable.emotion_liwu_gif);
        EMPTY_GIF_MAP.put("[:拥抱]", R.drawable.emotion_baobao_gif);
        EMPTY_GIF_MAP.put("[:强]", R.drawable.emotion_qiang_gif);
        EMPTY_GIF_MAP.put("[:弱]", R.drawable.emotion_ruo_gif);
        EMPTY_GIF_MAP.put("[:握手]", R.drawable.emotion_woshou_gif);
        EMPTY_GIF_MAP.put("[:胜利]", R.drawable.emotion_shengli_gif);
        EMPTY_GIF_MAP.put("[:抱拳]", R.drawable.emotion_baoquan_gif);
        EMPTY_GIF_MAP.put("[:勾引]", R.drawable.emotion_gouying_gif);
        EMPTY_GIF_MAP.put("[:拳头]", R.drawable.emotion_quantou_gif);
        EMPTY_GIF_MAP.put("[:差劲]", R.drawable.emotion_chajing_gif);
        // Unlike in the image table, OK is inserted last here, so iteration over this map ends
        // with it. Pairing the two maps by index would put the last four codes out of alignment.
        EMPTY_GIF_MAP.put("[:OK]", R.drawable.emotion_ok_gif);
    }
}
