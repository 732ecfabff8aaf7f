package io.rong.push.pushconfig;

/**
 * Stand-in for RongCloud Push's PushConfig (the real SDK needs vendor push services and RongCloud's
 * servers): the vendor push settings, as recorded by its Builder.
 */
public class PushConfig {
    private String miAppId;
    private String miAppKey;
    private boolean hwEnabled;
    private String meizuAppId;
    private String meizuAppKey;
    private boolean vivoEnabled;
    private String oppoAppKey;
    private String oppoAppSecret;

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    public boolean isHWEnabled() {
        return hwEnabled;
    }

    public String getMzAppId() {
        return meizuAppId;
    }

    public String getMzAppKey() {
        return meizuAppKey;
    }

    public boolean isVivoEnabled() {
        return vivoEnabled;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            config.hwEnabled = enable;
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            config.meizuAppId = appId;
            config.meizuAppKey = appKey;
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            config.vivoEnabled = enable;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoAppKey = appKey;
            config.oppoAppSecret = appSecret;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
