/*
 * Holds app-wide storage paths, each ending with a separator, and the display names of the
 * supported languages. The paths are built from the directory FileUtils.getExternalDir returns for
 * ContextHolder's context. Interface fields are initialized when first accessed, so ContextHolder
 * must already hold a context by then.
 */
package com.renlalio.ocrtextrecognition.app.config;

import com.renlalio.ocrtextrecognition.app.utils.ContextHolder;
import com.renlalio.ocrtextrecognition.app.utils.FileUtils;

import java.io.File;

public interface PathConstants {
    public String rootPath = FileUtils.getExternalDir(ContextHolder.getContext()) + File.separator;
    public String cacheDir = rootPath + "Cache" + File.separator;

    public String wordDir = rootPath + "word" + File.separator;
    //头像根目录
    public String avatarDir = rootPath + "avatar" + File.separator;


    //支持的语言
    public String[] languages = {"中文", "英文", "德语", "法语", "葡萄牙语", "意大利语", "西班牙语", "俄语", "日语", "韩语"};


}
