/*
 * Describes one entry of a topic or menu grid: an int id, an int icon, a title, and optional
 * lottie and imageAssetsFolder strings. The constants give the id values in two ranges, 1001 to
 * 1016 and 1101 to 1108. Which constructor is used decides which fields are set, and the class has
 * no other logic.
 */
package com.talvivan.www.subjects.model;

public class TopicBean {
    public static final int TOPIC_QA = 1001;
    public static final int TOPIC_RINFO = 1002;
    public static final int TOPIC_ALLUSION = 1003;
    public static final int TOPIC_RECRUIT = 1004;
    public static final int TOPIC_HEADHUNTING = 1005;
    public static final int TOPIC_COURSE = 1006;
    public static final int TOPIC_SCHOOL = 1007;
    public static final int TOPIC_CONTENDING = 1008;
    public static final int TOPIC_FREESHOOT = 1009;
    public static final int TOPIC_HELPER_CENTER = 1010;
    public static final int TOPIC_LIULIANG = 1011;
    public static final int TOPIC_MEDIA_CLIP = 1012;
    public static final int TOPIC_MEDIA_REVISION = 1013;
    public static final int TOPIC_MEDIA_OA = 1014;
    public static final int TOPIC_FREEPHOTO = 1015;
    public static final int TOPIC_AGENT_REGISTERED = 1016;
    public static final int TOPIC_MENU_ZHAOMU = 1101;
    public static final int TOPIC_MENU_ANLI = 1102;
    public static final int TOPIC_MENU_GANHUO = 1103;
    public static final int TOPIC_MENU_XUETANG = 1104;
    public static final int TOPIC_MENU_ZIXUN = 1105;
    public static final int TOPIC_MENU_WENDA = 1106;
    public static final int TOPIC_MENU_SHOOT = 1107;
    public static final int TOPIC_MENU_RESUME = 1108;
    private int id;
    private int icon;
    private String title;
    private String lottie;
    private String imageAssetsFolder;


    /**
     * Leaves id at 0, which matches none of the constants, and leaves lottie and imageAssetsFolder
     * null.
     */
    public TopicBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * Sets id but leaves lottie and imageAssetsFolder null, so code reading them must allow for
     * that.
     */
    public TopicBean(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }
    /**
     * The only constructor that sets lottie and imageAssetsFolder. Both are stored as given, with
     * no check that they belong together.
     */
    public TopicBean(int id, int icon, String title,String lottie,String imageAssetsFolder) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.lottie=lottie;
        this.imageAssetsFolder=imageAssetsFolder;
    }

    public String getLottie() {
        return lottie;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    public void setImageAssetsFolder(String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
