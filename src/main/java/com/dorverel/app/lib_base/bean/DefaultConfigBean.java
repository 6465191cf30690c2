/*
 * Defines a tree of Android Parcelable holders for a configuration response. The outer bean
 * carries an int code, a message and a DataDTO. DataDTO holds platform strings, one nested section
 * per screen state, and the Goodsstyle, SearchStyle and GoodsPersonalization settings. Each class
 * writes its fields to a Parcel in a fixed order and reads them back in that same order, both in a
 * protected Parcel constructor that its CREATOR calls and, where present, in readFromParcel, which
 * refills an existing instance. A Parcel returns Gson LinkedTreeMap values as plain maps, so they
 * are copied back into LinkedTreeMap through SearchStyle.toTree after each read.
 */
package com.dorverel.app.lib_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorverel.app.lib_base.config.GoodsPersonalization;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Parcel layout is three entries in this order: an int, a Parcelable that may be null, and a
 * String that may be null. The constructor and readFromParcel both read them in that order.
 */
public class DefaultConfigBean implements Parcelable {
    /**
     * code : 1
     * msg : 获取配置接口
     */

    private int code;
    /**
     * Can be null, for example after the no-arg constructor. writeParcelable stores a null marker
     * for it, and readParcelable turns that marker back into null, so callers of getData must
     * check for null even after a Parcel round trip.
     */
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held reference itself, not a copy, so changes made through it are visible to
     * every other holder of this bean.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns 0 because no field holds a file descriptor. Every nested class below returns 0 for
     * the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, then data, then msg. Inserting a field anywhere means inserting a matching read
     * at the same position in readFromParcel and in the Parcel constructor; otherwise every later
     * read takes the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        // The flags are passed down so that DataDTO and everything below it are written under the
        // same flags as this bean. The class name of data is stored before its fields so the
        // reader can find the matching CREATOR.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.msg);
    }

    /**
     * Refills this existing instance from a Parcel in the same order as writeToParcel. It is not
     * part of the Parcelable interface and CREATOR never calls it, so it must be kept in step with
     * the Parcel constructor by hand.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        // The loader passed in is used to resolve the class name that writeParcelable stored.
        // DataDTO's own loader can load DataDTO and its nested types.
        this.data = source.readParcelable(DataDTO.class.getClassLoader());
        this.msg = source.readString();
    }

    /**
     * Leaves code at 0 and data and msg null until the setters are called.
     */
    public DefaultConfigBean() {
    }

    /**
     * Called only through CREATOR. It reads the three entries in write order: int first, then the
     * Parcelable, then the String.
     */
    protected DefaultConfigBean(Parcel in) {
        this.code = in.readInt();
        this.data = in.readParcelable(DataDTO.class.getClassLoader());
        this.msg = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a
     * DefaultConfigBean from a Parcel or Bundle. createFromParcel hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<DefaultConfigBean> CREATOR = new Creator<DefaultConfigBean>() {
        @Override
        public DefaultConfigBean createFromParcel(Parcel source) {
            return new DefaultConfigBean(source);
        }

        @Override
        public DefaultConfigBean[] newArray(int size) {
            return new DefaultConfigBean[size];
        }
    };

    /**
     * Holds the payload of the response. Its Parcel layout is 25 entries: seven Strings, the
     * screen-advert Parcelable, two Strings, nine section Parcelables, a String list, the
     * Goodsstyle Parcelable, a String, a typed SearchStyle list, and two final Parcelables.
     */
    public static class DataDTO implements Parcelable {
        /**
         * platform_status : 2
         * platform_close_tips : 平台维护中
         * avatar :
         * pull_up_loading : {"pull_up_text":"上拉加载更多","loading_text":"正在加载..."}
         * fuxiao_name : 复制
         */

        private String platform_status;
        /**
         * Every String field in DataDTO goes through writeString and readString, so a null value
         * survives a round trip as null and an empty string survives as empty.
         */
        private String platform_close_tips;
        private String platform_project_name;
        private String platform_project_logo;
        private String platform_tel;
        private String user_protocol;
        private String privacy_protocol;
        /**
         * A nested Parcelable. Its own class name is written ahead of its fields, which is how
         * readParcelable knows to build a ScreenAdvDTO.
         */
        private ScreenAdvDTO screen_adv;
        private String avatar;
        private String goods_station_map_image;
        /**
         * Each section field from here down to no_login_prompt is a separate nested type and may
         * be null. A null section is written as a null marker and read back as null.
         */
        private LoadingDTO loading;
        private PullRefreshDTO pull_refresh;
        private PullUpLoadingDTO pull_up_loading;
        private EmptyListDTO empty_list;
        private PageNotFoundDTO page_not_found;
        private NetworkFailedDTO network_failed;
        private ServerErrorDTO server_error;
        private ForbiddenDTO forbidden;
        private NoLoginPromptDTO no_login_prompt;
        /**
         * Goes through writeStringList and createStringArrayList. A null list comes back as null,
         * an empty list comes back empty, and a list of two strings comes back as a new ArrayList
         * with the same two strings in order.
         */
        private List<String> guide_page;
        /**
         * Goodsstyle is a nested class of DefaultConfigBean itself, not of DataDTO. It is written
         * with writeParcelable, so a null value is kept as null.
         */
        private Goodsstyle goods_style;
        private String fuxiao_name;
        /**
         * Declared as ArrayList rather than List because createTypedArrayList returns an
         * ArrayList, and the readers assign that result directly to this field.
         */
        private ArrayList<SearchStyle> search_style;
        /**
         * Passed to writeParcelable, so GoodsPersonalization must implement Parcelable. Its field
         * order is set in its own class.
         */
        private GoodsPersonalization personalization;
        /**
         * Read back through IntegralBean.CREATOR, which readParcelable finds from the class name
         * written ahead of the fields.
         */
        private IntegralBean integral;

        public Goodsstyle getGoods_style() {
            return goods_style;
        }

        public void setGoods_style(Goodsstyle goods_style) {
            this.goods_style = goods_style;
        }

        public String getFuxiao_name() {
            return fuxiao_name;
        }

        public void setFuxiao_name(String fuxiao_name) {
            this.fuxiao_name = fuxiao_name;
        }

        /**
         * Returns the live list. Adding to it or removing from it changes this DataDTO, and the
         * change is carried into the next writeToParcel.
         */
        public ArrayList<SearchStyle> getSearch_style() {
            return search_style;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list show up here as well.
         */
        public void setSearch_style(ArrayList<SearchStyle> search_style) {
            this.search_style = search_style;
        }

        public IntegralBean getIntegral() {
            return integral;
        }

        public void setIntegral(IntegralBean integral) {
            this.integral = integral;
        }

        public GoodsPersonalization getPersonalization() {
            return personalization;
        }

        public void setPersonalization(GoodsPersonalization personalization) {
            this.personalization = personalization;
        }

        public String getUser_protocol() {
            return user_protocol;
        }

        public void setUser_protocol(String user_protocol) {
            this.user_protocol = user_protocol;
        }

        public String getPrivacy_protocol() {
            return privacy_protocol;
        }

        public void setPrivacy_protocol(String privacy_protocol) {
            this.privacy_protocol = privacy_protocol;
        }

        public String getPlatform_status() {
            return platform_status;
        }

        public void setPlatform_status(String platform_status) {
            this.platform_status = platform_status;
        }

        public String getPlatform_close_tips() {
            return platform_close_tips;
        }

        public void setPlatform_close_tips(String platform_close_tips) {
            this.platform_close_tips = platform_close_tips;
        }

        public String getPlatform_project_name() {
            return platform_project_name;
        }

        public void setPlatform_project_name(String platform_project_name) {
            this.platform_project_name = platform_project_name;
        }

        public String getPlatform_project_logo() {
            return platform_project_logo;
        }

        public void setPlatform_project_logo(String platform_project_logo) {
            this.platform_project_logo = platform_project_logo;
        }

        public String getPlatform_tel() {
            return platform_tel;
        }

        public void setPlatform_tel(String platform_tel) {
            this.platform_tel = platform_tel;
        }

        public ScreenAdvDTO getScreen_adv() {
            return screen_adv;
        }

        public void setScreen_adv(ScreenAdvDTO screen_adv) {
            this.screen_adv = screen_adv;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGoods_station_map_image() {
            return goods_station_map_image;
        }

        public void setGoods_station_map_image(String goods_station_map_image) {
            this.goods_station_map_image = goods_station_map_image;
        }

        public LoadingDTO getLoading() {
            return loading;
        }

        public void setLoading(LoadingDTO loading) {
            this.loading = loading;
        }

        public PullRefreshDTO getPull_refresh() {
            return pull_refresh;
        }

        public void setPull_refresh(PullRefreshDTO pull_refresh) {
            this.pull_refresh = pull_refresh;
        }

        public PullUpLoadingDTO getPull_up_loading() {
            return pull_up_loading;
        }

        public void setPull_up_loading(PullUpLoadingDTO pull_up_loading) {
            this.pull_up_loading = pull_up_loading;
        }

        public EmptyListDTO getEmpty_list() {
            return empty_list;
        }

        public void setEmpty_list(EmptyListDTO empty_list) {
            this.empty_list = empty_list;
        }

        public PageNotFoundDTO getPage_not_found() {
            return page_not_found;
        }

        public void setPage_not_found(PageNotFoundDTO page_not_found) {
            this.page_not_found = page_not_found;
        }

        public NetworkFailedDTO getNetwork_failed() {
            return network_failed;
        }

        public void setNetwork_failed(NetworkFailedDTO network_failed) {
            this.network_failed = network_failed;
        }

        public ServerErrorDTO getServer_error() {
            return server_error;
        }

        public void setServer_error(ServerErrorDTO server_error) {
            this.server_error = server_error;
        }

        public ForbiddenDTO getForbidden() {
            return forbidden;
        }

        public void setForbidden(ForbiddenDTO forbidden) {
            this.forbidden = forbidden;
        }

        public NoLoginPromptDTO getNo_login_prompt() {
            return no_login_prompt;
        }

        public void setNo_login_prompt(NoLoginPromptDTO no_login_prompt) {
            this.no_login_prompt = no_login_prompt;
        }

        /**
         * Returns the stored list itself, which may be null, so changes to it are written by the
         * next writeToParcel.
         */
        public List<String> getGuide_page() {
            return guide_page;
        }

        public void setGuide_page(List<String> guide_page) {
            this.guide_page = guide_page;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 25 entries in the order listed in the DataDTO comment above. readFromParcel
         * and the Parcel constructor each repeat that order, so all three must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.platform_status);
            dest.writeString(this.platform_close_tips);
            dest.writeString(this.platform_project_name);
            dest.writeString(this.platform_project_logo);
            dest.writeString(this.platform_tel);
            dest.writeString(this.user_protocol);
            dest.writeString(this.privacy_protocol);
            // writeParcelable stores the class name before the fields. Because of this, the three
            // nested ButtonDTO types and the two nested ImageSizeDTO types, which share simple
            // names, are never confused when read back.
            dest.writeParcelable(this.screen_adv, flags);
            dest.writeString(this.avatar);
            dest.writeString(this.goods_station_map_image);
            dest.writeParcelable(this.loading, flags);
            dest.writeParcelable(this.pull_refresh, flags);
            dest.writeParcelable(this.pull_up_loading, flags);
            dest.writeParcelable(this.empty_list, flags);
            dest.writeParcelable(this.page_not_found, flags);
            dest.writeParcelable(this.network_failed, flags);
            dest.writeParcelable(this.server_error, flags);
            dest.writeParcelable(this.forbidden, flags);
            dest.writeParcelable(this.no_login_prompt, flags);
            // Writes a count, or -1 for a null list, followed by each string.
            // createStringArrayList on the reading side relies on this count.
            dest.writeStringList(this.guide_page);
            dest.writeParcelable(this.goods_style, flags);
            dest.writeString(this.fuxiao_name);
            // Unlike writeParcelable, writeTypedList writes no class name for the elements. It
            // writes a count and then, for each element, a presence marker and that element's own
            // fields. The reader therefore has to be told to use SearchStyle.CREATOR.
            dest.writeTypedList(this.search_style);
            dest.writeParcelable(this.personalization, flags);
            // The last entry in the layout. A new field appended after it must also be read last
            // in both readers.
            dest.writeParcelable(this.integral, flags);
        }

        /**
         * Refills an existing DataDTO with the same 25 reads, in the same order, as the Parcel
         * constructor below. Every nested object is replaced by a freshly built one, not updated
         * in place.
         */
        public void readFromParcel(Parcel source) {
            this.platform_status = source.readString();
            this.platform_close_tips = source.readString();
            this.platform_project_name = source.readString();
            this.platform_project_logo = source.readString();
            this.platform_tel = source.readString();
            this.user_protocol = source.readString();
            this.privacy_protocol = source.readString();
            this.screen_adv = source.readParcelable(ScreenAdvDTO.class.getClassLoader());
            this.avatar = source.readString();
            this.goods_station_map_image = source.readString();
            this.loading = source.readParcelable(LoadingDTO.class.getClassLoader());
            this.pull_refresh = source.readParcelable(PullRefreshDTO.class.getClassLoader());
            this.pull_up_loading = source.readParcelable(PullUpLoadingDTO.class.getClassLoader());
            this.empty_list = source.readParcelable(EmptyListDTO.class.getClassLoader());
            this.page_not_found = source.readParcelable(PageNotFoundDTO.class.getClassLoader());
            this.network_failed = source.readParcelable(NetworkFailedDTO.class.getClassLoader());
            this.server_error = source.readParcelable(ServerErrorDTO.class.getClassLoader());
            this.forbidden = source.readParcelable(ForbiddenDTO.class.getClassLoader());
            this.no_login_prompt = source.readParcelable(NoLoginPromptDTO.class.getClassLoader());
            // Returns null when the stored count is -1. Otherwise it returns a new ArrayList
            // filled with that many strings.
            this.guide_page = source.createStringArrayList();
            this.goods_style = source.readParcelable(Goodsstyle.class.getClassLoader());
            this.fuxiao_name = source.readString();
            // Builds each element through SearchStyle.CREATOR, which means through SearchStyle's
            // Parcel constructor. That constructor also turns link and search_link back into
            // LinkedTreeMap.
            this.search_style = source.createTypedArrayList(SearchStyle.CREATOR);
            this.personalization = source.readParcelable(GoodsPersonalization.class.getClassLoader());
            this.integral = source.readParcelable(IntegralBean.class.getClassLoader());
        }

        /**
         * Leaves every field null until the setters are called.
         */
        public DataDTO() {
        }

        /**
         * The path CREATOR uses. It consumes exactly the 25 entries that writeToParcel produced,
         * in the same order.
         */
        protected DataDTO(Parcel in) {
            this.platform_status = in.readString();
            this.platform_close_tips = in.readString();
            this.platform_project_name = in.readString();
            this.platform_project_logo = in.readString();
            this.platform_tel = in.readString();
            this.user_protocol = in.readString();
            this.privacy_protocol = in.readString();
            this.screen_adv = in.readParcelable(ScreenAdvDTO.class.getClassLoader());
            this.avatar = in.readString();
            this.goods_station_map_image = in.readString();
            this.loading = in.readParcelable(LoadingDTO.class.getClassLoader());
            this.pull_refresh = in.readParcelable(PullRefreshDTO.class.getClassLoader());
            this.pull_up_loading = in.readParcelable(PullUpLoadingDTO.class.getClassLoader());
            this.empty_list = in.readParcelable(EmptyListDTO.class.getClassLoader());
            this.page_not_found = in.readParcelable(PageNotFoundDTO.class.getClassLoader());
            this.network_failed = in.readParcelable(NetworkFailedDTO.class.getClassLoader());
            this.server_error = in.readParcelable(ServerErrorDTO.class.getClassLoader());
            this.forbidden = in.readParcelable(ForbiddenDTO.class.getClassLoader());
            this.no_login_prompt = in.readParcelable(NoLoginPromptDTO.class.getClassLoader());
            this.guide_page = in.createStringArrayList();
            this.goods_style = in.readParcelable(Goodsstyle.class.getClassLoader());
            this.fuxiao_name = in.readString();
            this.search_style = in.createTypedArrayList(SearchStyle.CREATOR);
            this.personalization = in.readParcelable(GoodsPersonalization.class.getClassLoader());
            this.integral = in.readParcelable(IntegralBean.class.getClassLoader());
        }

        /**
         * Used by DefaultConfigBean, through readParcelable, to rebuild data after it has resolved
         * the DataDTO class name.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        /**
         * Holds screen-advert settings as eight Strings and a list of SkipUrlDTO. Numeric-looking
         * values such as skip_time are stored as String, so any caller that needs arithmetic must
         * parse them first.
         */
        public static class ScreenAdvDTO implements Parcelable {
            /**
             * status : 1
             * skip_time : 5
             * skip_text : 跳过
             * skip_type : 1
             * skip_position : 2
             */

            private String status;
            private String android_pic;
            private String ios_pic;
            private String skip_time;
            private String skip_text;
            private String skip_image;
            private String skip_type;
            private String skip_position;
            /**
             * After either Parcel read this field is never null, because both readers create a
             * list before filling it.
             */
            private List<SkipUrlDTO> skip_url;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAndroid_pic() {
                return android_pic;
            }

            public void setAndroid_pic(String android_pic) {
                this.android_pic = android_pic;
            }

            public String getIos_pic() {
                return ios_pic;
            }

            public void setIos_pic(String ios_pic) {
                this.ios_pic = ios_pic;
            }

            public String getSkip_time() {
                return skip_time;
            }

            public void setSkip_time(String skip_time) {
                this.skip_time = skip_time;
            }

            public String getSkip_text() {
                return skip_text;
            }

            public void setSkip_text(String skip_text) {
                this.skip_text = skip_text;
            }

            public String getSkip_image() {
                return skip_image;
            }

            public void setSkip_image(String skip_image) {
                this.skip_image = skip_image;
            }

            public String getSkip_type() {
                return skip_type;
            }

            public void setSkip_type(String skip_type) {
                this.skip_type = skip_type;
            }

            public String getSkip_position() {
                return skip_position;
            }

            public void setSkip_position(String skip_position) {
                this.skip_position = skip_position;
            }

            public List<SkipUrlDTO> getSkip_url() {
                return skip_url;
            }

            public void setSkip_url(List<SkipUrlDTO> skip_url) {
                this.skip_url = skip_url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the eight Strings in order and then the list. The list goes last, so that a
             * count-prefixed entry of variable length does not shift any fixed entry.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.status);
                dest.writeString(this.android_pic);
                dest.writeString(this.ios_pic);
                dest.writeString(this.skip_time);
                dest.writeString(this.skip_text);
                dest.writeString(this.skip_image);
                dest.writeString(this.skip_type);
                dest.writeString(this.skip_position);
                // writeList writes a count, or -1 for null, followed by each element through
                // writeValue. For a SkipUrlDTO, writeValue stores a type tag and the class name
                // and then the element's own fields.
                dest.writeList(this.skip_url);
            }

            /**
             * Refills an existing instance with the same reads as the Parcel constructor. The
             * eight Strings are read first, then the list.
             */
            public void readFromParcel(Parcel source) {
                this.status = source.readString();
                this.android_pic = source.readString();
                this.ios_pic = source.readString();
                this.skip_time = source.readString();
                this.skip_text = source.readString();
                this.skip_image = source.readString();
                this.skip_type = source.readString();
                this.skip_position = source.readString();
                // A new list is created before the read because readList adds to whatever list it
                // is given. If the old list were reused here, its entries would stay and the
                // entries read from the Parcel would be appended after them.
                this.skip_url = new ArrayList<SkipUrlDTO>();
                // SkipUrlDTO's loader resolves the class name stored for each element. For
                // example, two elements written means a count of 2, followed by two SkipUrlDTO
                // built through its CREATOR.
                source.readList(this.skip_url, SkipUrlDTO.class.getClassLoader());
            }

            public ScreenAdvDTO() {
            }

            /**
             * The path CREATOR uses. It matches readFromParcel read for read, including the new
             * list created before readList.
             */
            protected ScreenAdvDTO(Parcel in) {
                this.status = in.readString();
                this.android_pic = in.readString();
                this.ios_pic = in.readString();
                this.skip_time = in.readString();
                this.skip_text = in.readString();
                this.skip_image = in.readString();
                this.skip_type = in.readString();
                this.skip_position = in.readString();
                this.skip_url = new ArrayList<SkipUrlDTO>();
                in.readList(this.skip_url, SkipUrlDTO.class.getClassLoader());
            }

            /**
             * readParcelable in DataDTO reaches this after it has read the ScreenAdvDTO class
             * name.
             */
            public static final Creator<ScreenAdvDTO> CREATOR = new Creator<ScreenAdvDTO>() {
                @Override
                public ScreenAdvDTO createFromParcel(Parcel source) {
                    return new ScreenAdvDTO(source);
                }

                @Override
                public ScreenAdvDTO[] newArray(int size) {
                    return new ScreenAdvDTO[size];
                }
            };

            /**
             * A single entry of the screen advert. Its Parcel layout is seven entries: an int
             * type, four Strings, the access-control Parcelable, and params written through Java
             * serialization.
             */
            public static class SkipUrlDTO implements Parcelable {
                /**
                 * type : 32
                 * link_id : 30
                 * desc : 精选全网低价尖货
                 * access_control : {"sys":[],"user":[]}
                 * params : []
                 */

                private int type;
                private String link_id;
                private String url;
                private String name;
                private String desc;
                /**
                 * A nested Parcelable that may be null. Its two lists of maps are rebuilt as
                 * LinkedTreeMap when they are read.
                 */
                private AccessControlDTO access_control;
                /**
                 * A raw HashMap, so its keys and values are not typed. It is carried through a
                 * Parcel by Java serialization rather than by Parcel's map support.
                 */
                private HashMap params;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getLink_id() {
                    return link_id;
                }

                public void setLink_id(String link_id) {
                    this.link_id = link_id;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public AccessControlDTO getAccess_control() {
                    return access_control;
                }

                public void setAccess_control(AccessControlDTO access_control) {
                    this.access_control = access_control;
                }

                /**
                 * Returns the raw map as stored, so callers have to cast the keys and values they
                 * read from it.
                 */
                public HashMap getParams() {
                    return params;
                }

                public void setParams(HashMap params) {
                    this.params = params;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes type, the four Strings, access_control, and then params, in that order.
                 * readFromParcel and the Parcel constructor read them back in the same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.type);
                    dest.writeString(this.link_id);
                    dest.writeString(this.url);
                    dest.writeString(this.name);
                    dest.writeString(this.desc);
                    dest.writeParcelable(this.access_control, flags);
                    // writeSerializable Java-serializes the whole map, with every key and value in
                    // it. A key or value that is not Serializable makes the write throw a
                    // RuntimeException. A null map is written as a null marker.
                    dest.writeSerializable(this.params);
                }

                /**
                 * Refills an existing SkipUrlDTO with the same seven reads as the Parcel
                 * constructor.
                 */
                public void readFromParcel(Parcel source) {
                    this.type = source.readInt();
                    this.link_id = source.readString();
                    this.url = source.readString();
                    this.name = source.readString();
                    this.desc = source.readString();
                    this.access_control = source.readParcelable(AccessControlDTO.class.getClassLoader());
                    // The cast holds for anything this class wrote, because a HashMap deserializes
                    // as a HashMap. When the null marker was written, the result is null.
                    this.params = (HashMap) source.readSerializable();
                }

                public SkipUrlDTO() {
                }

                protected SkipUrlDTO(Parcel in) {
                    // Reads the seven entries in write order. The type int comes back as written,
                    // and it is 0 whenever it was never set before writing.
                    this.type = in.readInt();
                    this.link_id = in.readString();
                    this.url = in.readString();
                    this.name = in.readString();
                    this.desc = in.readString();
                    this.access_control = in.readParcelable(AccessControlDTO.class.getClassLoader());
                    this.params = (HashMap) in.readSerializable();
                }

                /**
                 * Used by readList in ScreenAdvDTO, which finds this CREATOR from the class name
                 * stored for each list element.
                 */
                public static final Creator<SkipUrlDTO> CREATOR = new Creator<SkipUrlDTO>() {
                    @Override
                    public SkipUrlDTO createFromParcel(Parcel source) {
                        return new SkipUrlDTO(source);
                    }

                    @Override
                    public SkipUrlDTO[] newArray(int size) {
                        return new SkipUrlDTO[size];
                    }
                };

                /**
                 * Holds two lists of maps, sys and user. After either Parcel read, both lists are
                 * non-null and every element in them is a LinkedTreeMap again.
                 */
                public static class AccessControlDTO implements Parcelable {
                    /**
                     * The elements are Gson LinkedTreeMap instances. Each is written as a plain
                     * map, so both readers convert them back after reading.
                     */
                    private List<LinkedTreeMap> sys;
                    private List<LinkedTreeMap> user;

                    public List<LinkedTreeMap> getSys() {
                        return sys;
                    }

                    public void setSys(List<LinkedTreeMap> sys) {
                        this.sys = sys;
                    }

                    public List<LinkedTreeMap> getUser() {
                        return user;
                    }

                    public void setUser(List<LinkedTreeMap> user) {
                        this.user = user;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * sys is written before user, and both readers depend on that order. Each map
                     * is written through writeValue as its entries, with every key and value again
                     * going through writeValue, so nested values must be types that writeValue
                     * accepts.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeList(this.sys);
                        dest.writeList(this.user);
                    }

                    public void readFromParcel(Parcel source) {
                        // Both lists are created before reading because readList only appends. A
                        // null list on the writing side therefore comes back as an empty list,
                        // never as null. readList gives each map back as a HashMap, so toTrees
                        // copies them back.
                        this.sys = new ArrayList<LinkedTreeMap>();
                        source.readList(this.sys, LinkedTreeMap.class.getClassLoader());
                        this.user = new ArrayList<LinkedTreeMap>();
                        source.readList(this.user, LinkedTreeMap.class.getClassLoader());
                        // Runs only after both lists have been read, because toTrees rewrites the
                        // elements already in a list; called any earlier, it would find nothing to
                        // convert. For example, if sys holds two maps, positions 0 and 1 then hold
                        // LinkedTreeMap copies with the same entries.
                        toTrees(this.sys);
                        toTrees(this.user);
                    }

                    public AccessControlDTO() {
                    }

                    /**
                     * Matches readFromParcel step for step: both lists are created, filled in
                     * write order, and then converted to LinkedTreeMap.
                     */
                    protected AccessControlDTO(Parcel in) {
                        this.sys = new ArrayList<LinkedTreeMap>();
                        in.readList(this.sys, LinkedTreeMap.class.getClassLoader());
                        this.user = new ArrayList<LinkedTreeMap>();
                        in.readList(this.user, LinkedTreeMap.class.getClassLoader());
                        toTrees(this.sys);
                        toTrees(this.user);
                    }

                    /**
                     * Replaces each element in place with set, so the list keeps its size and
                     * element order. The parameter is a raw List, so every element is passed to
                     * toTree and cast to Map; a non-map element throws ClassCastException, and an
                     * empty list is left as it is. The call reaches SearchStyle's private toTree
                     * because both classes are nested inside the same top-level class.
                     */
                    private static void toTrees(List list) {
                        for (int i = 0; i < list.size(); i++) {
                            // Entries are copied in the order the map that was read back yields
                            // them. That order becomes the iteration order of the new
                            // LinkedTreeMap.
                            list.set(i, SearchStyle.toTree(list.get(i)));
                        }
                    }

                    /**
                     * ScreenAdvDTO's Parcel readers reach this through readParcelable in
                     * SkipUrlDTO.
                     */
                    public static final Creator<AccessControlDTO> CREATOR = new Creator<AccessControlDTO>() {
                        @Override
                        public AccessControlDTO createFromParcel(Parcel source) {
                            return new AccessControlDTO(source);
                        }

                        @Override
                        public AccessControlDTO[] newArray(int size) {
                            return new AccessControlDTO[size];
                        }
                    };
                }
            }
        }

        /**
         * Holds an image string and its size. Its Parcel layout is the String followed by the size
         * Parcelable, which may be null.
         */
        public static class LoadingDTO implements Parcelable {
            /**
             * image_size : {"width":"1","height":"1"}
             */

            private String image;
            /**
             * The type is LoadingDTO's own ImageSizeDTO, not the ImageSizeDTO nested in
             * PullRefreshDTO. The two types share field names but cannot be assigned to each
             * other.
             */
            private ImageSizeDTO image_size;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public ImageSizeDTO getImage_size() {
                return image_size;
            }

            public void setImage_size(ImageSizeDTO image_size) {
                this.image_size = image_size;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes image first and image_size second. Both readers below follow that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeParcelable(this.image_size, flags);
            }

            /**
             * Refills an existing instance with the same two reads as the Parcel constructor.
             */
            public void readFromParcel(Parcel source) {
                this.image = source.readString();
                // Resolves the stored class name, which is LoadingDTO's nested ImageSizeDTO, and
                // returns null when a null marker was written.
                this.image_size = source.readParcelable(ImageSizeDTO.class.getClassLoader());
            }

            public LoadingDTO() {
            }

            /**
             * The path CREATOR uses. It reads image and then image_size.
             */
            protected LoadingDTO(Parcel in) {
                this.image = in.readString();
                this.image_size = in.readParcelable(ImageSizeDTO.class.getClassLoader());
            }

            /**
             * DataDTO's readers reach this through readParcelable after the LoadingDTO class name
             * has been read.
             */
            public static final Creator<LoadingDTO> CREATOR = new Creator<LoadingDTO>() {
                @Override
                public LoadingDTO createFromParcel(Parcel source) {
                    return new LoadingDTO(source);
                }

                @Override
                public LoadingDTO[] newArray(int size) {
                    return new LoadingDTO[size];
                }
            };

            /**
             * Holds two ints, width and height. Both are 0 until they are set, and neither can be
             * null, so both always take up a slot in the Parcel.
             */
            public static class ImageSizeDTO implements Parcelable {
                /**
                 * width : 1
                 * height : 1
                 */

                private int width;
                private int height;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes width first and height second. Both readers read them in that order;
                 * swapping one side would swap the two dimensions.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.width);
                    dest.writeInt(this.height);
                }

                /**
                 * Refills an existing instance: width is read first, then height.
                 */
                public void readFromParcel(Parcel source) {
                    this.width = source.readInt();
                    this.height = source.readInt();
                }

                public ImageSizeDTO() {
                }

                /**
                 * The path CREATOR uses. For example, a size written as width 1 and height 1 is
                 * read back as width 1 and height 1.
                 */
                protected ImageSizeDTO(Parcel in) {
                    this.width = in.readInt();
                    this.height = in.readInt();
                }

                /**
                 * LoadingDTO reaches this through readParcelable once the nested class name has
                 * been resolved.
                 */
                public static final Creator<ImageSizeDTO> CREATOR = new Creator<ImageSizeDTO>() {
                    @Override
                    public ImageSizeDTO createFromParcel(Parcel source) {
                        return new ImageSizeDTO(source);
                    }

                    @Override
                    public ImageSizeDTO[] newArray(int size) {
                        return new ImageSizeDTO[size];
                    }
                };
            }
        }

        /**
         * Holds pull-to-refresh settings. Its Parcel layout is six entries: the int type, the size
         * Parcelable, and then four Strings.
         */
        public static class PullRefreshDTO implements Parcelable {
            /**
             * type : 0
             * image_size : {"width":"1","height":"1"}
             * structure : 5
             * pull_text : 下拉刷新
             * refresh_text : 下拉刷新
             */

            private int type;
            /**
             * Inside PullRefreshDTO, the name ImageSizeDTO refers to PullRefreshDTO's own nested
             * class.
             */
            private ImageSizeDTO image_size;
            private String image;
            /**
             * Stored as a String even where the value looks numeric, so callers that need a number
             * must parse it.
             */
            private String structure;
            private String pull_text;
            private String refresh_text;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public ImageSizeDTO getImage_size() {
                return image_size;
            }

            public void setImage_size(ImageSizeDTO image_size) {
                this.image_size = image_size;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getStructure() {
                return structure;
            }

            public void setStructure(String structure) {
                this.structure = structure;
            }

            public String getPull_text() {
                return pull_text;
            }

            public void setPull_text(String pull_text) {
                this.pull_text = pull_text;
            }

            public String getRefresh_text() {
                return refresh_text;
            }

            public void setRefresh_text(String refresh_text) {
                this.refresh_text = refresh_text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes type, image_size, image, structure, pull_text and refresh_text, in that
             * order. Both readers follow the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.type);
                dest.writeParcelable(this.image_size, flags);
                dest.writeString(this.image);
                dest.writeString(this.structure);
                dest.writeString(this.pull_text);
                dest.writeString(this.refresh_text);
            }

            /**
             * Refills an existing instance with the same six reads, in the same order, as the
             * Parcel constructor.
             */
            public void readFromParcel(Parcel source) {
                this.type = source.readInt();
                this.image_size = source.readParcelable(ImageSizeDTO.class.getClassLoader());
                this.image = source.readString();
                this.structure = source.readString();
                this.pull_text = source.readString();
                this.refresh_text = source.readString();
            }

            public PullRefreshDTO() {
            }

            /**
             * The path CREATOR uses. The int is read first, then the Parcelable, then the four
             * Strings.
             */
            protected PullRefreshDTO(Parcel in) {
                this.type = in.readInt();
                this.image_size = in.readParcelable(ImageSizeDTO.class.getClassLoader());
                this.image = in.readString();
                this.structure = in.readString();
                this.pull_text = in.readString();
                this.refresh_text = in.readString();
            }

            /**
             * DataDTO reaches this through readParcelable after the PullRefreshDTO class name has
             * been read.
             */
            public static final Creator<PullRefreshDTO> CREATOR = new Creator<PullRefreshDTO>() {
                @Override
                public PullRefreshDTO createFromParcel(Parcel source) {
                    return new PullRefreshDTO(source);
                }

                @Override
                public PullRefreshDTO[] newArray(int size) {
                    return new PullRefreshDTO[size];
                }
            };

            /**
             * Has the same fields and write order as LoadingDTO's ImageSizeDTO, but a different
             * stored class name, so a Parcel written by one is never rebuilt as the other.
             */
            public static class ImageSizeDTO implements Parcelable {
                /**
                 * width : 1
                 * height : 1
                 */

                private int width;
                private int height;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes width first and height second, as in LoadingDTO's size type; both readers
                 * here follow that order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.width);
                    dest.writeInt(this.height);
                }

                public void readFromParcel(Parcel source) {
                    this.width = source.readInt();
                    this.height = source.readInt();
                }

                public ImageSizeDTO() {
                }

                /**
                 * The path CREATOR uses. It reads width first, then height.
                 */
                protected ImageSizeDTO(Parcel in) {
                    this.width = in.readInt();
                    this.height = in.readInt();
                }

                public static final Creator<ImageSizeDTO> CREATOR = new Creator<ImageSizeDTO>() {
                    @Override
                    public ImageSizeDTO createFromParcel(Parcel source) {
                        return new ImageSizeDTO(source);
                    }

                    @Override
                    public ImageSizeDTO[] newArray(int size) {
                        return new ImageSizeDTO[size];
                    }
                };
            }
        }

        /**
         * Holds two texts. Its Parcel layout is pull_up_text followed by loading_text, and either
         * String may be null.
         */
        public static class PullUpLoadingDTO implements Parcelable {
            /**
             * pull_up_text : 上拉加载更多
             * loading_text : 正在加载...
             */

            private String pull_up_text;
            private String loading_text;

            public String getPull_up_text() {
                return pull_up_text;
            }

            public void setPull_up_text(String pull_up_text) {
                this.pull_up_text = pull_up_text;
            }

            public String getLoading_text() {
                return loading_text;
            }

            public void setLoading_text(String loading_text) {
                this.loading_text = loading_text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order here, pull_up_text then loading_text, is the order both readers consume.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pull_up_text);
                dest.writeString(this.loading_text);
            }

            /**
             * Refills an existing instance with the same two reads as the Parcel constructor.
             */
            public void readFromParcel(Parcel source) {
                this.pull_up_text = source.readString();
                this.loading_text = source.readString();
            }

            public PullUpLoadingDTO() {
            }

            /**
             * The path CREATOR uses. It reads the two Strings in write order.
             */
            protected PullUpLoadingDTO(Parcel in) {
                this.pull_up_text = in.readString();
                this.loading_text = in.readString();
            }

            public static final Creator<PullUpLoadingDTO> CREATOR = new Creator<PullUpLoadingDTO>() {
                @Override
                public PullUpLoadingDTO createFromParcel(Parcel source) {
                    return new PullUpLoadingDTO(source);
                }

                @Override
                public PullUpLoadingDTO[] newArray(int size) {
                    return new PullUpLoadingDTO[size];
                }
            };
        }

        /**
         * Holds an image and a text, written in that order. PageNotFoundDTO and ForbiddenDTO share
         * this shape but are separate types.
         */
        public static class EmptyListDTO implements Parcelable {
            /**
             * text : 暂无更多商品...
             */

            private String image;
            private String text;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes image first and text second. Both readers read them in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeString(this.text);
            }

            /**
             * Refills an existing instance with the same two reads as the Parcel constructor.
             */
            public void readFromParcel(Parcel source) {
                this.image = source.readString();
                this.text = source.readString();
            }

            /**
             * Its only constructor reads from a Parcel, in write order: image first, then text.
             */
            protected EmptyListDTO(Parcel in) {
                this.image = in.readString();
                this.text = in.readString();
            }

            public static final Creator<EmptyListDTO> CREATOR = new Creator<EmptyListDTO>() {
                @Override
                public EmptyListDTO createFromParcel(Parcel source) {
                    return new EmptyListDTO(source);
                }

                @Override
                public EmptyListDTO[] newArray(int size) {
                    return new EmptyListDTO[size];
                }
            };
        }

        /**
         * Same image-then-text layout as EmptyListDTO. readParcelable builds whichever class name
         * was stored, so the two are never swapped on reading.
         */
        public static class PageNotFoundDTO implements Parcelable {
            /**
             * text : 亲，页面走丢啦~
             */

            private String image;
            private String text;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes image first and text second; readFromParcel and the constructor read them in
             * that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeString(this.text);
            }

            public void readFromParcel(Parcel source) {
                this.image = source.readString();
                this.text = source.readString();
            }

            /**
             * The path CREATOR uses. It reads image first, then text.
             */
            protected PageNotFoundDTO(Parcel in) {
                this.image = in.readString();
                this.text = in.readString();
            }

            public static final Creator<PageNotFoundDTO> CREATOR = new Creator<PageNotFoundDTO>() {
                @Override
                public PageNotFoundDTO createFromParcel(Parcel source) {
                    return new PageNotFoundDTO(source);
                }

                @Override
                public PageNotFoundDTO[] newArray(int size) {
                    return new PageNotFoundDTO[size];
                }
            };
        }

        /**
         * Holds an image, a text and a button. Its Parcel layout is two Strings followed by the
         * button Parcelable, which may be null.
         */
        public static class NetworkFailedDTO implements Parcelable {
            /**
             * text : 网络不给力，去刷新一下
             * button : {"is_show":"1","color":"#0075CA","text":"刷新"}
             */

            private String image;
            private String text;
            /**
             * The type is NetworkFailedDTO's own ButtonDTO, which is separate from the ButtonDTO
             * classes nested in ServerErrorDTO and NoLoginPromptDTO.
             */
            private ButtonDTO button;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public ButtonDTO getButton() {
                return button;
            }

            public void setButton(ButtonDTO button) {
                this.button = button;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes image, text and then button. The class name of the button goes into the
             * Parcel along with its fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeString(this.text);
                dest.writeParcelable(this.button, flags);
            }

            /**
             * Refills an existing instance with the same three reads as the Parcel constructor.
             */
            public void readFromParcel(Parcel source) {
                this.image = source.readString();
                this.text = source.readString();
                // Resolves the stored class name, which is NetworkFailedDTO's ButtonDTO, using
                // that class's loader. It returns null when a null marker was written.
                this.button = source.readParcelable(ButtonDTO.class.getClassLoader());
            }

            protected NetworkFailedDTO(Parcel in) {
                this.image = in.readString();
                this.text = in.readString();
                this.button = in.readParcelable(ButtonDTO.class.getClassLoader());
            }

            public static final Creator<NetworkFailedDTO> CREATOR = new Creator<NetworkFailedDTO>() {
                @Override
                public NetworkFailedDTO createFromParcel(Parcel source) {
                    return new NetworkFailedDTO(source);
                }

                @Override
                public NetworkFailedDTO[] newArray(int size) {
                    return new NetworkFailedDTO[size];
                }
            };

            /**
             * Holds is_show, color and text, all as Strings, so is_show and color reach callers
             * unparsed.
             */
            public static class ButtonDTO implements Parcelable {
                /**
                 * is_show : 1
                 * color : #0075CA
                 * text : 刷新
                 */

                private String is_show;
                private String color;
                private String text;

                public String getIs_show() {
                    return is_show;
                }

                public void setIs_show(String is_show) {
                    this.is_show = is_show;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes is_show, color and text in that order. Both readers below follow it.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.is_show);
                    dest.writeString(this.color);
                    dest.writeString(this.text);
                }

                public void readFromParcel(Parcel source) {
                    this.is_show = source.readString();
                    this.color = source.readString();
                    this.text = source.readString();
                }

                public ButtonDTO() {
                }

                /**
                 * The path CREATOR uses. It reads the three Strings in write order.
                 */
                protected ButtonDTO(Parcel in) {
                    this.is_show = in.readString();
                    this.color = in.readString();
                    this.text = in.readString();
                }

                public static final Creator<ButtonDTO> CREATOR = new Creator<ButtonDTO>() {
                    @Override
                    public ButtonDTO createFromParcel(Parcel source) {
                        return new ButtonDTO(source);
                    }

                    @Override
                    public ButtonDTO[] newArray(int size) {
                        return new ButtonDTO[size];
                    }
                };
            }
        }

        /**
         * Has the same image, text and button layout as NetworkFailedDTO, but uses its own nested
         * ButtonDTO type.
         */
        public static class ServerErrorDTO implements Parcelable {
            /**
             * text : 优化您的访问体验，请刷新页面重试
             * button : {"is_show":"1","color":"#0075CA","text":"刷新"}
             */

            private String image;
            private String text;
            private ButtonDTO button;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public ButtonDTO getButton() {
                return button;
            }

            public void setButton(ButtonDTO button) {
                this.button = button;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes image, text and then the button Parcelable. Both readers follow that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeString(this.text);
                dest.writeParcelable(this.button, flags);
            }

            public void readFromParcel(Parcel source) {
                this.image = source.readString();
                this.text = source.readString();
                this.button = source.readParcelable(ButtonDTO.class.getClassLoader());
            }

            /**
             * The path CREATOR uses. The button class name that was stored resolves to
             * ServerErrorDTO's ButtonDTO.
             */
            protected ServerErrorDTO(Parcel in) {
                this.image = in.readString();
                this.text = in.readString();
                this.button = in.readParcelable(ButtonDTO.class.getClassLoader());
            }

            public static final Creator<ServerErrorDTO> CREATOR = new Creator<ServerErrorDTO>() {
                @Override
                public ServerErrorDTO createFromParcel(Parcel source) {
                    return new ServerErrorDTO(source);
                }

                @Override
                public ServerErrorDTO[] newArray(int size) {
                    return new ServerErrorDTO[size];
                }
            };

            /**
             * Same fields and write order as NetworkFailedDTO's ButtonDTO, but a distinct class,
             * so neither can be assigned to or read as the other.
             */
            public static class ButtonDTO implements Parcelable {
                /**
                 * is_show : 1
                 * color : #0075CA
                 * text : 刷新
                 */

                private String is_show;
                private String color;
                private String text;

                public String getIs_show() {
                    return is_show;
                }

                public void setIs_show(String is_show) {
                    this.is_show = is_show;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes is_show, color and text in that order. readFromParcel and the constructor
                 * follow it.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.is_show);
                    dest.writeString(this.color);
                    dest.writeString(this.text);
                }

                public void readFromParcel(Parcel source) {
                    this.is_show = source.readString();
                    this.color = source.readString();
                    this.text = source.readString();
                }

                public ButtonDTO() {
                }

                protected ButtonDTO(Parcel in) {
                    this.is_show = in.readString();
                    this.color = in.readString();
                    this.text = in.readString();
                }

                public static final Creator<ButtonDTO> CREATOR = new Creator<ButtonDTO>() {
                    @Override
                    public ButtonDTO createFromParcel(Parcel source) {
                        return new ButtonDTO(source);
                    }

                    @Override
                    public ButtonDTO[] newArray(int size) {
                        return new ButtonDTO[size];
                    }
                };
            }
        }

        /**
         * Holds an image and a text, written in that order.
         */
        public static class ForbiddenDTO implements Parcelable {
            /**
             * text : 小主，系统检测异常~
             */

            private String image;
            private String text;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes image first and text second. Both readers read them in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeString(this.text);
            }

            public void readFromParcel(Parcel source) {
                this.image = source.readString();
                this.text = source.readString();
            }

            /**
             * The path CREATOR uses. It reads image first, then text.
             */
            protected ForbiddenDTO(Parcel in) {
                this.image = in.readString();
                this.text = in.readString();
            }

            public static final Creator<ForbiddenDTO> CREATOR = new Creator<ForbiddenDTO>() {
                @Override
                public ForbiddenDTO createFromParcel(Parcel source) {
                    return new ForbiddenDTO(source);
                }

                @Override
                public ForbiddenDTO[] newArray(int size) {
                    return new ForbiddenDTO[size];
                }
            };
        }

        /**
         * Holds an image, a text and a button, the button being its own nested ButtonDTO type with
         * a go_login field in place of is_show.
         */
        public static class NoLoginPromptDTO implements Parcelable {
            /**
             * text : 亲，您还未登录，登录购货更便宜哦~
             * button : {"go_login":"立即登陆","color":"#E81E1E","text":"立即登陆"}
             */

            private String image;
            private String text;
            private ButtonDTO button;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public ButtonDTO getButton() {
                return button;
            }

            public void setButton(ButtonDTO button) {
                this.button = button;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes image, text and then button. The stored class name routes the button to
             * NoLoginPromptDTO's ButtonDTO when it is read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeString(this.text);
                dest.writeParcelable(this.button, flags);
            }

            public void readFromParcel(Parcel source) {
                this.image = source.readString();
                this.text = source.readString();
                this.button = source.readParcelable(ButtonDTO.class.getClassLoader());
            }

            /**
             * The path CREATOR uses. It reads the two Strings and then the button, which may be
             * null.
             */
            protected NoLoginPromptDTO(Parcel in) {
                this.image = in.readString();
                this.text = in.readString();
                this.button = in.readParcelable(ButtonDTO.class.getClassLoader());
            }

            public static final Creator<NoLoginPromptDTO> CREATOR = new Creator<NoLoginPromptDTO>() {
                @Override
                public NoLoginPromptDTO createFromParcel(Parcel source) {
                    return new NoLoginPromptDTO(source);
                }

                @Override
                public NoLoginPromptDTO[] newArray(int size) {
                    return new NoLoginPromptDTO[size];
                }
            };

            /**
             * Holds three Strings. go_login takes the first Parcel slot, where the other two
             * ButtonDTO types put is_show.
             */
            public static class ButtonDTO implements Parcelable {
                /**
                 * go_login : 立即登陆
                 * color : #E81E1E
                 * text : 立即登陆
                 */

                private String go_login;
                private String color;
                private String text;

                public String getGo_login() {
                    return go_login;
                }

                public void setGo_login(String go_login) {
                    this.go_login = go_login;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes go_login, color and text in that order. Both readers follow it.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.go_login);
                    dest.writeString(this.color);
                    dest.writeString(this.text);
                }

                public void readFromParcel(Parcel source) {
                    this.go_login = source.readString();
                    this.color = source.readString();
                    this.text = source.readString();
                }

                public ButtonDTO() {
                }

                /**
                 * The path CREATOR uses. It reads go_login, color and text in write order.
                 */
                protected ButtonDTO(Parcel in) {
                    this.go_login = in.readString();
                    this.color = in.readString();
                    this.text = in.readString();
                }

                public static final Creator<ButtonDTO> CREATOR = new Creator<ButtonDTO>() {
                    @Override
                    public ButtonDTO createFromParcel(Parcel source) {
                        return new ButtonDTO(source);
                    }

                    @Override
                    public ButtonDTO[] newArray(int size) {
                        return new ButtonDTO[size];
                    }
                };
            }
        }

        /**
         * Holds icon and name. Its Parcel layout is icon first, then name. The CREATOR is declared
         * ahead of the accessors, which Java allows.
         */
        public static class IntegralBean implements Parcelable {
            /**
             * name : 商城币
             */

            private String icon;
            private String name;

            /**
             * Reads icon and then name, matching the order writeToParcel uses below.
             */
            protected IntegralBean(Parcel in) {
                this.icon = in.readString();
                this.name = in.readString();
            }

            public static final Parcelable.Creator<IntegralBean> CREATOR = new Parcelable.Creator<IntegralBean>() {
                @Override
                public IntegralBean createFromParcel(Parcel source) {
                    return new IntegralBean(source);
                }

                @Override
                public IntegralBean[] newArray(int size) {
                    return new IntegralBean[size];
                }
            };

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes icon first and name second, which is the order the Parcel constructor above
             * consumes.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.icon);
                dest.writeString(this.name);
            }
        }
    }

    /**
     * Holds goods display settings. Its Parcel layout is 33 entries whose order follows the writes
     * in writeToParcel, not the order the fields are declared, since some fields are declared
     * further down. The class has getters only, so within this class its values come only from the
     * field initializers and the two Parcel readers.
     */
    public static class Goodsstyle implements Parcelable {
        private int isyugu;//isyugu	1=开,0=关
        private String yugu_content;//yugu_content	预估赚
        private String yugu_content_color;//yugu_content_color	FFFFFF
        private String yugu_content_bgcolor;//yugu_content_bgcolor	FF6347
        /**
         * The initializer value 1 applies only to instances built with the no-arg constructor. In
         * the Parcel constructor the initializer runs first and the read value then replaces it.
         */
        private int yugu_content_bgcolor_style = 1;//yugu_content_bgcolor_style	颜色渐变0=渐变除1=收尾2
        /**
         * Defaults to 1 for no-arg instances; the Parcel readers replace it with whatever int was
         * written.
         */
        private int iscoupon = 1;//iscoupon	优惠券背景1=开 0=关
        private String coupon_content; //coupon_content	领取输入
        private String coupon_content_color;//coupon_content_color	FFFFFF
        private String coupon_content_bgcolor;//coupon_content_bgcolor	FF8C00
        /**
         * Defaults to 1 only until a Parcel read replaces it.
         */
        private int coupon_content_bgcolor_style = 1;//coupon_content_bgcolor_style	渐变0=渐变除1=收尾2
        private int isyugu_detail;//isyugu_detail	1=开,0=关
        private String yugu_content_detail;//yugu_content_detail	预估可赚
        private String yugu_content_detail_bgcolor;//yugu_content_detail_bgcolor	FF1493
        /**
         * Defaults to 1 for the no-arg constructor, like the other style fields above.
         */
        private int yugu_content_detail_bgcolor_style= 1;//yugu_content_detail_bgcolor_style	渐变0=渐变除1=收尾2
        private int isbutie;//isbutie	补贴1=开,0=关
        private String butie_content;//butie_content	标签内容
        private String butie_bgcolor;
        /**
         * Has no initializer, so it starts at 0, unlike the three other bgcolor style fields,
         * which start at 1.
         */
        private int butie_bgcolor_style;//butie_bgcolor_style	0=渐变,1=收尾
        private int butie_style;//butie_style	1=边框,0=填
        /**
         * Defaults to 1 until a Parcel read sets it.
         */
        private int isshengji = 1;//isshengji	1=开,0=关
        private String shengji_content_detail;//	升级赚
        private int margin; //margin	距离顶部距离
        private String level;
        //detail_up_bg_type	0：当前版本默认背景图 1：接口返回默认背景 2 后台自定义图片
        private int detail_up_bg_type;
        private String detail_up_default;
        private String detail_up_bg;
        private String detail_text_color1; //detail_text_color1	6d3c1c 文本一的颜色
        private String detail_text_color2; //detail_text_color2	f6705c 文本二的颜色

        /**
         * Reads the 33 entries in write order. The two CouponImg values sit at positions 29 and
         * 30, between detail_text_color2 and isrecommend, even though those fields are declared
         * after the getters.
         */
        protected Goodsstyle(Parcel in) {
            this.isyugu = in.readInt();
            this.yugu_content = in.readString();
            this.yugu_content_color = in.readString();
            this.yugu_content_bgcolor = in.readString();
            this.yugu_content_bgcolor_style = in.readInt();
            this.iscoupon = in.readInt();
            this.coupon_content = in.readString();
            this.coupon_content_color = in.readString();
            this.coupon_content_bgcolor = in.readString();
            this.coupon_content_bgcolor_style = in.readInt();
            this.isyugu_detail = in.readInt();
            this.yugu_content_detail = in.readString();
            this.yugu_content_detail_bgcolor = in.readString();
            this.yugu_content_detail_bgcolor_style = in.readInt();
            this.isbutie = in.readInt();
            this.butie_content = in.readString();
            this.butie_bgcolor = in.readString();
            this.butie_bgcolor_style = in.readInt();
            this.butie_style = in.readInt();
            this.isshengji = in.readInt();
            this.shengji_content_detail = in.readString();
            this.margin = in.readInt();
            this.level = in.readString();
            this.detail_up_bg_type = in.readInt();
            this.detail_up_default = in.readString();
            this.detail_up_bg = in.readString();
            this.detail_text_color1 = in.readString();
            this.detail_text_color2 = in.readString();
            // Both coupon styles resolve through CouponImg's loader. Either one may come back null
            // if a null marker was written.
            this.yes_coupon_style = in.readParcelable(CouponImg.class.getClassLoader());
            this.no_coupon_style = in.readParcelable(CouponImg.class.getClassLoader());
            this.isrecommend = in.readInt();
            this.recommend_content = in.readString();
            this.discount_content = in.readString();
        }

        /**
         * DataDTO's readers reach this through readParcelable after the Goodsstyle class name has
         * been read.
         */
        public static final Creator<Goodsstyle> CREATOR = new Creator<Goodsstyle>() {
            @Override
            public Goodsstyle createFromParcel(Parcel in) {
                return new Goodsstyle(in);
            }

            @Override
            public Goodsstyle[] newArray(int size) {
                return new Goodsstyle[size];
            }
        };

        /**
         * Each getter returns the stored value as it is. Int flags that were never set return
         * their initializer value, either 0 or 1.
         */
        public int getIsyugu() {
            return isyugu;
        }

        public String getYugu_content() {
            return yugu_content;
        }

        public String getYugu_content_color() {
            return yugu_content_color;
        }

        public String getYugu_content_bgcolor() {
            return yugu_content_bgcolor;
        }

        public int getYugu_content_bgcolor_style() {
            return yugu_content_bgcolor_style;
        }

        public int getIscoupon() {
            return iscoupon;
        }

        public String getCoupon_content() {
            return coupon_content;
        }

        public String getCoupon_content_color() {
            return coupon_content_color;
        }

        public String getCoupon_content_bgcolor() {
            return coupon_content_bgcolor;
        }

        public int getCoupon_content_bgcolor_style() {
            return coupon_content_bgcolor_style;
        }

        public int getIsyugu_detail() {
            return isyugu_detail;
        }

        public String getYugu_content_detail() {
            return yugu_content_detail;
        }

        public String getYugu_content_detail_bgcolor() {
            return yugu_content_detail_bgcolor;
        }

        public int getYugu_content_detail_bgcolor_style() {
            return yugu_content_detail_bgcolor_style;
        }

        public int getIsbutie() {
            return isbutie;
        }

        public String getButie_content() {
            return butie_content;
        }

        public String getButie_bgcolor() {
            return butie_bgcolor;
        }

        public int getButie_bgcolor_style() {
            return butie_bgcolor_style;
        }

        public int getButie_style() {
            return butie_style;
        }

        public int getIsshengji() {
            return isshengji;
        }

        public String getShengji_content_detail() {
            return shengji_content_detail;
        }

        public int getMargin() {
            return margin;
        }

        public String getLevel() {
            return level;
        }

        public int getDetail_up_bg_type() {
            return detail_up_bg_type;
        }

        public String getDetail_up_default() {
            return detail_up_default;
        }

        public String getDetail_up_bg() {
            return detail_up_bg;
        }

        public String getDetail_text_color1() {
            return detail_text_color1;
        }

        public String getDetail_text_color2() {
            return detail_text_color2;
        }

        public int getIsrecommend() {
            return isrecommend;
        }

        public String getRecommend_content() {
            return recommend_content;
        }

        public String getDiscount_content() {
            return discount_content;
        }

        /**
         * May be null when nothing was set or when a null marker was read. Callers must check
         * before they use its url or size.
         */
        public CouponImg getYes_coupon_style() {
            return yes_coupon_style;
        }

        public CouponImg getNo_coupon_style() {
            return no_coupon_style;
        }

        /**
         * Declared after the getters, which Java allows. Their Parcel slots come before
         * isrecommend all the same.
         */
        private CouponImg yes_coupon_style;
        private CouponImg no_coupon_style;

        /**
         * Defaults to 1 for no-arg instances; the Parcel readers overwrite it.
         */
        private int isrecommend = 1;//isrecommend	是否显示精品标签 1=开 0=关
        private String recommend_content;//recommend_content	精品标签内容
        private String discount_content;//discount_content	失效标签内容

        /**
         * Leaves six ints at 1: yugu_content_bgcolor_style, iscoupon,
         * coupon_content_bgcolor_style, yugu_content_detail_bgcolor_style, isshengji and
         * isrecommend. The other ints stay at 0 and every reference stays null.
         */
        public Goodsstyle() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 33 entries in the order that both the Parcel constructor and readFromParcel
         * read them. Any added field must go into the same position in all three.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isyugu);
            dest.writeString(this.yugu_content);
            dest.writeString(this.yugu_content_color);
            dest.writeString(this.yugu_content_bgcolor);
            dest.writeInt(this.yugu_content_bgcolor_style);
            dest.writeInt(this.iscoupon);
            dest.writeString(this.coupon_content);
            dest.writeString(this.coupon_content_color);
            dest.writeString(this.coupon_content_bgcolor);
            dest.writeInt(this.coupon_content_bgcolor_style);
            dest.writeInt(this.isyugu_detail);
            dest.writeString(this.yugu_content_detail);
            dest.writeString(this.yugu_content_detail_bgcolor);
            dest.writeInt(this.yugu_content_detail_bgcolor_style);
            dest.writeInt(this.isbutie);
            dest.writeString(this.butie_content);
            dest.writeString(this.butie_bgcolor);
            dest.writeInt(this.butie_bgcolor_style);
            dest.writeInt(this.butie_style);
            dest.writeInt(this.isshengji);
            dest.writeString(this.shengji_content_detail);
            dest.writeInt(this.margin);
            dest.writeString(this.level);
            dest.writeInt(this.detail_up_bg_type);
            dest.writeString(this.detail_up_default);
            dest.writeString(this.detail_up_bg);
            dest.writeString(this.detail_text_color1);
            dest.writeString(this.detail_text_color2);
            // The two CouponImg entries each carry a class name, or a null marker when the value
            // is null.
            dest.writeParcelable(this.yes_coupon_style, flags);
            dest.writeParcelable(this.no_coupon_style, flags);
            dest.writeInt(this.isrecommend);
            dest.writeString(this.recommend_content);
            dest.writeString(this.discount_content);
        }

        /**
         * Refills an existing Goodsstyle with the same 33 reads as the Parcel constructor,
         * replacing every field, including those that have initializer defaults.
         */
        public void readFromParcel(Parcel source) {
            this.isyugu = source.readInt();
            this.yugu_content = source.readString();
            this.yugu_content_color = source.readString();
            this.yugu_content_bgcolor = source.readString();
            this.yugu_content_bgcolor_style = source.readInt();
            this.iscoupon = source.readInt();
            this.coupon_content = source.readString();
            this.coupon_content_color = source.readString();
            this.coupon_content_bgcolor = source.readString();
            this.coupon_content_bgcolor_style = source.readInt();
            this.isyugu_detail = source.readInt();
            this.yugu_content_detail = source.readString();
            this.yugu_content_detail_bgcolor = source.readString();
            this.yugu_content_detail_bgcolor_style = source.readInt();
            this.isbutie = source.readInt();
            this.butie_content = source.readString();
            this.butie_bgcolor = source.readString();
            this.butie_bgcolor_style = source.readInt();
            this.butie_style = source.readInt();
            this.isshengji = source.readInt();
            this.shengji_content_detail = source.readString();
            this.margin = source.readInt();
            this.level = source.readString();
            this.detail_up_bg_type = source.readInt();
            this.detail_up_default = source.readString();
            this.detail_up_bg = source.readString();
            this.detail_text_color1 = source.readString();
            this.detail_text_color2 = source.readString();
            this.yes_coupon_style = source.readParcelable(CouponImg.class.getClassLoader());
            this.no_coupon_style = source.readParcelable(CouponImg.class.getClassLoader());
            this.isrecommend = source.readInt();
            this.recommend_content = source.readString();
            this.discount_content = source.readString();
        }
    }

    /**
     * Holds url, height and width. Its Parcel layout puts height before width, which is the
     * opposite of the ImageSizeDTO types.
     */
    public static class CouponImg implements Parcelable {
        /**
         * Leaves url null and both ints at 0.
         */
        public CouponImg(){}
        /**
         * height : 28
         * width : 240
         */

        private String url;
        private int height;
        private int width;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes url, then height, then width. Both readers must read height before width, or the
         * two dimensions come back swapped.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.height);
            dest.writeInt(this.width);
        }

        /**
         * Refills an existing instance: url first, then height, then width.
         */
        public void readFromParcel(Parcel source) {
            this.url = source.readString();
            this.height = source.readInt();
            this.width = source.readInt();
        }

        /**
         * The path CREATOR uses. For example, a value written with height 28 and width 240 reads
         * back as height 28 and width 240 only because the read order matches the write order.
         */
        protected CouponImg(Parcel in) {
            this.url = in.readString();
            this.height = in.readInt();
            this.width = in.readInt();
        }

        /**
         * Goodsstyle's readers reach this through readParcelable for both coupon styles.
         */
        public static final Creator<CouponImg> CREATOR = new Creator<CouponImg>() {
            @Override
            public CouponImg createFromParcel(Parcel source) {
                return new CouponImg(source);
            }

            @Override
            public CouponImg[] newArray(int size) {
                return new CouponImg[size];
            }
        };
    }

    /**
     * One search-style entry. Its Parcel layout is seven entries: the int type, two Strings, two
     * maps written by Java serialization, sort and status. DataDTO writes these entries without a
     * class name, through writeTypedList.
     */
    public static class SearchStyle implements Parcelable {
        public SearchStyle(){}
        private int type;
        private String banner;
        private String text;
        /**
         * A Gson LinkedTreeMap that may be null. After a Parcel read it is rebuilt as a new
         * LinkedTreeMap by toTree.
         */
        private LinkedTreeMap link;
        /**
         * Has a getter but no setter, so within this class it is set only by the Parcel readers.
         */
        private LinkedTreeMap search_link;
        private int sort;
        private int status;

        /**
         * Returns the stored map itself, so changes made through it affect this entry.
         */
        public LinkedTreeMap getLink() {
            return link;
        }

        public void setLink(LinkedTreeMap link) {
            this.link = link;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public LinkedTreeMap getSearch_link() {
            return search_link;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes type, banner, text, link, search_link, sort and status in that order.
         * readFromParcel and the Parcel constructor follow it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.banner);
            dest.writeString(this.text);
            // writeSerializable needs every key and value in the map to be Serializable; if one is
            // not, the write throws a RuntimeException. A null map is written as a null marker.
            dest.writeSerializable(this.link);
            dest.writeSerializable(this.search_link);
            dest.writeInt(this.sort);
            dest.writeInt(this.status);
        }

        /**
         * Refills an existing instance with the same seven reads as the Parcel constructor,
         * rebuilding both maps through toTree.
         */
        public void readFromParcel(Parcel source) {
            this.type = source.readInt();
            this.banner = source.readString();
            this.text = source.readString();
            // LinkedTreeMap serializes itself as a LinkedHashMap, so toTree copies it back. A null
            // marker gives null.
            this.link = toTree(source.readSerializable());
            this.search_link = toTree(source.readSerializable());
            this.sort = source.readInt();
            this.status = source.readInt();
        }

        /**
         * The path CREATOR uses, and so the path DataDTO's createTypedArrayList uses for each
         * element. Both maps come back as LinkedTreeMap or null.
         */
        protected SearchStyle(Parcel in) {
            this.type = in.readInt();
            this.banner = in.readString();
            this.text = in.readString();
            this.link = toTree(in.readSerializable());
            this.search_link = toTree(in.readSerializable());
            this.sort = in.readInt();
            this.status = in.readInt();
        }

        /**
         * Returns a new LinkedTreeMap holding every entry of the given map and leaves the argument
         * unchanged. A null argument gives null. An argument that is not a Map throws
         * ClassCastException at the cast. AccessControlDTO uses it as well.
         */
        private static LinkedTreeMap toTree(Object map) {
            if (map == null) return null;
            LinkedTreeMap tree = new LinkedTreeMap();
            // putAll copies entries in the source map's iteration order, and LinkedTreeMap
            // iterates in insertion order. For example, a source that yields key b and then key a
            // gives a tree that also yields b and then a.
            tree.putAll((java.util.Map) map);
            return tree;
        }

        /**
         * createTypedArrayList in DataDTO calls this CREATOR once for each element that is not
         * null.
         */
        public static final Creator<SearchStyle> CREATOR = new Creator<SearchStyle>() {
            @Override
            public SearchStyle createFromParcel(Parcel source) {
                return new SearchStyle(source);
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            @Override
            public SearchStyle[] newArray(int size) {
                return new SearchStyle[size];
            }
        };
    }
}
