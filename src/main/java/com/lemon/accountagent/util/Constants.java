/*
 * Holds the string keys that screens share for Intent extras and SharedPreferences, plus the text
 * of the invoice check explanation.
 */
package com.lemon.accountagent.util;

/**
 * Intent 参数名、SP 键与扫码类型
 */
public class Constants {
    /** SP：服务器上的最新版本号 */
    public static final String newVersion = "newVersion";

    /** 图片查看：当前位置、图片地址 json、图片地址列表 */
    public static final String imageIndex = "imageIndex";
    public static final String imageUrls = "imageUrls";
    public static final String imgList = "imgList";

    /** 扫码类型的参数名及取值 */
    public static final String ScanType = "ScanType";
    /**
     * These Type strings are values stored under the ScanType key, not keys of their own.
     */
    public static final String TypeScan = "TypeScan";
    public static final String TypeInvoice = "TypeInvoice";
    public static final String TypeInvoiceEdit = "TypeInvoiceEdit";
    public static final String TypeInvoiceManagerScan = "TypeInvoiceManagerScan";
    public static final String TypeInvoiceManagerEdit = "TypeInvoiceManagerEdit";

    /** 错误页：错误码、错误信息 */
    public static final String errorCode = "errorCode";
    public static final String errorMsg = "errorMsg";

    /** 发票查验说明 */
    public static final String scanDeclareContent = "扫描发票上的二维码即可查验发票真伪，目前只支持增值税发票查验。";
}
