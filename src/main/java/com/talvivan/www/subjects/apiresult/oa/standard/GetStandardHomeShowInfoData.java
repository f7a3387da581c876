/*
 * Nests a form three deep: the top list holds categories (ListBeanX), each category holds work
 * items (ListBean), and each item holds its WorkBean plus lists of picture and video addresses.
 * The item's text reuses the Serializable WorkBean from GetStandardLabelInfoData, so it can be put
 * into an Intent as is, while the picture and video holders here are not Serializable.
 */
package com.talvivan.www.subjects.apiresult.oa.standard;

import java.util.List;

/**
 * A form of the work standards: its categories, each with its work items, their demonstration
 * pictures (img) and videos (video).
 */
public class GetStandardHomeShowInfoData {

    /**
     * Categories of the form, in reply order.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {

        private String category_name;
        /**
         * Has the same name as the outer field but holds work items, not categories; item 0 of
         * category 1 is getList().get(1).getList().get(0).
         */
        private List<ListBean> list;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Typed as the other class's WorkBean, so the same object serves both this form and
             * the demonstration screen.
             */
            private GetStandardLabelInfoData.ListBean.WorkBean work;
            /**
             * Each entry wraps a single img_url, so an address is read as img.get(i).getImg_url().
             */
            private List<ImgBean> img;
            /**
             * Each entry wraps a single video_url, read the same way as the pictures.
             */
            private List<VideoBean> video;

            public GetStandardLabelInfoData.ListBean.WorkBean getWork() {
                return work;
            }

            public void setWork(GetStandardLabelInfoData.ListBean.WorkBean work) {
                this.work = work;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public void setImg(List<ImgBean> img) {
                this.img = img;
            }

            public List<VideoBean> getVideo() {
                return video;
            }

            public void setVideo(List<VideoBean> video) {
                this.video = video;
            }

            public static class ImgBean {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }
            }

            public static class VideoBean {

                private String video_url;

                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }
            }
        }
    }
}
