/*
 * Holds a course as a tree: the course's own strings and a chapter_list of ChapterListBean. Each
 * chapter has a ware_list of WareListBean, each of those has an exercises_list of
 * ExercisesListBean, and each exercise has an option list of OptionBean. Every level is a plain
 * holder whose getters return the stored field and whose setters replace it, so lists and arrays
 * are shared with whoever passed them in, not copied. Every class in the tree implements
 * Serializable, so Java serialization can write the whole tree when the List instances in it are
 * serializable too.
 */
package com.talvivan.www.subjects.apiresult.school;

import java.io.Serializable;
import java.util.List;

/**
 * A school course as its author edits it.
 */
public class GetCoursesInfoData implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class's members.
     * Adding, removing or retyping a field changes it, and copies serialized before the change
     * then fail to read back.
     */
    private String title;
    private String desc;
    /**
     * type and type_name, like bgat and bgat_name below, are separate fields. Nothing here keeps a
     * pair in step, so each setter changes only its own half.
     */
    private String type;
    private String type_name;
    private String bgat;
    private String bgat_name;
    private String picture;
    private String fm_bt;
    private String fm_fbt;
    private String fm_custom;
    /**
     * chapter_list is null until set. The getter returns the same List object, so a caller that
     * adds to it changes this course in place.
     */
    private List<ChapterListBean> chapter_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getBgat() {
        return bgat;
    }

    public void setBgat(String bgat) {
        this.bgat = bgat;
    }

    public String getBgat_name() {
        return bgat_name;
    }

    public void setBgat_name(String bgat_name) {
        this.bgat_name = bgat_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getFm_bt() {
        return fm_bt;
    }

    public void setFm_bt(String fm_bt) {
        this.fm_bt = fm_bt;
    }

    public String getFm_fbt() {
        return fm_fbt;
    }

    public void setFm_fbt(String fm_fbt) {
        this.fm_fbt = fm_fbt;
    }

    public String getFm_custom() {
        return fm_custom;
    }

    public void setFm_custom(String fm_custom) {
        this.fm_custom = fm_custom;
    }

    public List<ChapterListBean> getChapter_list() {
        return chapter_list;
    }

    public void setChapter_list(List<ChapterListBean> chapter_list) {
        this.chapter_list = chapter_list;
    }

    /**
     * The no-argument constructor leaves title and ware_list null. The two-argument constructor
     * stores the given list itself rather than a copy.
     */
    public static class ChapterListBean implements Serializable {

        private String title;
        private List<WareListBean> ware_list;

        public ChapterListBean() {
        }

        public ChapterListBean(String title, List<WareListBean> ware_list) {
            this.title = title;
            this.ware_list = ware_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<WareListBean> getWare_list() {
            return ware_list;
        }

        public void setWare_list(List<WareListBean> ware_list) {
            this.ware_list = ware_list;
        }

        public static class WareListBean implements Serializable {

            private String title;
            private String desc;
            private String video;
            private String videoid;
            /**
             * ppt_images is an array here, unlike the List of GetSchoolInfoData's
             * CoursewareListBean. The getter returns the stored array, so writes to its slots
             * change this object.
             */
            private String[] ppt_images;
            private List<ExercisesListBean> exercises_list;
            private String id;

            public WareListBean() {
            }

            /**
             * Arguments run title, desc, video, id, videoid, exercises_list, which is not the
             * field order. Because id and videoid are both String, swapping them still compiles.
             * ppt_images is not a parameter and stays null until setPpt_images runs.
             */
            public WareListBean(String title, String desc, String video, String id, String videoid, List<ExercisesListBean> exercises_list) {
                this.title = title;
                this.desc = desc;
                this.video = video;
                this.id = id;
                this.videoid = videoid;
                this.exercises_list = exercises_list;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String[] getPpt_images() {
                return ppt_images;
            }

            public void setPpt_images(String[] ppt_images) {
                this.ppt_images = ppt_images;
            }

            public List<ExercisesListBean> getExercises_list() {
                return exercises_list;
            }

            public void setExercises_list(List<ExercisesListBean> exercises_list) {
                this.exercises_list = exercises_list;
            }

            /**
             * Nothing here checks answer against the option list; both are stored exactly as
             * given.
             */
            public static class ExercisesListBean implements Serializable {

                private String title;
                private String answer;
                private List<OptionBean> option;

                public ExercisesListBean() {
                }

                public ExercisesListBean(String title, String answer, List<OptionBean> option) {
                    this.title = title;
                    this.answer = answer;
                    this.option = option;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public List<OptionBean> getOption() {
                    return option;
                }

                public void setOption(List<OptionBean> option) {
                    this.option = option;
                }

                /**
                 * The two-argument constructor stores answer first and check second, both as plain
                 * strings with no checks.
                 */
                public static class OptionBean implements Serializable {

                    private String answer;
                    private String check;

                    public OptionBean() {
                    }

                    public OptionBean(String answer, String check) {
                        this.answer = answer;
                        this.check = check;
                    }

                    public String getAnswer() {
                        return answer;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }

                    public String getCheck() {
                        return check;
                    }

                    public void setCheck(String check) {
                        this.check = check;
                    }

                }
            }
        }
    }
}
