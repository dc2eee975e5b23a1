// Stand-in for GeetolSDK (the vendor's update/statistics SDK): the update information the app may keep.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;
import java.util.List;

public class UpdateBean implements Serializable {
    private List<Gds> gds;

    public List<Gds> getGds() {
        return gds;
    }
}
