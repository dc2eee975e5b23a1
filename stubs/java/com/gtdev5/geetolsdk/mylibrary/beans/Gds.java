// Stand-in for GeetolSDK (the vendor's update/statistics SDK): one of the goods listed in the update information.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class Gds implements Serializable {
}
