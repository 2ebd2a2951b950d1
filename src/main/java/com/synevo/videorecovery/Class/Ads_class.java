/*
 * Plain data holder for twelve ad placement strings. Each field carries a @FieldKey string naming
 * its external key. There is no logic: each getter returns its field and each setter overwrites
 * it, so any value never set stays null and nothing checks its format or emptiness.
 */
package com.synevo.videorecovery.Class;

import annotation.FieldKey;

public class Ads_class {

    /**
     * Key strings are snake_case and differ from the camelCase field names, so code that maps
     * values by key must use the annotation value, not the field name.
     */
    @FieldKey("admob_appopen")
    private String admobAppOpen;

    @FieldKey("splash_admob_inter")
    private String splashAdmobInter;

    @FieldKey("list_play_admob_inter")
    private String listPlayAdmobInter;

    @FieldKey("slider_admob_inter")
    private String sliderAdmobInter;

    @FieldKey("lang_admob_inter")
    private String langAdmobInter;

    @FieldKey("scanner_show_admob_inter")
    private String scannerShowAdmobInter;

    @FieldKey("lang_admob_native")
    private String langAdmobNative;

    @FieldKey("slider_admob_native")
    private String sliderAdmobNative;

    @FieldKey("main_admob_native")
    private String mainAdmobNative;

    /**
     * Unlike its neighbours, this key has no admob prefix; its getter and setter follow the field
     * name.
     */
    @FieldKey("setting_interstitial")
    private String settingInterstitial;

    @FieldKey("play_admob_native")
    private String playAdmobNative;

    @FieldKey("whatsapp_admob_inter")
    private String whatsappAdmobInter;

    /**
     * Getters return the stored reference as is, so a field that was never set comes back as null.
     */
    public String getAdmobAppOpen() {
        return admobAppOpen;
    }

    public String getLangAdmobInter() {
        return langAdmobInter;
    }

    public String getLangAdmobNative() {
        return langAdmobNative;
    }

    /**
     * Three accessor pairs (list_play_admob_inter, play_admob_native, whatsapp_admob_inter) use
     * underscore names that match the key rather than the field. Lookups by bean property name
     * therefore see those spellings.
     */
    public String getList_play_admob_inter() {
        return listPlayAdmobInter;
    }

    public String getMainAdmobNative() {
        return mainAdmobNative;
    }

    public String getPlay_admob_native() {
        return playAdmobNative;
    }

    public String getScannerShowAdmobInter() {
        return scannerShowAdmobInter;
    }

    public String getSettingInterstitial() {
        return settingInterstitial;
    }

    public String getSliderAdmobInter() {
        return sliderAdmobInter;
    }

    public String getSliderAdmobNative() {
        return sliderAdmobNative;
    }

    public String getSplashAdmobInter() {
        return splashAdmobInter;
    }

    public String getWhatsapp_admob_inter() {
        return whatsappAdmobInter;
    }

    /**
     * Setters accept null or empty strings and replace any earlier value without checking it.
     */
    public void setAdmobAppOpen(String admobAppOpen) {
        this.admobAppOpen = admobAppOpen;
    }

    public void setLangAdmobInter(String langAdmobInter) {
        this.langAdmobInter = langAdmobInter;
    }

    public void setLangAdmobNative(String langAdmobNative) {
        this.langAdmobNative = langAdmobNative;
    }

    public void setList_play_admob_inter(String listPlayAdmobInter) {
        this.listPlayAdmobInter = listPlayAdmobInter;
    }

    public void setMainAdmobNative(String mainAdmobNative) {
        this.mainAdmobNative = mainAdmobNative;
    }

    public void setPlay_admob_native(String playAdmobNative) {
        this.playAdmobNative = playAdmobNative;
    }

    public void setScannerShowAdmobInter(String scannerShowAdmobInter) {
        this.scannerShowAdmobInter = scannerShowAdmobInter;
    }

    public void setSettingInterstitial(String settingInterstitial) {
        this.settingInterstitial = settingInterstitial;
    }

    public void setSliderAdmobInter(String sliderAdmobInter) {
        this.sliderAdmobInter = sliderAdmobInter;
    }

    public void setSliderAdmobNative(String sliderAdmobNative) {
        this.sliderAdmobNative = sliderAdmobNative;
    }

    public void setSplashAdmobInter(String splashAdmobInter) {
        this.splashAdmobInter = splashAdmobInter;
    }

    public void setWhatsapp_admob_inter(String whatsappAdmobInter) {
        this.whatsappAdmobInter = whatsappAdmobInter;
    }

}
