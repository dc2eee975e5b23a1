/*
 * Mutable holder of text-to-speech settings: voice, voice type and type name, token, speed, pitch,
 * volume, text, an audition flag, model and output paths, and an app key. Each is held as given,
 * with no validation. Every field is a String apart from audition, which starts as true, so a new
 * bean reports audition until setAudition(false) is called.
 */
package com.quadalio.ttslibrary;

public class TtsParameterBean {
    /**
     * 音色
     */
    private String voice;

    /**
     * 音色类型，如 ali、tx
     */
    private String type;

    /**
     * 音色类型名称
     */
    private String typeName;

    /**
     * Token
     */
    private String token;

    /**
     * 语速
     */
    private String speed;

    /**
     * 音调
     */
    private String pitch;

    /**
     * 音量
     */
    private String volume;

    /**
     * 待合成文本
     */
    private String text;

    /**
     * 是否试听
     */
    private boolean audition = true;

    @Override
    public String toString() {
        // The printed form includes the token and labels the text field txt; modelPath, outputPath
        // and appKey are left out.
        return "ParameterBean{" +
                "voice='" + voice + '\'' +
                ", type='" + type + '\'' +
                ", typeName='" + typeName + '\'' +
                ", token='" + token + '\'' +
                ", speed='" + speed + '\'' +
                ", pitch='" + pitch + '\'' +
                ", volume='" + volume + '\'' +
                ", txt='" + text + '\'' +
                ", isAudition=" + audition +
                '}';
    }


    /**
     * 模型存放路径
     */
    private String modelPath;

    /**
     * 合成音频存放路径
     */
    private String outputPath;


    /**
     * No method here assigns appKey, so getAppKey returns null.
     */
    private String appKey;

    /**
     * The output path has no default; this returns null until setOutputPath is called.
     */
    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * @return 获取合成速度
     */
    public String getSpeed() {
        return speed;
    }


    /**
     * 设置合成类型名称
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * @param voice 设置声音音色
     */
    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * 设置模型存放路径
     */
    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    /**
     * 合成文本
     */
    public void setText(String txt) {
        this.text = txt;
    }

    /**
     * 接口类型
     *
     * @param type 如 ali、tx
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    /**
     * 合成音色
     */
    public String getVoice() {
        return voice;
    }

    /**
     * 模型存放路径
     */
    public String getModelPath() {
        return modelPath;
    }

    /**
     * 获取鉴权Token
     */
    public String getToken() {
        return token;
    }

    /**
     * 接口类型
     */
    public String getType() {
        return type;
    }


    /**
     * 是否试听
     **/
    public boolean isAudition() {
        return audition;
    }

    public void setAudition(boolean audition) {
        this.audition = audition;
    }
}
