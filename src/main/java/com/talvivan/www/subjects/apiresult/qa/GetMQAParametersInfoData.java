/*
 * Gives two independent pick lists: platform is flat id/name pairs, while place is a two-level
 * tree in which each column carries its own posts in gw. All ids and names are strings, and no
 * type here implements IPickerViewData, unlike the OA Q&A library's filter types.
 */
package com.talvivan.www.subjects.apiresult.qa;

import java.util.List;

/**
 * Platforms and columns (with their posts) of the Q&A.
 */
public class GetMQAParametersInfoData {

    private List<PlatformBean> platform;
    /**
     * The second-level choices depend on the first: the posts offered for a chosen column i are
     * place.get(i).getGw().
     */
    private List<PlaceBean> place;

    public List<PlatformBean> getPlatform() {
        return platform;
    }

    public void setPlatform(List<PlatformBean> platform) {
        this.platform = platform;
    }

    public List<PlaceBean> getPlace() {
        return place;
    }

    public void setPlace(List<PlaceBean> place) {
        this.place = place;
    }

    public static class PlatformBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class PlaceBean {

        private String id;
        private String name;
        private List<GwBean> gw;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GwBean> getGw() {
            return gw;
        }

        public void setGw(List<GwBean> gw) {
            this.gw = gw;
        }

        /**
         * Has PlatformBean's id/name shape but is a separate type, so the two cannot share a list.
         */
        public static class GwBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
