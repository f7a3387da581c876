/*
 * Holds one course: uid, name and head_pic, counts and scores as strings, two url strings, and a
 * courseware_list of CoursewareListBean. It also carries ds_list and ssds_list, typed from
 * GetResumeCaseInfoData. Each CoursewareListBean carries its own exercises, and ExercisesBean is
 * where an answer is built: select toggles an option position in a sorted set and rewrites
 * selectid from it. Everything else is stored fields with plain getters and setters.
 */
package com.talvivan.www.subjects.apiresult.school;

import android.text.TextUtils;

import com.talvivan.www.subjects.apiresult.main.GetResumeCaseInfoData;

import java.util.List;
import java.util.TreeSet;

/**
 * A school course with its coursewares and exercises.
 */
public class GetSchoolInfoData {

    private String uid;
    private String name;
    private String head_pic;
    private String title;
    private String desc;
    private String picture;
    private String status;
    /**
     * score and user_score are separate strings; nothing here derives one from the other.
     */
    private String score;
    private String user_score;
    private String collect_num;
    private String like_num;
    private String comment_num;
    private int is_focus;
    private String pc_url;
    private String mini_app_url;
    private List<CoursewareListBean> courseware_list;
    /**
     * ds_list and ssds_list reuse nested types of GetResumeCaseInfoData. They are stored as given,
     * so they may be null.
     */
    private List<GetResumeCaseInfoData.DsListBean> ds_list;
    private List<GetResumeCaseInfoData.SsdsListBean> ssds_list;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public String getPc_url() {
        return pc_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public String getMini_app_url() {
        return mini_app_url;
    }

    public void setMini_app_url(String mini_app_url) {
        this.mini_app_url = mini_app_url;
    }

    public List<CoursewareListBean> getCourseware_list() {
        return courseware_list;
    }

    public void setCourseware_list(List<CoursewareListBean> courseware_list) {
        this.courseware_list = courseware_list;
    }

    public List<GetResumeCaseInfoData.DsListBean> getDs_list() {
        return ds_list;
    }

    public void setDs_list(List<GetResumeCaseInfoData.DsListBean> ds_list) {
        this.ds_list = ds_list;
    }

    public List<GetResumeCaseInfoData.SsdsListBean> getSsds_list() {
        return ssds_list;
    }

    public void setSsds_list(List<GetResumeCaseInfoData.SsdsListBean> ssds_list) {
        this.ssds_list = ssds_list;
    }

    /**
     * Unlike ppt_images in GetCoursesInfoData's WareListBean, ppt_images here is a List of
     * strings. Both lists are returned as the stored objects.
     */
    public static class CoursewareListBean {

        private String id;
        private String title;
        private String desc;
        private String video;
        /**
         * videotimes is kept as text; nothing here parses it.
         */
        private String videotimes;
        private List<String> ppt_images;
        private List<ExercisesBean> exercises;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getVideotimes() {
            return videotimes;
        }

        public void setVideotimes(String videotimes) {
            this.videotimes = videotimes;
        }

        public List<String> getPpt_images() {
            return ppt_images;
        }

        public void setPpt_images(List<String> ppt_images) {
            this.ppt_images = ppt_images;
        }

        public List<ExercisesBean> getExercises() {
            return exercises;
        }

        public void setExercises(List<ExercisesBean> exercises) {
            this.exercises = exercises;
        }

        /**
         * option holds the choice texts. select does not check a position against option's size,
         * so any int, negatives included, is stored.
         */
        public static class ExercisesBean {

            private String id;
            private String title;
            private List<String> option;
            /**
             * selectid has the same comma-joined shape that GetSchoolTopicAnswerData's answer
             * describes. setSelectid replaces it without touching selected, so the next select
             * rebuilds it from selected alone. Example: setSelectid("1") then select(0) gives
             * selected {0} and selectid "0".
             */
            private String selectid;
            /**
             * transient keeps selected out of the object's serialized form. It starts empty from
             * this initializer, and the TreeSet keeps positions unique and ascending whatever
             * order they are ticked in.
             */
            private transient TreeSet<Integer> selected = new TreeSet<>();

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getOption() {
                return option;
            }

            public void setOption(List<String> option) {
                this.option = option;
            }

            public String getSelectid() {
                return selectid;
            }

            public void setSelectid(String selectid) {
                this.selectid = selectid;
            }

            /**
             * Ticks or unticks option position; selectid then lists the ticked options in order
             * ("0,2"), or is "-1" when none is ticked.
             */
            public void select(int position) {
                // remove returns true when the position was already ticked, which unticks it;
                // otherwise add ticks it. Example: select(2) then select(0) leaves {0, 2}, and
                // select(2) again leaves {0}.
                if (!selected.remove(position)) {
                    selected.add(position);
                }
                // TextUtils.join writes each Integer with a comma between, so {0, 2} becomes
                // "0,2". Example: unticking the only ticked position empties selected, and the
                // isEmpty test then sets "-1" instead of joining.
                selectid = selected.isEmpty() ? "-1" : TextUtils.join(",", selected);
            }

        }
    }
}
