/*
 * JSON shape of the fans replies: data carries the inviter, display switches for the explanation
 * icon and the invite block, and a name plus a count for all fans and each of three kinds. The
 * same DataBean serves both getMyFans and getFansAnalysis. Keys missing from a reply leave their
 * fields at Java defaults, null for strings and 0 for counts.
 */
package com.dorverel.lib_mine.myfans.bean;

/**
 * Reply of FansService.getMyFans. getFansAnalysis answers in the same form, filling only the three
 * kinds' counts (the new fans of one period).
 */
public class MyFansBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wechat_rule;
        /**
         * The inviter as the server sends it; absent from the JSON, it stays null.
         */
        private ParentBean parent;
        /** "1" shows the noun-explanation icon. */
        private String noun_explain_status;
        private NounExplainBean noun_explain;
        /** "1" shows the invite block with invite_content. */
        private String invite_status;
        private String invite_content;
        /**
         * Display labels for the four groups, paired with the counts below by prefix: all_name
         * with all_num, exclusive_name with exclusive_num, and so on.
         */
        private String all_name;
        private String exclusive_name;
        private String ordinary_name;
        private String potential_name;
        /**
         * Plain ints, so a missing key parses as 0 and cannot be told apart from a real zero.
         */
        private int all_num;
        private int exclusive_num;
        private int ordinary_num;
        private int potential_num;

        public String getWechat_rule() {
            return wechat_rule;
        }

        public ParentBean getParent() {
            return parent;
        }

        public String getNoun_explain_status() {
            return noun_explain_status;
        }

        public NounExplainBean getNoun_explain() {
            return noun_explain;
        }

        public String getInvite_status() {
            return invite_status;
        }

        public String getInvite_content() {
            return invite_content;
        }

        public String getAll_name() {
            return all_name;
        }

        public String getExclusive_name() {
            return exclusive_name;
        }

        public String getOrdinary_name() {
            return ordinary_name;
        }

        public String getPotential_name() {
            return potential_name;
        }

        public int getAll_num() {
            return all_num;
        }

        public int getExclusive_num() {
            return exclusive_num;
        }

        public int getOrdinary_num() {
            return ordinary_num;
        }

        public int getPotential_num() {
            return potential_num;
        }

        /** The user's inviter. Reference fields only: ObjectUtil.isAllFieldNull checks them. */
        public static class ParentBean {
            /**
             * Adding a primitive field here would change what that all-null check means, since a
             * primitive never reads as null.
             */
            private String avatar;
            private String nickname;
            private String mobile;
            private String wechat;
            /** The inviter's invite code. */
            private String code;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getWechat() {
                return wechat;
            }

            public String getCode() {
                return code;
            }
        }

        /**
         * Title and body text for the noun explanation.
         */
        public static class NounExplainBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
