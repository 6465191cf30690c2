/*
 * Holds the list of privacy switches from the server. Each entry's key is what
 * PrivacySettingAdapter reports when that entry's switch is toggled.
 */
package com.dorverel.lib_mine.set.bean;

import java.util.List;

/** Reply of MineService.getPrivacyInfo: the privacy switches. */
public class GetPrivacyInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String title;
        /** "1" on, "0" off. */
        private String value;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
