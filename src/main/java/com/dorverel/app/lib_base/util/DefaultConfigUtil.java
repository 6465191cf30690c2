/*
 * Holds one process-wide configuration object parsed from a JSON string and offers accessors that
 * return null rather than throw while no data section is present. getDefaultConfigUtil creates the
 * single instance on first use, and init must be given the JSON before any data accessor can
 * return a value. Every data accessor goes through getDefaultConfigBeanDataDTO, which yields null
 * until init has produced a bean with a data section. Two drawable helpers work apart from the
 * parsed bean: they read image keys from SharedPreferences in two steps and load the result
 * through ImageSaveUtil.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorverel.app.lib_base.R;
import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.google.gson.Gson;

public class DefaultConfigUtil {

    /**
     * The single shared instance, created lazily by getDefaultConfigUtil and handed to all
     * callers.
     */
    private static DefaultConfigUtil defaultConfigUtil;

    private DefaultConfigBean defaultConfigBean;

    /**
     * The outer check skips the lock once the instance exists, and the inner check under the class
     * lock keeps two threads that both saw null from building two instances.
     */
    public static DefaultConfigUtil getDefaultConfigUtil(){
        if (defaultConfigUtil == null){
            synchronized (DefaultConfigUtil.class){
                if (defaultConfigUtil == null){
                    defaultConfigUtil = new DefaultConfigUtil();
                }
            }
        }
        return defaultConfigUtil;
    }

    private DefaultConfigUtil(){

    }

    public void init(String json){
        // Each call replaces the previous bean, and Gson returns null for null or empty input,
        // which sends every accessor back to null. For malformed JSON Gson throws before the
        // assignment, so the earlier bean stays in place.
        defaultConfigBean = new Gson().fromJson(json, DefaultConfigBean.class);
    }

    public DefaultConfigBean getDefaultConfigBean() {
        return defaultConfigBean;
    }

    /**
     * Single gate for all data getters below: null when init was never called, when Gson gave
     * null, or when the parsed JSON has no data section.
     */
    public DefaultConfigBean.DataDTO getDefaultConfigBeanDataDTO(){
        if (defaultConfigBean != null){
            return defaultConfigBean.getData();
        }
        return null;
    }

    /**
     * 获取项目名称
     * @return
     */
    public String getProgramName(){
        // Same pattern as every getter below: a null data section yields null, otherwise the data
        // section is fetched again and the named field is returned, which may itself be null.
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getPlatform_project_name();
    }

    /**
     * 获取项目logo
     * @return
     */
    public String getProgramLogo(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getPlatform_project_logo();
    }

    /**
     * 获取客服电话
     *
     * @return
     */
    public String getServiceMobileNo(){
            return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getPlatform_tel();
    }

    /**
     * 获取启动广告页
     * @return
     */
    public DefaultConfigBean.DataDTO.ScreenAdvDTO getScreenAdvDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getScreen_adv();
    }

    /**
     * 获取加载框
     * @return
     */
    public DefaultConfigBean.DataDTO.LoadingDTO getLoadingDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getLoading();
    }

    /**
     * 获取下拉刷新
     * @return
     */
    public DefaultConfigBean.DataDTO.PullRefreshDTO getPullRefreshDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getPull_refresh();
    }

    /**
     * 获取上拉加载更多
     * @return
     */
    public DefaultConfigBean.DataDTO.PullUpLoadingDTO getPullUpLoadingDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getPull_up_loading();
    }

    /**
     * 获取列表空态
     * @return
     */
    public DefaultConfigBean.DataDTO.EmptyListDTO getEmptyListDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getEmpty_list();
    }

    /**
     * 获取页面未找到
     * @return
     */
    public DefaultConfigBean.DataDTO.PageNotFoundDTO getPageNotFoundDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getPage_not_found();
    }

    /**
     * 获取网络异常
     * @return
     */
    public DefaultConfigBean.DataDTO.NetworkFailedDTO getNetworkFailedDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getNetwork_failed();
    }

    /**
     * 获取服务器异常
     * @return
     */
    public DefaultConfigBean.DataDTO.ServerErrorDTO getServerErrorDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getServer_error();
    }

    /**
     * 获取没有权限
     */
    public DefaultConfigBean.DataDTO.ForbiddenDTO getForbiddenDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getForbidden();
    }

    /**
     * 获取未登录提示
     * @return
     */
    public DefaultConfigBean.DataDTO.NoLoginPromptDTO getNoLoginPromptDTO(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getNo_login_prompt();
    }

    /**
     * 获取用户头像，失败时使用本地默认头像
     *
     * @param context
     * @return
     */
    public Drawable getDefUserLogo(Context context) {
        Drawable drawable;
        try {
            // Two-step lookup: the value stored under "USER_AVATAR" is itself used as a preference
            // key, and the value found there is handed to ImageSaveUtil. Any exception on this
            // path falls back to the bundled default avatar, so the result is never taken from a
            // failed load.
            drawable = ImageSaveUtil.getImageDrawable(String.valueOf(SharedPreferencesUtils.get(context, String.valueOf(SharedPreferencesUtils.get(context, "USER_AVATAR","")), "")));
        } catch (Exception e) {
            drawable = context.getResources().getDrawable(R.drawable.ic_local_user_arraver);
        }
        return drawable;
    }

    public Drawable getSplashIma(Context context) {
        Drawable drawable = null;
        try {
            // Same two-step lookup through the "SPLASH" key, but with no fallback drawable, so any
            // failure returns null and callers must handle it.
            drawable = ImageSaveUtil.getImageDrawable(String.valueOf(SharedPreferencesUtils.get(context, String.valueOf(SharedPreferencesUtils.get(context, "SPLASH","")), "")));
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * 获取积分
     */
    public DefaultConfigBean.DataDTO.IntegralBean getIntegralBean() {
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getIntegral();
    }

    public String getFXJ(){
        return getDefaultConfigBeanDataDTO() == null ? null : getDefaultConfigBeanDataDTO().getFuxiao_name();
    }

}
