/*
 * Mutable holder for the ad unit ids of three networks: AdMob, Baidu and GDT. Setters store values
 * as given and getters return them unchanged, so an id that was never set reads as null. Banner
 * and app ids have getters here, while the interstitial and splash ids only have setters in this
 * class.
 */
package cn.valleria.ad;

/**
 * Ad network ids, filled by KKBaseApplication.getAdSettings and read by the banner agents.
 */
public class KKAdSettings {

    /**
     * AdMob has a banner and an interstitial id but no app id field, unlike Baidu and GDT.
     */
    private String admobBannerId;
    private String admobInterstitialId;
    /**
     * The Baidu and GDT groups each pair one app id with banner, interstitial and splash unit ids.
     */
    private String baiduAppId;
    private String baiduBannerId;
    private String baiduInterstitialId;
    private String baiduSplashId;
    private String gdtAppId;
    private String gdtBannerId;
    private String gdtInterstitialId;
    private String gdtSplashId;

    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public void setAdmobInterstitialId(String admobInterstitialId) {
        this.admobInterstitialId = admobInterstitialId;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public void setBaiduAppId(String baiduAppId) {
        this.baiduAppId = baiduAppId;
    }

    public String getBaiduBannerId() {
        return baiduBannerId;
    }

    public void setBaiduBannerId(String baiduBannerId) {
        this.baiduBannerId = baiduBannerId;
    }

    public void setBaiduInterstitialId(String baiduInterstitialId) {
        this.baiduInterstitialId = baiduInterstitialId;
    }

    public void setBaiduSplashId(String baiduSplashId) {
        this.baiduSplashId = baiduSplashId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public String getGdtBannerId() {
        return gdtBannerId;
    }

    public void setGdtBannerId(String gdtBannerId) {
        this.gdtBannerId = gdtBannerId;
    }

    public void setGdtInterstitialId(String gdtInterstitialId) {
        this.gdtInterstitialId = gdtInterstitialId;
    }

    public void setGdtSplashId(String gdtSplashId) {
        this.gdtSplashId = gdtSplashId;
    }
}
