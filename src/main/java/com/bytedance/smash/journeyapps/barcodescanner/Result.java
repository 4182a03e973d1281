/*
 * Holds the raw bytes and numeric type of one decoded code and draws text and navigation decisions
 * from them. Each string check rebuilds the text through getDataStr, which gives an empty string
 * when there is no data. getJumpUrl, needJump and isBadFlowUrl then sort that text by scheme
 * prefix or by host.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.net.Uri;

import com.bytedance.article.common.monitor.AgileLogWrapper;
import com.bytedance.common.utility.StringUtils;

import java.io.Serializable;

/**
 * Encapsulates the result of decoding a barcode within an image.
 */
public class Result implements Serializable, Cloneable {

    private byte[] mData; // 二维码/条码扫描的字节数组
    private String mDataStr; // 二维码/条码扫描的字符串
    /**
     * 0, 1 and 2 are read as bar code, QR code and the isDouYinCode type; the clone fallback uses
     * -1.
     */
    private int mCodeType; // 二维码的类型

    public Result(byte[] mData, int mCodeType) {
        this.mData = mData;
        this.mCodeType = mCodeType;
    }

    public byte[] getData() {
        return mData;
    }

    public int getCodeType() {
        return mCodeType;
    }

    public boolean isDouYinCode() {
        return mCodeType == 2;
    }

    public boolean isQrCode() {
        return mCodeType == 1;
    }

    public boolean isBarCode() {
        return mCodeType == 0;
    }

    public boolean isSuccess() {
        return mData != null;
    }

    // 获取二维码或条码转化的字符串
    public String getDataStr() {
        // Null data gives an empty string. Otherwise the bytes are decoded with the platform
        // default charset on each call and cached in mDataStr.
        if (mData == null) {
            return "";
        }
        mDataStr = new String(mData);
        return mDataStr;
    }

    public String getJumpUrl() {
        String url = getDataStr();
        if (isLocalScheme()) {
            if (isMicroAppOrGame()) {
                url += "&launch_from=qr_code";
            }
            return url;
        }
        String prefix = QrCodeManager.getInstance().getSafeUrlPrefix();
        if (StringUtils.isEmpty(prefix)) {
            prefix = "";
        }
        url = prefix + url + "&disable_web_progressView=1";
        return url;
    }

    public boolean isLocalScheme() {
        String uri = getDataStr();
        return uri.startsWith("snssdk143://") || uri.startsWith("sslocal://");
    }

    public boolean isMicroAppOrGame() {
        String uri = getDataStr();
        return uri.startsWith("sslocal://microapp") || uri.startsWith("sslocal://microgame")
                || uri.startsWith("snssdk143://microapp") || uri.startsWith("snssdk143://microgame");
    }

    /**
     * 判断当前的二维码、条形码能否跳转到外链
     */
    public boolean needJump() {
        String link = getDataStr();
        if (StringUtils.isEmpty(link)) {
            return false;
        }
        return link.startsWith("http://") || link.startsWith("https://")
                || link.startsWith("sslocal://") || link.startsWith("snssdk143://");
    }

    /**
     * 判断链接的 host 是否属于不支持的第三方应用
     */
    public boolean isBadFlowUrl() {
        String link = getDataStr();
        if (StringUtils.isEmpty(link)) {
            return false;
        }
        Uri uri = Uri.parse(link);
        String host = uri.getHost();
        // Text with no host is never blocked; a host that contains any of the listed substrings
        // is.
        if (!StringUtils.isEmpty(host)) {
            return host.contains("wechat") || host.contains("weixin") ||
                    host.contains("alipay") || host.contains("qq");
        }
        return false;
    }

    @Override
    public Object clone() {
        try {
            // The byte array is cloned so the copy does not share it. With null data that clone
            // throws, the exception is caught, and a Result with null data and type -1 is
            // returned.
            Result that = (Result) super.clone();
            that.mData = (byte[]) mData.clone();
            return that;
        } catch (Exception e) {
            e.printStackTrace();
            AgileLogWrapper.logDebug("Result", e.toString());
            return new Result(null, -1);
        }
    }
}
