// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.cfg;

/** The video playing options of a native ad. */
public class VideoOption {
}
