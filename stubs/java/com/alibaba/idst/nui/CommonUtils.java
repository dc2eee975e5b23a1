// Stand-in for Alibaba NUI SDK (com.alibaba.idst.nui) CommonUtils: where the SDK keeps its working files.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }
}
