/*
 * In-memory form of one config table row. configGroup is the primary key and config is the stored
 * text. updateTime is sent to the server, while uploadTime is set locally by
 * ChannelUtils.syncConfig after a successful upload.
 */
package cn.callalin.android.qichetoutiao.lib.entity;

/**
 * 用户配置，uploadTime 为 0 表示还未上传
 */
public class ConfigEntity {
    private String configGroup;
    private String config;
    private long updateTime;
    private long uploadTime;

    public String getConfigGroup() {
        return configGroup;
    }

    public void setConfigGroup(String configGroup) {
        this.configGroup = configGroup;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
